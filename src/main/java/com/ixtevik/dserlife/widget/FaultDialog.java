/*
 * Untitled dialog that shows the fault text the caller passes, with one OK button that only
 * dismisses it.
 */
package com.ixtevik.dserlife.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.ixtevik.dserlife.R;

/**
 * Shows a fault the device reported.
 */
public class FaultDialog extends Dialog {

    public FaultDialog(Context context, String faultStr) {
        super(context);
        // Must run before setContentView, because Android throws if a window feature is requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_fault);
        ((TextView) findViewById(R.id.tv_message)).setText(faultStr);
        findViewById(R.id.btn_ok).setOnClickListener(v -> dismiss());
    }
}
