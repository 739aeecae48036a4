/*
 * Shows one device's cleaning map, with its area and time labels. onCreate fills both labels
 * through the readExtra hook, seeds the request with "devId" and hands it to the requestMap hook.
 * requestMap calls request, which fetches the map from the cloud and passes each frame string to
 * the map view. MapRecordActivity overrides both hooks to change where the labels and the map come
 * from, and leaves the rest of the flow alone.
 */
package com.ixtevik.dserlife.main;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.ixtevik.dserlife.Constant;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.BaseActivity;
import com.ixtevik.dserlife.widget.MapPathView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IRequestCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows a device's latest map with the clean area and time it is handed (as label texts).
 * MapRecordActivity reuses it for the map of one clean record.
 */
public class MapActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_map_area)
    TextView mTvArea;
    @BindView(R.id.tv_map_time)
    TextView mTvTime;
    @BindView(R.id.map_view)
    MapPathView mMapView;

    /**
     * The layout has to contain all four ids bound above, because MapActivity_ViewBinding requires
     * each one.
     */
    @Override
    protected int getLayoutID() {
        return R.layout.activity_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        // The extra is the format argument of the string resource; for MapRecordActivity it
        // arrives as text such as "0" when the int extra is missing.
        mTvArea.setText(getString(R.string.map_area, readExtra("area")));
        mTvTime.setText(getString(R.string.map_time, readExtra("time")));
        // The map starts with "devId" so that an override of requestMap can add keys to it, and it
        // is posted unchanged otherwise.
        Map<String, Object> postData = new HashMap<>();
        postData.put("devId", getIntent().getStringExtra("devId"));
        requestMap(postData);
    }

    /**
     * The area or time extra as text.
     */
    protected String readExtra(String key) {
        return getIntent().getStringExtra(key);
    }

    protected void requestMap(Map<String, Object> postData) {
        request(Constant.MAP_LAST_URL, postData);
    }

    /**
     * Asks the cloud for the map and draws every frame of its "dataList".
     */
    protected void request(String apiName, Map<String, Object> postData) {
        // Each callback dismisses the dialog, so it closes whether the request succeeds or fails.
        showWaitingDialog(R.string.loading, true);
        TuyaHomeSdk.getRequestInstance().requestWithApiName(apiName, "1.0", postData, new IRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                dismissWaitingDialog();
                // The result's text is parsed as a JSON object, and the frames are the strings of
                // its "dataList" array.
                JSONArray frames = JSON.parseObject(result.toString()).getJSONArray("dataList");
                // A missing "dataList" leaves frames null, and the null check in the condition
                // then draws nothing.
                for (int i = 0; frames != null && i < frames.size(); i++) {
                    mMapView.addFrame(frames.getString(i));
                }
            }

            @Override
            public void onFailure(String code, String error) {
                dismissWaitingDialog();
                // The server's error message is shown as it is, and the map stays empty.
                showOneToast(error);
            }
        });
    }
}
