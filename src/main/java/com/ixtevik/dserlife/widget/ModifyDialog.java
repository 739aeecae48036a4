package com.ixtevik.dserlife.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtevik.dserlife.R;

/**
 * Text input dialog. OK hands the text to the listener; it closes itself only when the text is
 * not empty, so a caller can refuse empty input while the dialog stays open.
 */
public class ModifyDialog extends Dialog {

    public ModifyDialog(Context context, int titleRes, OnSelectListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_modify);
        ((TextView) findViewById(R.id.tv_title)).setText(titleRes);
        EditText etContent = findViewById(R.id.et_content);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            String text = etContent.getText().toString();
            listener.confirm(text);
            if (!TextUtils.isEmpty(text)) {
                dismiss();
            }
        });
    }

    public interface OnSelectListener {
        void confirm(String text);
    }
}
