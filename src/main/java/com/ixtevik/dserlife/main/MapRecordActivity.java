package com.ixtevik.dserlife.main;

import com.ixtevik.dserlife.Constant;

import java.util.Map;

/**
 * The map of one clean record: area and time come as ints, the map by the record's id ("mapId").
 */
public class MapRecordActivity extends MapActivity {

    @Override
    protected String readExtra(String key) {
        return String.valueOf(getIntent().getIntExtra(key, 0));
    }

    @Override
    protected void requestMap(Map<String, Object> postData) {
        postData.put("id", getIntent().getLongExtra("mapId", 0));
        request(Constant.CLEAN_MAP_DETAIL_URL, postData);
    }
}
