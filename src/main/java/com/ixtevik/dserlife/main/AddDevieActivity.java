/*
 * Lists two device series in a two-column grid. Tapping one opens SetNetworkStep1Activity with
 * that item's name in the "pic" extra and then closes this screen.
 */
package com.ixtevik.dserlife.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.rv_tool.RecyclerViewUtil;

import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.adapter.AddDeviceAdapter;
import com.ixtevik.dserlife.base.BaseActivity;
import com.ixtevik.dserlife.bean.AddDeviceBean;

import java.util.ArrayList;

public class AddDevieActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ArrayList<AddDeviceBean> deviceList = new ArrayList<>();
    private AddDeviceAdapter mDeviceAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_choose_device;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitlebar.leftExit(this);
        // initAdapter must run before initDeviceList, which passes its list to mDeviceAdapter; in
        // the other order the adapter would still be null.
        initAdapter();
        initDeviceList();

    }

    private void initDeviceList() {
        // Each entry pairs a string resource with an image resource; the order here is the grid
        // order.
        deviceList.add(new AddDeviceBean(R.string.d300_series,R.mipmap.r3760));
        deviceList.add(new AddDeviceBean(R.string.r3761_series,R.mipmap.r3761));
        mDeviceAdapter.setNewData(deviceList);
    }

    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        mDeviceAdapter = new AddDeviceAdapter(this);
        recyclerView.setAdapter(mDeviceAdapter);
        // Adds spacing from the main_grid_height dimension between the grid cells.
        RecyclerViewUtil.addSpaceByRes(recyclerView, gridLayoutManager, 0, R.dimen.main_grid_height);

        mDeviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(AddDevieActivity.this, SetNetworkStep1Activity.class);
            // The item is read back from the adapter by the clicked position.
            intent.putExtra("pic", mDeviceAdapter.getItem(position).getName());
            startActivity(intent);
            finishActivity();
        });
    }
}
