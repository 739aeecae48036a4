// Stand-in for lzy ImagePicker's CropImageView (only its Style enum is used).
package com.lzy.imagepicker.view;

/** Holder of the crop box shapes. */
public class CropImageView {
    /** Shape of the crop box. */
    public enum Style { RECTANGLE, CIRCLE }
}
