/*
 * Lists the push messages that MyUmengMsgService has stored in preferences. onCreate wires the
 * list to an adapter and to the empty view. It then reads the stored JSON array under
 * KEY_MESSAGES, reverses it and hands it to the adapter once. Messages that arrive while the
 * screen is open are not added until it is created again.
 */
package com.ixtevik.dserlife.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.PrefUtil;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.adapter.MessageAdapter;
import com.ixtevik.dserlife.base.BaseActivity;
import com.ixtevik.dserlife.service.MyUmengMsgService;

import java.util.Collections;
import java.util.List;

/**
 * Message centre: the push messages MyUmengMsgService stored, newest first.
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        MessageAdapter adapter = new MessageAdapter();
        // The layout manager and adapter are set before binding the empty view, so the list is
        // complete when it is paired with the empty view.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        // Stored oldest first.
        List<JSONObject> messages = JSON.parseArray(
                PrefUtil.getDefault().getString(MyUmengMsgService.KEY_MESSAGES, "[]"), JSONObject.class);
        // The reversal is done in place, so a list stored as [a, b, c] is shown as c, b, a.
        Collections.reverse(messages);
        // When nothing is stored the default "[]" gives an empty list.
        adapter.setNewData(messages);
    }
}
