/*
 * Shows the device's cleaning history in pages of 30, fetched through a named Tuya cloud API call,
 * and lets the user open a record's map or delete one or all records. A pull to refresh resets the
 * offset and clears recordList; load-more advances the offset by limit; both then call
 * getHistoryData, which parses each record's first dp value into a CleanRecordBean and appends it
 * to recordList. Deletions call another API and then autoRefresh, so the list is rebuilt from
 * offset zero.
 */
package com.ixtevik.dserlife.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.Constant;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.adapter.CleanRecordAdapter;
import com.ixtevik.dserlife.base.BaseActivity;
import com.ixtevik.dserlife.bean.CleanHistoryBean;
import com.ixtevik.dserlife.bean.CleanRecordBean;
import com.ixtevik.dserlife.widget.CommonDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IRequestCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CleanRecordActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.titlebar)
    TitleBar titleBar;
    CommonDialog dialog;
    String devId;
    CleanRecordAdapter mAdapter;
    /**
     * Server offset of the next page; moved in steps of limit by the refresh and load-more
     * listeners, and stepped back on a failed request.
     */
    private int position = 0;
    private int limit = 30;
    /**
     * Accumulates records across pages; refresh empties it and each successful page adds to it
     * before it is handed to the adapter.
     */
    private ArrayList<CleanRecordBean> recordList = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_clean_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        devId = getIntent().getStringExtra("devId");
        titleBar.leftExit(this);
        initRecyclerView();
        // Starts the first load through the refresh listener, so the offset and list reset also
        // happen on entry.
        mRefreshLayout.autoRefresh();
    }

    private void getHistoryData() {
        Map<String, Object> map = new HashMap<>();
        List<String> dpids = new ArrayList<>();
        // Only the dp id "15" is requested, so each returned record's getDps() is expected to hold
        // that one value.
        dpids.add("15");
        map.put("devId", devId);
        map.put("dpIds", dpids);
        // With limit 30, the second load-more asks for offset 60 and up to 30 records.
        map.put("offset", position);
        map.put("limit", limit);

        TuyaHomeSdk.getRequestInstance().requestWithApiName(Constant.CLEAN_HISTORY_URL, "1.0", map, CleanHistoryBean.class, new ITuyaDataCallback<CleanHistoryBean>() {
            @Override
            public void onSuccess(CleanHistoryBean result) {
                if (result.getDatas() != null) {
                    Log.i("Jim", "清扫条数:" + result.getDatas().size());
                    try {

                        // An empty page adds nothing. Load-more stays enabled.
                        if (result.getDatas().size() != 0) {
                            for (int i = 0; i < result.getDatas().size(); i++) {
                                CleanHistoryBean.DatasBean bean = result.getDatas().get(i);
                                if (bean.getDps().size() != 0) {
                                    // Strips braces, quotes and colons so the dp text becomes one
                                    // run of characters that the fixed offsets below can slice.
                                    String clawBox = bean.getDps().get(0).replace("{", "").replace("}", "").replace("\"", "").replace(":", "");
                                    if (TextUtils.isEmpty(clawBox) || clawBox.length() <= 20) {//基本数据不齐全,直接抛弃后边不做处理
                                        continue;
                                    }
                                    // A record whose stripped text equals this fixed literal is
                                    // skipped, just like a short one.
                                    if (clawBox.equals("150000000000000000000000")) {
                                        continue;
                                    }
                                    // Fields are read by fixed position: for a 24-character value,
                                    // characters 20–23 give the area, 17–19 the clean time, 14–16
                                    // the battery and 2–13 the long passed last to the bean.
                                    // Non-digit text throws NumberFormatException, which the catch
                                    // below turns into the end of this page.
                                    int area = Integer.parseInt(clawBox.substring(20));
                                    int cleanTime = Integer.parseInt(clawBox.substring(17, 20));
                                    int battery = Integer.parseInt(clawBox.substring(14, 17));

                                    CleanRecordBean recordBean = new CleanRecordBean(area, bean.getUuid(), bean.getGmtCreate(), cleanTime,
                                            battery, Long.parseLong(clawBox.substring(2, 14)));
                                    recordList.add(recordBean);

                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // A parse exception above ends the page at that record. The records added
                        // before it are still shown, and both spinners stop.
                        mAdapter.setNewData(recordList);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                } else {
                    // A null data list is taken as the end of history: the spinners stop and
                    // load-more is switched off, and no listener in this class enables it again.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // Steps the offset back by one page, undoing the load-more advance so the next
                // load-more asks for the same page again.
                position = position - limit;
                showOneToast(errorCode + errorMessage);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new CleanRecordAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(recordList);
        // Load-more runs only on an explicit pull-up, not automatically when the list end is
        // reached.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            position = 0;
            // Clearing before the fetch keeps the first page from being appended after the old
            // records; notifyDataSetChanged empties the view at once.
            recordList.clear();
            mAdapter.notifyDataSetChanged();
            getHistoryData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            position += limit;
            getHistoryData();
        });
        // The lambda's position is the clicked row and shadows the paging offset field.
        mAdapter.setOnItemClickListener((group, v, position) -> {
            Intent intent = new Intent(CleanRecordActivity.this, MapRecordActivity.class);
            intent.putExtra("devId", devId);
            intent.putExtra("mapId", mAdapter.getItem(position).getId());
            intent.putExtra("area", mAdapter.getItem(position).getCleanArea());
            intent.putExtra("time", mAdapter.getItem(position).getCleanTime());
            Log.i("Jim", "地图ID:" + mAdapter.getItem(position).getId());
            startActivity(intent);
        });
        mAdapter.setOnItemLongClickListener((group, v, position) -> {
            // The uuid is read from recordList by row index, matching the list that was handed to
            // the adapter.
            deleteOneRecord(recordList.get(position).getUuid());
            return false;
        });

        titleBar.setRightOnClickListener(v -> deleteAllRecord());


    }

    /**
     * Confirms, then asks the server to delete the record with uuid s; success triggers a full
     * refresh rather than a local removal, and failure shows the error code and message.
     */
    private void deleteOneRecord(String s) {
        dialog = new CommonDialog(this, String.format(getResources().getString(R.string.delete_record)),

                () -> {
                    dialog.dismiss();
                    showWaitingDialog(R.string.deleting, true);
                    Map<String, Object> map = new HashMap<>();
                    map.put("devId", devId);
                    map.put("uuid", s);
                    TuyaHomeSdk.getRequestInstance().requestWithApiName(Constant.DELETE_RECORD_URL, "1.0", map, new IRequestCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            dismissWaitingDialog();
                            mRefreshLayout.autoRefresh();
                        }

                        @Override
                        public void onFailure(String errorCode, String error) {
                            dismissWaitingDialog();
                            showOneToast(errorCode + error);
                        }
                    });
                });
        dialog.show();
    }


    private void deleteAllRecord() {
        if (recordList.size() == 0) {
            return;
        }
        // The count shown in the dialog is capped at 100: 250 loaded records show 100, 12 show 12.
        int i = recordList.size() < 100 ? recordList.size() : 100;
        dialog = new CommonDialog(this, String.format(getResources().getString(R.string.delete_100_record), i), () -> {
            dialog.dismiss();
            showWaitingDialog(R.string.deleting, true);
            StringBuilder builder = new StringBuilder();
            for (int j = 0; j < recordList.size(); j++) {
                // Every loaded uuid is followed by a comma, so two records give "a,b," in the
                // single uuid parameter.
                builder.append(recordList.get(j).getUuid() + ",");
            }
            Map<String, Object> map = new HashMap<>();
            map.put("devId", devId);
            map.put("uuid", builder.toString());
            TuyaHomeSdk.getRequestInstance().requestWithApiName(Constant.DELETE_RECORD_URL, "1.0", map, new IRequestCallback() {
                @Override
                public void onSuccess(Object result) {
                    dismissWaitingDialog();
                    Log.i("Jim6", result.toString());
                    // Refreshes from offset zero so the list shows what the server kept.
                    mRefreshLayout.autoRefresh();
                }

                @Override
                public void onFailure(String errorCode, String error) {
                    dismissWaitingDialog();
                    showOneToast(errorCode + error);
                }
            });
        });
        dialog.show();
    }

}
