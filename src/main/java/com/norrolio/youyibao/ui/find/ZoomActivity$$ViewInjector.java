/*
 * Sets ZoomActivity's single image field from the zoom_imageView id on inject, failing if that
 * view is absent, and nulls the field again on reset.
 */
package com.norrolio.youyibao.ui.find;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class ZoomActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ZoomActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zoom_imageView, "field 'mZoomImageView'");
    target.mZoomImageView = (ImageView) view;
  }

  public static void reset(ZoomActivity target) {
    target.mZoomImageView = null;
  }
}
