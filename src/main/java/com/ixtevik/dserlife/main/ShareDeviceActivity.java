/*
 * Lists the users a device is shared with and lets the user remove a share or open the add-share
 * screen. Every load goes through the refresh layout: onResume and a successful removal both call
 * autoRefresh. Its listener runs initData, which queries the share list and ends the refresh on
 * both success and error. A long press on a row opens a confirm dialog, and confirming removes
 * that row's member share. The device id from the intent is only passed on to AddShareActivity.
 */
package com.ixtevik.dserlife.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.rv_tool.RecyclerViewUtil;

import com.ixtevik.dserlife.Constant;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.adapter.ShareDeviceAdapter;
import com.ixtevik.dserlife.base.BaseActivity;
import com.ixtevik.dserlife.base.SimpleRecyclerAdapter;
import com.ixtevik.dserlife.widget.CommonDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

public class ShareDeviceActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    private ShareDeviceAdapter adapter;
    private CommonDialog dialog;
    /**
     * Read once in onCreate from the "devId" extra; it is null if the starting intent had none,
     * and it is forwarded as is.
     */
    private String devId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_share_device;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        devId = getIntent().getStringExtra("devId");
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new ShareDeviceAdapter(this);
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.addSpaceByRes(recyclerView, manager, R.dimen.text_size_36);

        // Pull-to-refresh and autoRefresh both end up here. initData must call finishRefresh on
        // every path, or the refresh indicator keeps spinning.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            initData();
        });

        adapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<ShareDeviceAdapter.ViewHolder>() {
            @Override
            public boolean onItemLongClick(ViewGroup parent, ShareDeviceAdapter.ViewHolder holder, int position) {
                // The dialog is held in a field so its own click callback can dismiss it; each
                // long press builds a new one and replaces the reference.
                dialog = new CommonDialog(ShareDeviceActivity.this, getResources().getString(R.string.delete_share), new CommonDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();
                            showWaitingDialog(R.string.deleting, true);
                            // The row is looked up by position when the user confirms, not when
                            // they press, so it reflects the adapter's contents at that moment.
                            SharedUserInfoBean bean = adapter.getItem(position);
                            // Removal is keyed by the member id of the chosen row.
                            TuyaHomeSdk.getDeviceShareInstance().removeUserShare(bean.getMemeberId(), new IResultCallback() {
                                @Override
                                public void onError(String code, String error) {
                                    dismissWaitingDialog();
                                    // The error code and message are joined with no separator in
                                    // the toast.
                                    showOneToast(code + error);
                                }

                                @Override
                                public void onSuccess() {
                                    dismissWaitingDialog();
                                    // Reloading through autoRefresh, instead of deleting the row
                                    // locally, keeps the list matching what the server returns.
                                    mRefreshLayout.autoRefresh();
                                }
                            });
                        }
                    });
                dialog.show();
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume also reloads the list after returning from AddShareActivity.
        mRefreshLayout.autoRefresh();
    }

    private void initData() {
        // The query is for the home held in Constant.homeId; devId is not used here.
        TuyaHomeSdk.getDeviceShareInstance().queryUserShareList(Constant.homeId, new ITuyaResultCallback<List<SharedUserInfoBean>>() {
            @Override
            public void onSuccess(List<SharedUserInfoBean> result) {
                adapter.setNewData(result);
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                showOneToast(errorCode + errorMessage);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Only tv_add_share is bound, so the switch has a single case.
     */
    @OnClick({R.id.tv_add_share})
    public void onViewClixk(View view) {
        switch (view.getId()) {
            case R.id.tv_add_share: {
                Intent intent = new Intent(ShareDeviceActivity.this, AddShareActivity.class);
                intent.putExtra("devId", devId);
                startActivity(intent);
                break;
            }
        }
    }
}
