/*
 * Home screen that lists the user's smart devices from the Tuya home SDK in a two-column grid,
 * with pull-to-refresh and a side drawer of account and menu entries. Each onResume updates the
 * user's name and avatar and then starts a refresh. The refresh calls getHomeList, which creates a
 * home when there is none, or else takes the first home and saves its id in Constant and in
 * preferences. getDevice then fills the adapter with owned devices followed by shared ones.
 * Tapping an online device opens its detail screen, and a long press on an owned device offers to
 * remove it.
 */
package com.ixtevik.dserlife.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.utils.PrefUtil;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.dlc.commonlibrary.utils.rv_tool.RecyclerViewUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ixtevik.dserlife.Constant;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.adapter.DeviceAdapter;
import com.ixtevik.dserlife.base.BaseActivity;
import com.ixtevik.dserlife.service.MyUmengMsgService;
import com.ixtevik.dserlife.utils.VersionChecker;
import com.ixtevik.dserlife.widget.CommonDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * 主页面
 */

public class MainActivity extends BaseActivity {
    /**
     * Shared by every instance; it only delays closing the drawer by 500 ms after a drawer entry
     * has started another screen.
     */
    static Handler mHandler = new Handler();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.ib_account)
    ImageButton mIbAccount;
    @BindView(R.id.iv_account_big)
    ImageView mIvAccountBig;
    @BindView(R.id.tv_user_name)
    TextView mTvName;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    /**
     * Holds the owned devices first and the shared devices after them; the positions passed to the
     * click callbacks index into this list.
     */
    DeviceAdapter mDeviceAdapter;

    /**
     * Written on the background thread started by checkUpdate.
     */
    private String mLatestVersionName;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
        // Runs for the activity's lifetime; onDestroy stops it.
        startService(new Intent(this, MyUmengMsgService.class));
    }

    @OnClick({R.id.ib_account, R.id.ib_add_device, R.id.layout_person_info, R.id.tv_message_center,
            R.id.tv_help,
            R.id.tv_setting,
            R.id.btn_add_device,
            R.id.tv_more_service
    })
    public void onViewClick(View view) {
        // Each drawer entry starts its screen and then closes the drawer 500 ms later, while the
        // two add-device buttons share one case and leave the drawer open.
        switch (view.getId()) {
            case R.id.ib_account:
                mDrawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.ib_add_device:
            case R.id.btn_add_device:
                startActivity(AddDevieActivity.class);
                break;
            case R.id.layout_person_info:
                startActivity(PersonInfoActivity.class);
                mHandler.postDelayed(() -> mDrawerLayout.closeDrawer(Gravity.LEFT), 500);
                break;
            case R.id.tv_help:
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                // The help page comes from the app's assets, and its file name is read from a
                // string resource.
                intent.putExtra("param_url", "file:////android_asset/" + getResources().getString(R.string.help_web));
                intent.putExtra("param_mode", 0);
                intent.putExtra("title", getResources().getString(R.string.help_center));
                intent.putExtra("clickTime", System.currentTimeMillis());
                startActivityForResult(intent, -1);
                mHandler.postDelayed(() -> mDrawerLayout.closeDrawer(Gravity.LEFT), 500);
                break;
            case R.id.tv_message_center:
                startActivity(MessageActivity.class);
                mHandler.postDelayed(() -> mDrawerLayout.closeDrawer(Gravity.LEFT), 500);
                break;
            case R.id.tv_setting:
                startActivity(SettingActivity.class);
                mHandler.postDelayed(() -> mDrawerLayout.closeDrawer(Gravity.LEFT), 500);
                break;
            case R.id.tv_more_service:
                startActivity(MoreHelpActivity.class);
                mHandler.postDelayed(() -> mDrawerLayout.closeDrawer(Gravity.LEFT), 500);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the refresh follows initUser inside the same try, an exception while reading the
        // user is only printed, and it also skips that refresh.
        try {
            initUser();
            // autoRefresh fires the listener set in initRecyclerView, so the home and device lists
            // are reloaded every time this screen returns to the front.
            mRefreshLayout.autoRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // SDK teardown and stopping the service both happen before super.onDestroy.
        TuyaHomeSdk.onDestroy();
        stopService(new Intent(this, MyUmengMsgService.class));
        super.onDestroy();

    }

    private void initData() {
        getHomeList();
    }

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        mDeviceAdapter = new DeviceAdapter(this);
        recyclerView.setAdapter(mDeviceAdapter);
        EmptyRecyclerView.bind(recyclerView, emptyView);
        RecyclerViewUtil.addSpaceByRes(recyclerView, gridLayoutManager, R.dimen.main_grid_width, R.dimen.main_grid_height);
        mRefreshLayout.setEnableAutoLoadMore(false);
        // This is the only entry point for loading data: both a pull and autoRefresh go through
        // initData to getHomeList.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> initData());
        mDeviceAdapter.setOnItemClickListener((group, holder, position) -> {
            DeviceBean bean = mDeviceAdapter.getItem(position);
            // The tapped device is stored globally before the online check, so it is updated even
            // when an offline tap opens nothing.
            Constant.deviceBean = bean;
            if (bean.getIsOnline()) {
                // The product id picks the screen. For example, an online device whose productId
                // is in Constant.D900List opens LaserDeviceDetailActivity, and any other online
                // device opens DeviceDetailActivity.
                Intent intent = new Intent(MainActivity.this, Constant.D900List.contains(bean.productId) ? LaserDeviceDetailActivity.class : DeviceDetailActivity.class);
                intent.putExtra("id", bean.devId);
                intent.putExtra("name", bean.name);
                intent.putExtra("isShare", bean.isShare);
                Constant.curPid = mDeviceAdapter.getItem(position).productId;
                startActivity(intent);
            }
        });
        mDeviceAdapter.setOnItemLongClickListener((group, holder, position) -> {
            // Shared devices cannot be removed from here; a long press on one does nothing.
            if (!mDeviceAdapter.getItem(position).isShare) {
                new CommonDialog(MainActivity.this, String.format(getResources().getString(R.string.is_delete_device), mDeviceAdapter.getItem(position).name), () -> {
                    showWaitingDialog(R.string.deleting, true);
                    // On success the dialog closes and autoRefresh reloads the grid without the
                    // removed device. On error the SDK's message is shown in a toast.
                    TuyaHomeSdk.newDeviceInstance(mDeviceAdapter.getItem(position).devId).removeDevice(new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            dismissWaitingDialog();
                            showOneToast(error);
                        }

                        @Override
                        public void onSuccess() {
                            dismissWaitingDialog();
                            mRefreshLayout.autoRefresh();
                        }
                    });
                }).show();
            }
            return false;
        });

    }

    private void getHomeList() {
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {

                // With no homes, a home is created and the refresh is finished without loading any
                // devices, so the grid is only filled on a later refresh.
                if (homeBeans.size() == 0) {
                    addHome();
                } else {
                    // Only the first home is used; its id is kept in Constant.homeId for other
                    // screens and saved under Constant.SP_HOME_ID.
                    Constant.homeId = homeBeans.get(0).getHomeId();
                    PrefUtil.getDefault().saveLong(Constant.SP_HOME_ID, Constant.homeId);
                    getDevice(Constant.homeId);
                }
            }

            @Override
            public void onError(String errorCode, String error) {

                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // The toast text is the error code followed directly by the message.
                showOneToast(errorCode + error);
            }
        });
    }

    private void addHome() {
        // Creates a home named Constant.HOME_NAME, with zero coordinates, an empty location name
        // and no rooms, then records its id the same way getHomeList does.
        TuyaHomeSdk.getHomeManagerInstance().createHome(Constant.HOME_NAME, 0, 0, "", new ArrayList<>(), new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                mRefreshLayout.finishRefresh();
                Constant.homeId = bean.getHomeId();
                PrefUtil.getDefault().saveLong(Constant.SP_HOME_ID, bean.getHomeId());
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showOneToast("创建家庭失败" + errorMsg);
            }
        });
    }

    private void getDevice(long id) {
        TuyaHomeSdk.newHomeInstance(id).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                try {
                    // The spinner is stopped before the list is filled, so it still ends even if
                    // filling the adapter throws.
                    mRefreshLayout.finishRefresh();
                    //查询当前用户下的设备
                    mDeviceAdapter.setNewData(bean.getDeviceList());
                    for (DeviceBean deviceBean : bean.getSharedDeviceList()) {
                        mDeviceAdapter.addData(deviceBean);
                    }
                    mDeviceAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showOneToast(errorCode + error);
            }
        });
    }

    private void initUser() {
        // TextUtils.isEmpty treats both null and "" as empty, so the mobile number is shown
        // whenever there is no nickname.
        if (TextUtils.isEmpty(TuyaHomeSdk.getUserInstance().getUser().getNickName())) {
            mTvName.setText(TuyaHomeSdk.getUserInstance().getUser().getMobile());
        } else {
            mTvName.setText(TuyaHomeSdk.getUserInstance().getUser().getNickName());
        }
        // Without a head picture, both the small button and the large drawer image show bundled
        // icons; otherwise the same picture is loaded into both with a circular crop.
        if (TextUtils.isEmpty(TuyaHomeSdk.getUserInstance().getUser().getHeadPic())) {
            Glide.with(this).load(R.mipmap.main_account).into(mIbAccount);
            Glide.with(this).load(R.mipmap.main_account_big).into(mIvAccountBig);
        } else {
            Glide.with(this).load(TuyaHomeSdk.getUserInstance().getUser().getHeadPic())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mIbAccount);
            Glide.with(this).load(TuyaHomeSdk.getUserInstance().getUser().getHeadPic())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mIvAccountBig);
        }
    }


    private void checkUpdate() {
        // Runs on its own thread because get() blocks until VersionChecker produces the latest
        // version name.
        new Thread() {
            @Override
            public void run() {
                super.run();
                VersionChecker versionChecker = new VersionChecker();
                //create a future task for getting an application's version name.
                try {
                    mLatestVersionName = versionChecker.execute().get();
                    if (!TextUtils.isEmpty(mLatestVersionName)) {
                        // Any non-empty version name other than the fixed string opens the app's
                        // store page. The market scheme is tried first, and the web store page is
                        // used when no app can handle it.
                        if (!mLatestVersionName.equals("1.1.6")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivity(intent);
                            } else {
                                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
                                        + getPackageName()));
                                startActivity(intent);
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
