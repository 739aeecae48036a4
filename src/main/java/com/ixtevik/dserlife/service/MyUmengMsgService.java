/*
 * Handles each incoming push. onMessage reads the title and text from the "body" JSON and appends
 * a record to the array stored under KEY_MESSAGES. It saves the whole array back, then shows a
 * notification unless Constant.NOTIFY is false. notify picks a notification channel, or on older
 * releases a default sound, according to Constant.VOICE. MessageActivity reads the same preference
 * key, so both classes have to agree on the record fields "title", "text" and "time".
 */
package com.ixtevik.dserlife.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixtevik.dserlife.Constant;
import com.ixtevik.dserlife.R;
import com.umeng.message.UmengMessageService;

/**
 * Receives push messages: keeps each one (title, text, time) under KEY_MESSAGES and notifies the
 * user unless notifications are switched off in the settings (sound only while "voice" is on).
 */
public class MyUmengMsgService extends UmengMessageService {
    /**
     * MessageActivity reads this key, so renaming it there or here cuts the message list off from
     * new pushes.
     */
    public static final String KEY_MESSAGES = "Messages";

    @Override
    public void onMessage(Context context, Intent intent) {
        JSONObject body = JSON.parseObject(intent.getStringExtra("body"));
        String title = body.getString("title");
        String text = body.getString("text");
        PrefUtil pref = PrefUtil.getDefault();
        // The stored array is read, changed and written back in full, so it grows by one record
        // per push.
        JSONArray messages = JSON.parseArray(pref.getString(KEY_MESSAGES, "[]"));
        // If parsing the stored text yields null, a new empty array is used so that the message is
        // still kept.
        if (messages == null) {
            messages = new JSONArray();
        }
        JSONObject message = new JSONObject();
        message.put("title", title);
        message.put("text", text);
        // The time is stored in epoch milliseconds.
        message.put("time", System.currentTimeMillis());
        messages.add(message);
        pref.saveString(KEY_MESSAGES, messages.toJSONString());
        // Both settings default to true, so a fresh install notifies with sound.
        if (pref.getBoolean(Constant.NOTIFY, true)) {
            // The id is the array size after the append, e.g. 3 for the third stored message, so
            // new notifications do not replace older ones.
            notify(context, messages.size(), title, text, pref.getBoolean(Constant.VOICE, true));
        }
    }

    private void notify(Context context, int id, String title, String text, boolean sound) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From API 26 on, a notification must name a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel's sound is fixed once created, so there is one channel with sound and one without.
            String channelId = sound ? "messages" : "messages_silent";
            NotificationChannel channel = new NotificationChannel(channelId, sound ? "Messages" : "Messages (silent)",
                    NotificationManager.IMPORTANCE_DEFAULT);
            if (!sound) {
                channel.setSound(null, null);
            }
            // The channel is created on every message; for an id that already exists, this does
            // not reset its sound.
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(context, channelId);
        } else {
            // Before API 26 sound is set per notification, and 0 leaves it silent.
            builder = new Notification.Builder(context).setDefaults(sound ? Notification.DEFAULT_SOUND : 0);
        }
        // Auto-cancel removes the notification once it is tapped.
        manager.notify(id, builder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle(title)
                .setContentText(text).setAutoCancel(true).build());
    }
}
