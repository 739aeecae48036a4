/*
 * Shows the EZ pairing step for the device model passed as a string resource id in the "pic"
 * extra; the id selects the guide GIF and the help page. The title bar's right button switches to
 * SetNetworkStep1APActivity and hands the same id on. Confirm moves to SetNetworkStep2Activity.
 * Both paths call finishActivity after starting the next screen.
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

public class SetNetworkStep1Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_gif)
    ImageView mIvGif;
    /**
     * Stays 0 when no "pic" extra is given, which sends help to the default d300 EZ page.
     */
    private int gifId=0;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setnet_1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gifId = getIntent().getIntExtra("pic",0);
        mTitleBar.leftExit(this);
        // Passes 1 to CommonUtils.getGif, where the AP step passes 2 for the same model id.
        Glide.with(this).load(CommonUtils.getGif(gifId,1)).into(mIvGif);
        mTitleBar.setRightOnClickListener(v->{
            Intent intent  = new Intent(this,SetNetworkStep1APActivity.class);
            // Forwarding gifId keeps the AP step on the same model, because that screen takes its
            // model only from this extra.
            intent.putExtra("pic",gifId);
            startActivity(intent);
            finishActivity();
        });
    }

    @OnClick({R.id.tv_help, R.id.btn_comfirm})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_help://帮助中心
                // Only d382 and d900 have their own EZ page here; d300 and every other id,
                // including 0, share the default branch.
                switch (gifId){
                    case R.string.d382_series:
                        Intent  intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("param_url",getResources().getString(R.string.d382_ez));
                        intent.putExtra("param_mode",0);
                        intent.putExtra("title",getResources().getString(R.string.help_center));
                        intent.putExtra("clickTime",System.currentTimeMillis());
                        startActivity(intent);
                        break;
                    case R.string.d900_series:
                        intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("param_url",getResources().getString(R.string.d900_ez));
                        intent.putExtra("param_mode",0);
                        intent.putExtra("title",getResources().getString(R.string.help_center));
                        intent.putExtra("clickTime",System.currentTimeMillis());
                        startActivity(intent);
                        break;
                    default:
                        intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("param_url",getResources().getString(R.string.d300_ez));
                        intent.putExtra("param_mode",0);
                        intent.putExtra("title",getResources().getString(R.string.help_center));
                        intent.putExtra("clickTime",System.currentTimeMillis());
                        startActivity(intent);
                        break;
                }
                break;
            case R.id.btn_comfirm://确定
                // Unlike the AP switch, this start carries no extras, so SetNetworkStep2Activity
                // does not receive the model id.
                startActivity(SetNetworkStep2Activity.class);
                finishActivity();
                break;
            default:
                break;
        }
    }
}
