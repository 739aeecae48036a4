/*
 * Shows the weekdays as a list in which each row can be checked and unchecked, then returns the
 * choice to the caller. initData fills the list from a string array, binds it to a vertical
 * RecyclerView and toggles a row's check flag when it is tapped. The title bar's right button
 * turns the flags into a string of 1s and 0s, sets it as the "result" extra with RESULT_OK and
 * finishes the activity.
 */
package com.ixtevik.dserlife.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.rv_tool.RecyclerViewUtil;

import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.adapter.WeekAdapter;
import com.ixtevik.dserlife.base.BaseActivity;
import com.ixtevik.dserlife.base.SimpleRecyclerAdapter;
import com.ixtevik.dserlife.bean.WeekBean;

import java.util.ArrayList;
import java.util.List;

public class WeekActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds one WeekBean per entry of R.array.week_list, in array order; that order fixes the
     * position of each character in the result string.
     */
    private List<WeekBean> weekList = new ArrayList<>();
    private WeekAdapter weekAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData uses the recyclerView field, so it runs after super.onCreate and needs that
        // field to be set by then.
        initData();
        mTitleBar.leftExit(this);
        // Only this button sets a result; leaving by other routes sets none here.
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("result",getResult());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    private void initData() {
        String[] weekListString = getResources().getStringArray(R.array.week_list);
        for (int i = 0; i < weekListString.length; i++) {
            weekList.add(new WeekBean(weekListString[i]));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        weekAdapter = new WeekAdapter();
        recyclerView.setAdapter(weekAdapter);
        // Adds spacing between rows, sized by the week_grid_height dimension.
        RecyclerViewUtil.addSpaceByRes(recyclerView, linearLayoutManager, R.dimen.week_grid_height);
        weekAdapter.setNewData(weekList);

        // A tap flips the check flag of the bean at that position and redraws every row, so
        // tapping the same row twice puts it back to unchecked.
        weekAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<WeekAdapter.ViewHolder>() {
            @Override
            public void onItemClick(ViewGroup parent, WeekAdapter.ViewHolder holder, int position) {
                WeekBean bean=weekList.get(position);
                bean.setCheck(!bean.isCheck());
                weekAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_week;
    }

    /**
     * Writes one character per bean, "1" if checked and "0" if not; for example, seven entries
     * with only the first and third checked give "1010000". An empty list gives an empty string.
     */
    private String getResult(){
        StringBuilder stringBuilder=new StringBuilder();
        for (int i = 0; i < weekList.size(); i++) {
            if (weekList.get(i).isCheck()){
                stringBuilder.append("1");
            }else {
                stringBuilder.append("0");
            }
        }
        return stringBuilder.toString();
    }
}
