/*
 * Shows the signed-in user's nickname and avatar from the Tuya user object and lets the user
 * change both. Tapping the avatar row opens a dialog offering camera or album; either choice
 * starts ImageGridActivity for a result. onActivityResult then passes the first chosen image path
 * to uploadHead, which compresses it with Luban into the app files directory and uploads the
 * result through the Tuya SDK. Tapping the nickname row opens an input dialog whose confirm
 * renames the user on the server and, on success, updates the label and the cached user. Both
 * dialogs are built on the first tap and reused afterwards.
 */
package com.ixtevik.dserlife.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.BaseActivity;
import com.ixtevik.dserlife.utils.ImagePickerHelper;
import com.ixtevik.dserlife.widget.ModifyDialog;
import com.ixtevik.dserlife.widget.TakePhotoDialog;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PersonInfoActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    public static final int IMAGE_PICKER = 1000;
    /**
     * Request codes for the camera and album launches; both results take the same path in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_TAKEPHOTO = 10001;
    private static final int REQUEST_CODE_ALBUM = 10002;

    private TakePhotoDialog dialog;
    private ModifyDialog modifyDialog;

    /**
     * Target directory for compressed avatars. onCreate sets it to the private files directory
     * before any click can reach uploadHead.
     */
    private String downPath = "";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitlebar.leftExit(this);
        downPath = getFilesDir().getPath();
        initUser();
    }

    @OnClick({R.id.layout_head, R.id.layout_nickname})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_head:
                // Built on the first tap and kept, so later taps reuse the same dialog and its
                // listener.
                if (dialog == null) {
                    dialog = new TakePhotoDialog(this, new TakePhotoDialog.OnSelectListener() {
                        @Override
                        public void clickSelectTakePhoto() {
                            takePhoto();
                        }

                        @Override
                        public void clickSelectLocal() {
                            openAlbum();
                        }
                    });
                }
                dialog.show();
                break;
            case R.id.layout_nickname:
                if(modifyDialog == null){
                    modifyDialog = new ModifyDialog(PersonInfoActivity.this, R.string.modify_name, new ModifyDialog.OnSelectListener() {
                        @Override
                        public void confirm(String content) {
                            // TextUtils.isEmpty also treats null as empty. Empty input leaves the
                            // dialog open with a toast; a single space is not empty and is sent as
                            // is.
                            if(TextUtils.isEmpty(content)){
                                showOneToast(R.string.name_not_null);
                                return;
                            }
                            modifyDialog.dismiss();
                            showWaitingDialog(R.string.uploading,true);
                            // The label and the cached user change only after the server accepts
                            // the new name. A failure leaves both showing the old name and shows
                            // the error code followed by the message.
                            TuyaHomeSdk.getUserInstance().reRickName(content, new IReNickNameCallback() {
                                @Override
                                public void onSuccess() {
                                    dismissWaitingDialog();
                                    mTvName.setText(content);
                                    // Writing the name into the cached user keeps later
                                    // getNickName reads, such as initUser on the next visit, in
                                    // step without a refetch.
                                    TuyaHomeSdk.getUserInstance().getUser().setNickName(content);
                                }

                                @Override
                                public void onError(String code, String error) {
                                    dismissWaitingDialog();
                                    showOneToast(code + error);
                                }
                            });
                        }
                    });
                }
                modifyDialog.show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initUser() {
        mTvName.setText(TuyaHomeSdk.getUserInstance().getUser().getNickName());

        // A missing or empty head picture URL falls back to the bundled default image without a
        // crop. A URL is loaded and cropped to a circle.
        if(TextUtils.isEmpty(TuyaHomeSdk.getUserInstance().getUser().getHeadPic()))
            Glide.with(this).load(R.mipmap.main_account).into(mIvHead);
        else
            Glide.with(this).load(TuyaHomeSdk.getUserInstance().getUser().getHeadPic())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvHead);
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        // Multi-select mode with a limit of one, so the returned list holds at most one image.
        ImagePickerHelper.setMultiMode(true);
        ImagePickerHelper.setImagePickerLimit(1);
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        // The boolean "TAKE" extra marks this launch as the camera route. The helper settings that
        // openAlbum changes are left as they are.
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, REQUEST_CODE_TAKEPHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result that carries data starts an upload, whatever its request or result code; a
        // result with null data does nothing. Only the first item in the list is used.
        if(data != null){
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            // The waiting dialog opened here is closed by each outcome of uploadHead: compression
            // failure, upload success and upload failure.
            showWaitingDialog(R.string.uploading,true);
            uploadHead(images.get(0).path);
        }
    }

    /**
     * 压缩头像并上传
      */
    private void uploadHead(String path) {
        File file = new File(path);

        // ignoreBy(100) makes Luban pass files under 100 KB through uncompressed, so an 80 KB
        // photo is uploaded as it is. launch runs asynchronously and reports through the listener
        // below.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(downPath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File targetFile) {
                        Log.i("Robin","压缩成功");
                        // 调用涂鸦接口上传至涂鸦服务器
                        TuyaHomeSdk.getUserInstance().uploadUserAvatar(targetFile, new IBooleanCallback() {
                            @Override
                            public void onSuccess() {
                                dismissWaitingDialog();
                                Log.i("Robin","上传成功");
                                // The avatar is refreshed from the local compressed file rather
                                // than a server URL, so the new picture shows without a download.
                                Glide.with(PersonInfoActivity.this).load(targetFile.getAbsoluteFile())
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvHead);
                            }

                            @Override
                            public void onError(String code, String error) {
                                // An upload error only closes the dialog and writes a log line, so
                                // the old avatar stays in place.
                                dismissWaitingDialog();
                                Log.i("Robin","上传失败"+code+error);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure closes the dialog, shows the exception message in
                        // a toast, and uploads nothing.
                        Log.i("Robin","压缩失败"+e.getMessage());
                        dismissWaitingDialog();
                        showOneToast("压缩失败"+e.getMessage());
                    }
                }).launch();
    }
}
