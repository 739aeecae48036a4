/*
 * Firmware upgrade dialog that moves through three states, tracked by the started flag and the OK
 * button's state: offering, upgrading and showing a result. The first OK tap locks the dialog,
 * registers a listener on the OTA object and starts the upgrade. Progress callbacks update the bar
 * and the message, and success or failure calls showResult, which enables OK and cancelling again.
 * After that, OK only dismisses.
 */
package com.ixtevik.dserlife.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtevik.dserlife.R;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.ITuyaOta;

/**
 * Offers a firmware upgrade. Upgrade starts it on the given ITuyaOta and shows its progress and
 * result; OK then closes the dialog. A forced upgrade (upgradeType 2) cannot be declined.
 */
public class OTAUpdateDialog extends Dialog {
    private final TextView mTvMessage;
    private final ProgressBar mProgress;
    private final Button mBtnOk;
    private boolean started;

    public OTAUpdateDialog(Context context, ITuyaOta ota, String desc, int upgradeType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ota_update);
        mTvMessage = findViewById(R.id.tv_message);
        mProgress = findViewById(R.id.progress_ota);
        mBtnOk = findViewById(R.id.btn_ok);
        View btnCancel = findViewById(R.id.btn_cancel);
        mTvMessage.setText(desc);
        btnCancel.setOnClickListener(v -> dismiss());
        // Type 2 hides Cancel and blocks the back key and outside taps from the start.
        if (upgradeType == 2) {
            btnCancel.setVisibility(View.GONE);
            setCancelable(false);
        }
        mBtnOk.setOnClickListener(v -> {
            // OK is enabled again only by showResult, so a second tap comes after the upgrade has
            // ended and just closes the dialog.
            if (started) {
                dismiss();
                return;
            }
            started = true;
            setCancelable(false);
            btnCancel.setVisibility(View.GONE);
            mBtnOk.setEnabled(false);
            mProgress.setVisibility(View.VISIBLE);
            // The listener is set before startOta so that callbacks from the upgrade that is
            // starting reach this dialog.
            ota.setOtaListener(new IOtaListener() {
                @Override
                public void onSuccess(int otaType) {
                    showResult(getContext().getString(R.string.widget_ota_success));
                }

                @Override
                public void onFailure(int otaType, String code, String error) {
                    showResult(getContext().getString(R.string.widget_ota_failed, error));
                }

                @Override
                public void onProgress(int otaType, int progress) {
                    mProgress.setProgress(progress);
                    mTvMessage.setText(getContext().getString(R.string.widget_ota_progress, progress));
                }
            });
            ota.startOta();
        });
    }

    /**
     * Leaves the progress bar showing and Cancel hidden; only OK, and the back key once the dialog
     * is cancelable, can close it.
     */
    private void showResult(String text) {
        mTvMessage.setText(text);
        mBtnOk.setText(R.string.widget_ok);
        mBtnOk.setEnabled(true);
        setCancelable(true);
    }
}
