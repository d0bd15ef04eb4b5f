/*
 * Stand-in for com.umeng.socialize.media.UMImage (the Umeng share SDK, which no package registry
 * serves): a picture attached to a share, here the thumbnail of a shared link.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    private Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public String toString() {
        return bitmap == null ? "no image" : bitmap.getWidth() + "x" + bitmap.getHeight() + " image";
    }
}
