/*
 * Popup menu with two entries, and each first dismisses the popup and then opens a screen for the
 * same device. Device settings gets the id, name and shared flag and is started for a result under
 * request code 1, so the calling activity gets its outcome in onActivityResult. Clean records gets
 * only the id.
 */
package com.ixtevik.dserlife.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.main.CleanRecordActivity;
import com.ixtevik.dserlife.main.DeviceInfoActivity;

/**
 * The "more" menu of the laser detail screen: device settings (for a result carrying the new
 * name) and the clean records.
 */
public class MorePop extends PopupWindow {

    public MorePop(Activity activity, String devId, String name, boolean isShare) {
        // Inflated with no parent and sized to its content; the last argument makes the window
        // focusable, so it takes touches and the back key.
        super(LayoutInflater.from(activity).inflate(R.layout.pop_more, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the popup close it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        View view = getContentView();
        view.findViewById(R.id.tv_pop_setting).setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(activity, DeviceInfoActivity.class);
            intent.putExtra("devId", devId);
            intent.putExtra("devName", name);
            intent.putExtra("isShare", isShare);
            activity.startActivityForResult(intent, 1);
        });
        view.findViewById(R.id.tv_pop_record).setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(activity, CleanRecordActivity.class);
            intent.putExtra("devId", devId);
            activity.startActivity(intent);
        });
    }
}
