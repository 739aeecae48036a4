/*
 * Shows a list of service rows, each of which opens WebViewActivity on a URL taken from string
 * resources. onCreate first wires the title bar's back action and then shows or hides the tmall
 * row according to the device language. The annotated view fields are used right after
 * super.onCreate returns, so they must already be bound by then. One click handler serves all
 * three rows.
 */
package com.ixtevik.dserlife.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.BaseActivity;

public class MoreHelpActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.layout_tmall)
    LinearLayout tmallLayout;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_more_servide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        initData();
    }

    private void initData(){
        // Only a language of exactly "zh" shows the tmall row; getLanguage drops any country part,
        // so every Chinese region matches. Any other language sets GONE, so the row takes no
        // layout space at all.
        if (getResources().getConfiguration().locale.getLanguage().equals("zh"))
            tmallLayout.setVisibility(View.VISIBLE);
        else
            tmallLayout.setVisibility(View.GONE);
    }

    /**
     * The three branches differ only in the URL resource; mode 0, the shared more_service title
     * and a click timestamp are passed the same way each time.
     */
    @OnClick({R.id.layout_alexa, R.id.layout_google,R.id.layout_tmall})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.layout_alexa:
                Intent intent = new Intent(this,WebViewActivity.class);
                intent.putExtra("param_url",getResources().getString(R.string.alexa_url));
                intent.putExtra("param_mode",0);
                intent.putExtra("title",getResources().getString(R.string.more_service));
                // The tap moment is sent as epoch milliseconds taken when the row is clicked.
                intent.putExtra("clickTime",System.currentTimeMillis());
                startActivity(intent);
                break;
            case R.id.layout_google:
                intent = new Intent(this,WebViewActivity.class);
                intent.putExtra("param_url",getResources().getString(R.string.google_url));
                intent.putExtra("param_mode",0);
                intent.putExtra("title",getResources().getString(R.string.more_service));
                intent.putExtra("clickTime",System.currentTimeMillis());
                startActivity(intent);
                break;
            case R.id.layout_tmall:
                intent = new Intent(this,WebViewActivity.class);
                intent.putExtra("param_url",getResources().getString(R.string.tmall_url));
                intent.putExtra("param_mode",0);
                intent.putExtra("title",getResources().getString(R.string.more_service));
                intent.putExtra("clickTime",System.currentTimeMillis());
                startActivity(intent);
                break;
        }
    }
}
