/*
 * Settings screen for one device: it shows the device name and firmware state, and its seven
 * tappable rows open related screens or dialogs. Intent extras supply the device ID, the name and
 * a shared flag. For a shared device the rename and firmware rows are hidden and no firmware query
 * runs. A single OTA helper, created from the device ID, serves both the version label fetched at
 * start and the update check run when the firmware row is tapped. Rename and factory reset go
 * through Constant.mDevice instead of the ID, and the name on screen at exit is returned as the
 * activity result.
 */
package com.ixtevik.dserlife.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.Constant;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.BaseActivity;
import com.ixtevik.dserlife.widget.CommonDialog;
import com.ixtevik.dserlife.widget.ModifyDialog;
import com.ixtevik.dserlife.widget.OTAUpdateDialog;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaOta;

import java.util.List;

public class DeviceInfoActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_ota_version)
    TextView mTvOtaVersion;
    @BindView(R.id.layout_name)
    LinearLayout nameLayout;
    @BindView(R.id.view_line)
    View lineView;
    @BindView(R.id.line_ota)
    View lineOta;
    @BindView(R.id.layout_ota)
    LinearLayout otaLayout;

    String devId;
    String name;
    boolean isShare = false;// 是否是分享过来设备


    /**
     * Set in initData from devId; both OTA queries and the update dialog use this one instance.
     */
    private ITuyaOta iTuyaOta;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        initData();
    }

    private void initData() {
        devId = getIntent().getStringExtra("devId");
        name = getIntent().getStringExtra("devName");
        isShare = getIntent().getBooleanExtra("isShare", false);
        // A shared device loses the rename row, the firmware row and their two divider lines;
        // getOTAMsg and getUpdateVersion also check isShare themselves.
        if (isShare) {
            nameLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            otaLayout.setVisibility(View.GONE);
            lineOta.setVisibility(View.GONE);
        }
        mTvName.setText(name);

        // The OTA instance is created even for shared devices, although the query below skips it
        // in that case.
        iTuyaOta = TuyaHomeSdk.newOTAInstance(devId);
        getUpdateVersion();
    }

    @OnClick({R.id.layout_name, R.id.layout_ota, R.id.layout_ip, R.id.layout_appointment
            , R.id.layout_share, R.id.layout_consumable, R.id.layout_restore_factory})
    public void onViewClick(View view) {
        // Each case matches the tapped view's ID; the four navigation rows pass only devId to the
        // next screen.
        switch (view.getId()) {
            case R.id.layout_appointment:
                Intent appointmentIntent = new Intent(this, AppointmentActivity.class);
                appointmentIntent.putExtra("devId", devId);
                startActivity(appointmentIntent);
                break;
            case R.id.layout_consumable:
                Intent consumableIntent = new Intent(this, ConsumableActivity.class);
                consumableIntent.putExtra("devId", devId);
                startActivity(consumableIntent);
                break;
            case R.id.layout_ip:
                Intent ipIntent = new Intent(this, DeviceIPActivity.class);
                ipIntent.putExtra("devId", devId);
                startActivity(ipIntent);
                break;
            case R.id.layout_name:
                // The new name appears only after the rename succeeds, and onBackPressed returns
                // whatever mTvName then holds.
                new ModifyDialog(this, R.string.modify_dev_name, new ModifyDialog.OnSelectListener() {
                    @Override
                    public void confirm(String name) {
                        showWaitingDialog(R.string.uploading, true);
                        // Renames whatever device Constant.mDevice holds; devId is not passed
                        // here.
                        Constant.mDevice.renameDevice(name, new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                dismissWaitingDialog();
                                showOneToast(error);
                            }

                            @Override
                            public void onSuccess() {
                                dismissWaitingDialog();
                                showOneToast(R.string.modify_success);
                                mTvName.setText(name);
                            }
                        });
                    }
                }).show();
                break;
            case R.id.layout_ota:
                getOTAMsg();
                break;
            case R.id.layout_restore_factory:
                // restoreFactory is handed to the dialog as a callback instead of being run here.
                new CommonDialog(this, getResources().getString(R.string.restore_factory_title),
                        () -> restoreFactory()).show();
                break;
            case R.id.layout_share:
                Intent shareIntent = new Intent(this, ShareDeviceActivity.class);
                shareIntent.putExtra("devId", devId);
                startActivity(shareIntent);
                break;
            default:
                break;
        }
    }

    private void getOTAMsg() {
        // Does nothing for a shared device.
        if (!isShare) {
            showWaitingDialog(R.string.loading, true);
            iTuyaOta.getOtaInfo(new IGetOtaInfoCallback() {
                @Override
                public void onSuccess(List<UpgradeInfoBean> upgradeInfoBeanList) {
                    dismissWaitingDialog();
                    // Stops at the first entry that is new (status 1) or upgrading (status 2); the
                    // no-update toast appears only when the loop finds neither, including for an
                    // empty list.
                    for (int i = 0; i < upgradeInfoBeanList.size(); i++) {
                        UpgradeInfoBean upgradeInfoBean = upgradeInfoBeanList.get(i);
                        if (upgradeInfoBean.getUpgradeStatus() == 1) {
                            //发现新版本
                            String title = i == 0 ? getResources().getString(R.string.wifi_module) + upgradeInfoBean.getDesc() : getResources().getString(R.string.mcu_module) + upgradeInfoBean.getDesc();
                            // The dialog receives the shared OTA instance and this entry's upgrade
                            // type.
                            new OTAUpdateDialog(DeviceInfoActivity.this, iTuyaOta, title, upgradeInfoBean.getUpgradeType()).show();
                            return;
                        } else if (upgradeInfoBean.getUpgradeStatus() == 2) {//正在升级
                            showOneToast(R.string.ota_tips2);
                            return;
                        }
                    }
                    showOneToast(R.string.no_ota_update);
                }

                @Override
                public void onFailure(String code, String error) {
                    dismissWaitingDialog();
                    // Code and error are joined with no separator, as in the IP screen.
                    showOneToast(code + error);
                }
            });
        }
    }


    /**
     * The label starts from entry 1's current version, when the list has one. For the first entry
     * with status 1, the new-version note is appended; status 2 replaces the text with the
     * upgrading notice. Example: statuses [0, 1] give "<current label><version>   <new label>".
     */
    private void getUpdateVersion() {
        if (!isShare) {
            iTuyaOta.getOtaInfo(new IGetOtaInfoCallback() {
                @Override
                public void onSuccess(List<UpgradeInfoBean> upgradeInfoBeanList) {
                    // The size must be above 1 because index 1 is read; with fewer entries the
                    // label keeps its layout text, and any status suffix is appended to that text.
                    if (upgradeInfoBeanList.size() > 1) {
                        mTvOtaVersion.setText(getResources().getString(R.string.cur_firmware_version) + upgradeInfoBeanList.get(1).getCurrentVersion());
                    }
                    for (int i = 0; i < upgradeInfoBeanList.size(); i++) {
                        UpgradeInfoBean upgradeInfoBean = upgradeInfoBeanList.get(i);
                        if (upgradeInfoBean.getUpgradeStatus() == 1) {
                            //发现新版本
                            mTvOtaVersion.setText(mTvOtaVersion.getText().toString() + "   " + getResources().getString(R.string.new_firmware_version));
                            break;
                        } else if (upgradeInfoBean.getUpgradeStatus() == 2) {//正在升级
                            mTvOtaVersion.setText(getResources().getString(R.string.ota_tips2));
                            break;
                        }
                    }
                }

                @Override
                public void onFailure(String code, String error) {
                    // Unlike getOTAMsg, no waiting dialog is shown here, so a failure only
                    // produces a toast.
                    showOneToast(code + error);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Every back press returns the name currently on screen, renamed or not, with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("name", mTvName.getText().toString());
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    private void restoreFactory() {
        showWaitingDialog(R.string.restoring, true);
        // Resets whatever device Constant.mDevice holds; on success the screen closes through
        // finishActivity, and this path sets no result.
        Constant.mDevice.resetFactory(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                dismissWaitingDialog();
                showOneToast(error);
            }

            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                finishActivity();
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_device_info;
    }

}
