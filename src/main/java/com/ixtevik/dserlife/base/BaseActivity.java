/*
 * Base of the app's screens. onCreate sets the layout a subclass names in getLayoutID and binds
 * its annotated views, and onDestroy closes the waiting dialog and unbinds. In between, the class
 * keeps one lazily created ProgressDialog and one Toast, and later calls reuse them, so a new
 * message replaces the shown one rather than stacking on top of it.
 */
package com.ixtevik.dserlife.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout, binds the views, and offers one waiting dialog and one
 * reused toast.
 */
public abstract class BaseActivity extends Activity {
    private Unbinder mUnbinder;
    private ProgressDialog mWaitingDialog;
    private Toast mToast;

    protected abstract int getLayoutID();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutID());
        // Binding must come after setContentView, because ButterKnife looks views up in that
        // content. Subclasses can use their bound views only after calling super.onCreate.
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing first avoids leaving a dialog window attached to an activity that is being
        // destroyed.
        dismissWaitingDialog();
        mUnbinder.unbind();
        super.onDestroy();
    }

    public void showWaitingDialog(int resId, boolean cancelable) {
        showWaitingDialog(getString(resId), cancelable);
    }

    public void showWaitingDialog(String msg, boolean cancelable) {
        if (mWaitingDialog == null) {
            mWaitingDialog = new ProgressDialog(this);
        }
        mWaitingDialog.setMessage(msg);
        mWaitingDialog.setCancelable(cancelable);
        // If the dialog is already showing, only its message and cancelable flag change.
        if (!mWaitingDialog.isShowing()) {
            mWaitingDialog.show();
        }
    }

    public void dismissWaitingDialog() {
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
    }

    public void showOneToast(String msg) {
        if (mToast == null) {
            // The toast is created from the application context, so it does not hold a reference
            // to this activity.
            mToast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    public void showOneToast(int resId) {
        showOneToast(getString(resId));
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void finishActivity() {
        finish();
    }

    public Activity getActivity() {
        return this;
    }
}
