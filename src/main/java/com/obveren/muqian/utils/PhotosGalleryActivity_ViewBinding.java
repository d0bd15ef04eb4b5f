/*
 * Fills the gallery activity's five bound view fields from a source view and clears them again on
 * unbind. The constructor looks up each id with Utils.findRequiredViewAsType, which requires the
 * view to exist with the given type. unbind nulls the same fields and then the stored target.
 */
package com.obveren.muqian.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.muqian.R;

public class PhotosGalleryActivity_ViewBinding<T extends PhotosGalleryActivity> implements Unbinder {
  /**
   * Set by the constructor; null means the bindings were already cleared, so a second unbind
   * throws IllegalStateException.
   */
  protected T target;

  @UiThread
  public PhotosGalleryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.photosViewPage = Utils.findRequiredViewAsType(source, R.id.photos_viewPage, "field 'photosViewPage'", ViewPager.class);
    target.photosPage = Utils.findRequiredViewAsType(source, R.id.photos_page, "field 'photosPage'", TextView.class);
    target.galleryBack = Utils.findRequiredViewAsType(source, R.id.gallery_back, "field 'galleryBack'", ImageView.class);
    target.galleryDelete = Utils.findRequiredViewAsType(source, R.id.gallery_delete, "field 'galleryDelete'", TextView.class);
    target.galleryOk = Utils.findRequiredViewAsType(source, R.id.gallery_ok, "field 'galleryOk'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photosViewPage = null;
    target.photosPage = null;
    target.galleryBack = null;
    target.galleryDelete = null;
    target.galleryOk = null;

    this.target = null;
  }
}
