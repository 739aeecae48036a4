/*
 * Adapts the image picker's loader interface to Glide: both display methods load the file at the
 * given path into the view and ignore the size hints, and clearing the cache empties Glide's
 * memory cache.
 */
package com.ixtevik.dserlife.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixtevik.dserlife.MyApplication;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * ImagePicker's image loader, through Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(new File(path)).into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(new File(path)).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Uses the application-wide instance because no activity is passed to this method.
        Glide.get(MyApplication.application).clearMemory();
    }
}
