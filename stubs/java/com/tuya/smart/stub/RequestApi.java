// Stand-in for the Tuya SDK: cloud API requests of the in-process cloud.
package com.tuya.smart.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.api.IRequestCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

/** Answers the cloud APIs the app uses: clean history, its deletion, device network info, maps. */
public final class RequestApi {

    /** The answer parsed from its JSON into clazz. */
    public <T> void requestWithApiName(String apiName, String version, Map<String, Object> postData, Class<T> clazz, ITuyaDataCallback<T> callback) {
        Object answer = answer(apiName, postData, callback::onError);
        if (answer == null) return;
        T result = JSON.parseObject(JSON.toJSONString(answer), clazz);
        Cloud.post(() -> callback.onSuccess(result));
    }

    /** The answer as an object whose toString() is its JSON. */
    public void requestWithApiName(String apiName, String version, Map<String, Object> postData, IRequestCallback callback) {
        Object answer = answer(apiName, postData, callback::onFailure);
        if (answer != null) Cloud.post(() -> callback.onSuccess(answer));
    }

    private static Object answer(String apiName, Map<String, Object> data, BiConsumer<String, String> error) {
        if (Cloud.me(error) == null) return null;
        Cloud.Robot r = Cloud.robot(String.valueOf(data.get("devId")), error, false);
        if (r == null) return null;
        JSONObject o = new JSONObject();
        switch (apiName) {
            case "m.smart.scale.history.get.list": {
                // Clean records newest first, one page of them.
                int offset = Integer.parseInt(String.valueOf(data.get("offset")));
                int end = Math.min(r.records.size(), offset + Integer.parseInt(String.valueOf(data.get("limit"))));
                JSONArray datas = new JSONArray();
                for (int i = offset; i < end; i++) {
                    Cloud.Record rec = r.records.get(i);
                    JSONObject item = new JSONObject();
                    item.put("uuid", rec.uuid);
                    item.put("gmtCreate", rec.time);
                    item.put("dps", new JSONArray().fluentAdd("{\"15\":\"" + rec.value + "\"}"));
                    datas.add(item);
                }
                return o.fluentPut("datas", datas);
            }
            case "m.smart.scale.history.delete": {
                // One uuid or a comma list (a trailing comma included).
                List<String> uuids = Arrays.asList(String.valueOf(data.get("uuid")).split(","));
                return r.records.removeIf(rec -> uuids.contains(rec.uuid));
            }
            case "tuya.m.device.get":
                return o.fluentPut("ip", r.ip).fluentPut("mac", r.mac);
            case "tuya.m.device.media.latest":
                // The frames since the last closed record, else those of the last record.
                return map(!r.frames.isEmpty() || r.records.isEmpty() ? r.frames : r.records.get(0).frames);
            case "tuya.m.device.media.detail": {
                long id = Long.parseLong(String.valueOf(data.get("id")));
                for (Cloud.Record rec : r.records) if (rec.number == id) return map(rec.frames);
                Cloud.fail(error, "RECORD_NOT_EXIST", "no such clean record");
                return null;
            }
            default:
                Cloud.fail(error, "API_NOT_EXIST", "unknown api " + apiName);
                return null;
        }
    }

    /** {"dataList":["<hex frame>",...]} */
    private static JSONObject map(List<byte[]> frames) {
        JSONArray list = new JSONArray();
        for (byte[] f : frames) {
            StringBuilder b = new StringBuilder();
            for (byte x : f) b.append(String.format("%02x", x & 0xff));
            list.add(b.toString());
        }
        return new JSONObject().fluentPut("dataList", list);
    }
}
