/*
 * Shows the access-point pairing step for a device model chosen earlier. The model arrives as a
 * string resource id in the "pic" extra. That id picks the animated guide loaded with Glide and
 * the help page the help link opens. Confirm starts SetNetworkStep2ApActivity and then calls
 * finishActivity.
 */
package com.ixtevik.dserlife.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.bumptech.glide.Glide;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.BaseActivity;
import com.ixtevik.dserlife.utils.CommonUtils;

public class SetNetworkStep1APActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_gif)
    ImageView mIvGif;
    /**
     * Holds a string resource id such as R.string.d300_series, or 0 when the extra is missing;
     * onViewClick compares it against those ids.
     */
    private int gifId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setnet_1_ap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        // With no "pic" extra gifId is 0, which matches no case in onViewClick and falls to the
        // default help page.
        gifId = getIntent().getIntExtra("pic",0);
        // This AP step passes 2 as the second argument to CommonUtils.getGif; the EZ step passes 1
        // for the same model id.
        Glide.with(this).load(CommonUtils.getGif(gifId,2)).into(mIvGif);
    }

    @OnClick({R.id.tv_help, R.id.btn_comfirm})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_help://帮助中心
                // Each model has its own AP help page. The branches differ only in the URL
                // resource. All of them pass param_mode 0, the help-center title and the click
                // timestamp to WebViewActivity.
                switch (gifId){
                    case R.string.d300_series:
                        Intent intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("param_url",getResources().getString(R.string.d300_ap));
                        intent.putExtra("param_mode",0);
                        intent.putExtra("title",getResources().getString(R.string.help_center));
                        intent.putExtra("clickTime",System.currentTimeMillis());
                        startActivity(intent);
                        break;
                    case R.string.d382_series:
                        intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("param_url",getResources().getString(R.string.d382_ap));
                        intent.putExtra("param_mode",0);
                        intent.putExtra("title",getResources().getString(R.string.help_center));
                        intent.putExtra("clickTime",System.currentTimeMillis());
                        startActivity(intent);
                        break;
                    case R.string.d900_series:
                        intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("param_url",getResources().getString(R.string.d900_ap));
                        intent.putExtra("param_mode",0);
                        intent.putExtra("title",getResources().getString(R.string.help_center));
                        intent.putExtra("clickTime",System.currentTimeMillis());
                        startActivity(intent);
                        break;
                    // Any id other than the three listed, including 0, opens the d400 AP page.
                    default:
                        intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("param_url",getResources().getString(R.string.d400_ap));
                        intent.putExtra("param_mode",0);
                        intent.putExtra("title",getResources().getString(R.string.help_center));
                        intent.putExtra("clickTime",System.currentTimeMillis());
                        startActivity(intent);
                        break;

                }
                break;
            case R.id.btn_comfirm://确定
                startActivity(SetNetworkStep2ApActivity.class);
                finishActivity();
                break;
        }
    }
}
