// Stand-in for the Tuya SDK: device shares of the in-process cloud.
package com.tuya.smart.stub;

import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

/** Shares devices of the signed-in user's home with other registered users. */
public final class ShareApi {

    /** Gives the registered account the devices as shared ones (one member per home and user). */
    public void addShareWithHomeId(long homeId, String countryCode, String account, List<String> devIds, ITuyaResultCallback<SharedUserInfoBean> callback) {
        // Unlike the Tuya SDK, which sends the share to Tuya's servers, this stub only changes the
        // in-process cloud's member list and answers through Cloud.post, so the share lasts only
        // as long as the process.
        Cloud.Account a = Cloud.me(callback::onError);
        Cloud.Home h = a == null ? null : Cloud.home(homeId, a, callback::onError);
        if (h == null) return;
        Cloud.Account to = Cloud.c.accounts.get(Cloud.key(countryCode, account));
        if (to == null) {
            Cloud.fail(callback::onError, "USER_NOT_EXISTS", "account is not registered");
            return;
        }
        Cloud.Member member = null;
        for (Cloud.Member m : Cloud.c.members) if (m.home == h && m.who == to) member = m;
        if (member == null) Cloud.c.members.add(member = new Cloud.Member(Cloud.c.nextId(), h, to));
        member.devIds.addAll(devIds);
        SharedUserInfoBean bean = bean(member);
        Cloud.post(() -> callback.onSuccess(bean));
    }

    public void queryUserShareList(long homeId, ITuyaResultCallback<List<SharedUserInfoBean>> callback) {
        Cloud.Account a = Cloud.me(callback::onError);
        Cloud.Home h = a == null ? null : Cloud.home(homeId, a, callback::onError);
        if (h == null) return;
        List<SharedUserInfoBean> list = new ArrayList<>();
        for (Cloud.Member m : Cloud.c.members) if (m.home == h) list.add(bean(m));
        Cloud.post(() -> callback.onSuccess(list));
    }

    public void removeUserShare(long memberId, IResultCallback callback) {
        Cloud.Account a = Cloud.me(callback::onError);
        if (a == null) return;
        if (Cloud.c.members.removeIf(m -> m.id == memberId && m.home.owner == a)) Cloud.post(callback::onSuccess);
        else Cloud.fail(callback::onError, "MEMBER_NOT_EXIST", "no such share");
    }

    private static SharedUserInfoBean bean(Cloud.Member m) {
        String nick = m.who.user.getNickName();
        return new SharedUserInfoBean(m.id, nick.isEmpty() ? m.who.account : nick, m.who.account, nick, m.home.id);
    }
}
