package com.ixtevik.dserlife.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.ixtevik.dserlife.R;

/**
 * Confirm dialog with a message, Cancel and OK. OK dismisses it and calls the listener.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context, String message, OnClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            dismiss();
            listener.onClick();
        });
    }

    /**
     * Called when the user confirms.
     */
    public interface OnClickListener {
        void onClick();
    }
}
