// Stand-in for lzy ImagePicker's ImageGridActivity.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Picks one image: a grid of the pictures in the public Pictures folder (newest first), or with the boolean extra
 * "TAKE" a photo from the camera saved there. The result carries "extra_result_items", a list of one ImageItem.
 */
public class ImageGridActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;
    private File mPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (getIntent().getBooleanExtra("TAKE", false)) {
            dir.mkdirs();
            mPhoto = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            // The camera gets a file:// URI, which the default policy forbids from Android 7 on.
            StrictMode.VmPolicy policy = StrictMode.getVmPolicy();
            StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPhoto)), REQUEST_CAMERA);
            StrictMode.setVmPolicy(policy);
            return;
        }
        // Only files directly in the Pictures folder are listed, not its subfolders, whereas the
        // library's grid reads every image from the media store, grouped by folder.
        File[] files = dir.listFiles((d, name) -> name.toLowerCase(Locale.ROOT).matches(".+\\.(jpe?g|png|webp|gif|bmp)"));
        List<File> images = files == null ? new ArrayList<>() : Arrays.asList(files);
        Collections.sort(images, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = (ImageView) convertView;
                if (view == null) {
                    view = new ImageView(ImageGridActivity.this);
                    view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                ImagePicker.getInstance().getImageLoader()
                        .displayImage(ImageGridActivity.this, images.get(position).getPath(), view, size, size);
                return view;
            }
        });
        // A tap returns the image at once, even if multi-select or cropping was asked for, while
        // the library's grid would honour those settings.
        grid.setOnItemClickListener((parent, view, position, id) -> finishWith(images.get(position)));
        TextView empty = new TextView(this);
        empty.setText("No pictures");
        empty.setGravity(Gravity.CENTER);
        FrameLayout root = new FrameLayout(this);
        root.addView(grid);
        root.addView(empty);
        grid.setEmptyView(empty);
        setContentView(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            finishWith(mPhoto);
        } else {
            finish();
        }
    }

    private void finishWith(File image) {
        ImageItem item = new ImageItem();
        item.path = image.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The result comes back with RESULT_OK, whereas the library's picker uses its own result
        // code, so callers must check for RESULT_OK with this stub.
        setResult(RESULT_OK, new Intent().putExtra("extra_result_items", items));
        finish();
    }
}
