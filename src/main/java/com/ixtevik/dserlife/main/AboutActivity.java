/*
 * Shows the app's version name below a title bar whose left button closes the screen.
 */
package com.ixtevik.dserlife.main;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.BaseActivity;

/**
 * Describe：关于界面
 */

public class AboutActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        // The version text is filled once, when the screen is created.
        mTvVersion.setText(packageCode(this));
    }

    /**
     * 获取apk的版本名
     */
    public String packageCode(Context mContext) {
        // Asks the package manager for this app's own package info with no extra flags and returns
        // its versionName.
        PackageManager manager = mContext.getPackageManager();
        String version = "";
        try {
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}
