/*
 * Shows a searchable list of countries parsed from a raw JSON resource and returns the one the
 * user picks. onCreate parses the JSON into countryList, fills the adapter with the full list, and
 * re-filters the list on every edit of the search box. Tapping an item writes its code and a
 * localized name into static fields on Constant, sets result code 1 and finishes. No result Intent
 * is set, so the caller must read the choice from Constant.
 */
package com.ixtevik.dserlife.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.alibaba.fastjson.JSON;
import com.ixtevik.dserlife.Constant;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.adapter.CountryAdapter;
import com.ixtevik.dserlife.base.BaseActivity;
import com.ixtevik.dserlife.base.SimpleRecyclerAdapter;
import com.ixtevik.dserlife.bean.CountryBean;
import com.ixtevik.dserlife.utils.CommonUtils;

import java.util.ArrayList;

public class CountryActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private CountryAdapter countryAdapter;
    /**
     * Always the full, unfiltered list; search results are built from it, and an empty query shows
     * it again.
     */
    private ArrayList<CountryBean> countryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, so that call must stay first.
        mTitleBar.leftExit(this);

        String countryInfo = CommonUtils.getFromRaw(this);
        // The parsed list replaces the empty initial one and must be ready before initRecyclerView
        // hands it to the adapter.
        countryList = (ArrayList<CountryBean>) JSON.parseArray(countryInfo, CountryBean.class);
        initRecyclerView();

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box restores the full list instead of filtering with an empty string.
                if (TextUtils.isEmpty(mEtSearch.getText().toString())){
                    countryAdapter.setNewData(countryList);
                    return;
                }

                // Each edit filters countryList again from scratch, so deleting characters widens
                // the results again.
                countryAdapter.setNewData(getSearchList(mEtSearch.getText().toString()));
            }
        });

    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);

        countryAdapter = new CountryAdapter(this);
        mRecyclerView.setAdapter(countryAdapter);
        countryAdapter.setNewData(countryList);
        countryAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CountryAdapter.ViewHolder>() {
            @Override
            public void onItemClick(ViewGroup parent, CountryAdapter.ViewHolder holder, int position) {
                // position indexes the adapter's current data, which may be a filtered list, so the
                // item is read from the adapter rather than countryList.
                CountryBean item = countryAdapter.getItem(position);
                // The numeric country code is stored as a String.
                Constant.countryCode = String.valueOf(item.getCountry_code());
                // Only a locale region of exactly "CN" picks the Chinese name; zh_TW, for example,
                // gives "TW" and gets the English name.
                String country = getResources().getConfiguration().locale.getCountry();
                if (country.equals("CN")){
                    Constant.countryName = item.getCountry_name_cn();
                }else {
                    Constant.countryName = item.getCountry_name_en();
                }
                // Result code 1 is sent with no data Intent.
                setResult(1);
                finish();
            }
        });
    }

    /**
    * @Desc 获得搜索框输入的列表数据
    */
    private ArrayList<CountryBean> getSearchList(String text) {
        // Only the English name is uppercased too, so matching there ignores case: "chi" becomes
        // "CHI" and matches "CHINA". Chinese characters are unchanged by toUpperCase, so the
        // Chinese name is compared as typed.
        text = text.toUpperCase();
        ArrayList<CountryBean> searchList = new ArrayList<>();
        for (int i = 0; i < countryList.size(); i++) {
            CountryBean countryBean = countryList.get(i);
            if (countryBean.getCountry_name_cn().contains(text)|| countryBean.getCountry_name_en().toUpperCase().contains(text))searchList.add(countryBean);
        }
        return searchList;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_country;
    }

}
