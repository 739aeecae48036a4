/*
 * Untitled chooser dialog. Each of the two choice buttons dismisses the dialog before calling its
 * listener method, and Cancel only dismisses, so the listener gets no call on cancel.
 */
package com.ixtevik.dserlife.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.ixtevik.dserlife.R;

/**
 * Asks whether to take a photo or pick one from the album; closes itself after a choice.
 */
public class TakePhotoDialog extends Dialog {

    public TakePhotoDialog(Context context, OnSelectListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_take_photo);
        findViewById(R.id.btn_take_photo).setOnClickListener(v -> {
            dismiss();
            listener.clickSelectTakePhoto();
        });
        findViewById(R.id.btn_album).setOnClickListener(v -> {
            dismiss();
            listener.clickSelectLocal();
        });
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Gets exactly one call per choice: the camera button calls the first method and the album
     * button calls the second.
     */
    public interface OnSelectListener {
        void clickSelectTakePhoto();

        void clickSelectLocal();
    }
}
