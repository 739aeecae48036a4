/*
 * Static shortcuts that write selection settings onto the image picker's single shared instance,
 * so a setting stays in place until it is changed again.
 */
package com.ixtevik.dserlife.utils;

import com.lzy.imagepicker.ImagePicker;

/**
 * Shortcuts to the shared ImagePicker settings.
 */
public final class ImagePickerHelper {

    private ImagePickerHelper() {
    }

    public static void setMultiMode(boolean multiMode) {
        ImagePicker.getInstance().setMultiMode(multiMode);
    }

    public static void setImagePickerLimit(int limit) {
        ImagePicker.getInstance().setSelectLimit(limit);
    }
}
