// Stand-in for lzy ImagePicker's ImageItem.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** A picked image. */
public class ImageItem implements Serializable {
    /** Absolute path of the image file. */
    public String path;
}
