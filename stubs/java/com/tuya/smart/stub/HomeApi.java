// Stand-in for the Tuya SDK: homes of the in-process cloud.
package com.tuya.smart.stub;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

import java.util.ArrayList;
import java.util.List;

/** The signed-in user's homes (home manager), or one home (home instance). */
public final class HomeApi {
    private final long homeId;

    public HomeApi(long homeId) {
        this.homeId = homeId;
    }

    public void queryHomeList(ITuyaGetHomeListCallback callback) {
        Cloud.Account a = Cloud.me(callback::onError);
        if (a == null) return;
        List<HomeBean> list = new ArrayList<>();
        for (Cloud.Home h : Cloud.c.homes.values()) if (h.owner == a) list.add(Cloud.c.bean(h));
        Cloud.post(() -> callback.onSuccess(list));
    }

    public void createHome(String name, double lon, double lat, String geoName, List<String> rooms, ITuyaHomeResultCallback callback) {
        Cloud.Account a = Cloud.me(callback::onError);
        if (a == null) return;
        Cloud.Home h = new Cloud.Home(Cloud.c.nextId(), name, a);
        Cloud.c.homes.put(h.id, h);
        HomeBean bean = Cloud.c.bean(h);
        Cloud.post(() -> callback.onSuccess(bean));
    }

    /** The home with its own devices and the devices shared to its user. */
    public void getHomeDetail(ITuyaHomeResultCallback callback) {
        Cloud.Account a = Cloud.me(callback::onError);
        Cloud.Home h = a == null ? null : Cloud.home(homeId, a, callback::onError);
        if (h == null) return;
        HomeBean bean = Cloud.c.bean(h);
        Cloud.post(() -> callback.onSuccess(bean));
    }
}
