/*
 * Android Application subclass that sets up libraries once per process. A static initializer
 * registers default pull-to-refresh header and footer factories and fills Constant's product id
 * lists before any instance exists. attachBaseContext then installs MultiDex. onCreate initializes
 * the Tuya SDK and helpers, loads clean-mode data into Constant, configures the image picker,
 * installs a need-login handler and starts push registration. Push registration is asynchronous:
 * once the Umeng device token arrives, it is bound as an alias and registered with Tuya's push
 * service.
 */
package com.ixtevik.dserlife;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.dlc.commonlibrary.utils.AdaptScreenUtils;
import cn.dlc.commonlibrary.utils.PrefUtil;
import cn.dlc.commonlibrary.utils.ScreenUtil;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.ixtevik.dserlife.login.LoginActivity;
import com.ixtevik.dserlife.utils.CommonUtils;
import com.ixtevik.dserlife.utils.GlideImageLoader;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import org.android.agoo.xiaomi.MiPushRegistar;

public class MyApplication extends Application {
    /**
     * Holds this instance as a process-wide Context. It is null until onCreate runs and is never
     * cleared afterwards.
     */
    public static Context application;

    static {
        // Registered globally, so every SmartRefreshLayout built later gets a water-drop header
        // and has its primary colors set by this factory.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
                return new WaterDropHeader(context);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
        // Running here means D900List, D400List and D300List exist before any activity can read
        // them, since class initialization comes before onCreate.
        Constant.initPid();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // The Tuya SDK must be initialized before setDebugMode, setOnNeedLoginListener and
        // getPushInstance are used, both below and in initUM.
        TuyaHomeSdk.init(this);
        AdaptScreenUtils.init(this);
        // Must come before the need-login listener, which calls PrefUtil.getDefault.
        PrefUtil.init(this);
        ScreenUtil.init(this);
        // Until this line Constant.cleanModeData is null, so any earlier read sees null.
        Constant.cleanModeData = CommonUtils.getAllCleanModel();
        // Turns on debug mode unconditionally, in every build.
        TuyaHomeSdk.setDebugMode(true);
        initImagePicker();
        // When the SDK reports that a login is required, the saved session is blanked and the
        // login screen opens. NEW_TASK is needed because the callback's context need not be an
        // Activity. CLEAR_TASK drops the existing back stack, so pressing back cannot return to
        // screens that need a session.
        TuyaHomeSdk.setOnNeedLoginListener(context -> {
            PrefUtil.getDefault().saveString(Constant.SESSION, "");
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        });
        initUM();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so installing here lets the library classes used
        // in onCreate load from secondary dex files.
        MultiDex.install(this);
    }

    /**
     * Crop box and output size are set separately. The box is 800 x 800 px, while the saved file
     * is 1000 x 1000 px.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    private void initUM() {
        // Umeng is configured before PushAgent.register, because the registration below uses this
        // setup.
        UMConfigure.init(this, Constant.UMENG_ID, "Umeng", UMConfigure.DEVICE_TYPE_PHONE, Constant.UMENG_SECRET);
        final PushAgent mPushAgent = PushAgent.getInstance(this);
        // The token arrives asynchronously in onSuccess. There it is set as an alias of type
        // "TUYA_SMART" and also registered with Tuya push under "umeng". The two calls run
        // independently, and any failure is only logged, with no retry.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                Log.i("Jim11", "注册成功：deviceToken：-------->  " + deviceToken);
                mPushAgent.setAlias(deviceToken, "TUYA_SMART", (isSuccess, message) -> Log.i("Jim11", "注册成功tuya----1" + isSuccess + message));
                TuyaHomeSdk.getPushInstance().registerDevice(deviceToken, "umeng", new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        Log.i("Jim11", "注册失败tuya----3" + code + error);
                    }

                    @Override
                    public void onSuccess() {
                        Log.i("Jim11", "注册成功tuya---2");
                    }
                });
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("Jim11", "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });
        // Called as soon as register returns, without waiting for the Umeng callback.
        MiPushRegistar.register(this, Constant.XIAOMI_ID, Constant.XIAOMI_KEY);

    }


}
