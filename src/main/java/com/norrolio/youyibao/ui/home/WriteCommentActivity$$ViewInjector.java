/*
 * Binds the write-comment screen's rating bar, text box, checkbox and four image slots to fields
 * of WriteCommentActivity, and sends a click on each slot to that slot's upload method. inject
 * finds each view in source, casts it to the field's widget type and stores it. For the images,
 * the listener is attached to the view that was just assigned, so each slot calls only its own
 * method. reset nulls the same seven fields and leaves the listeners in place.
 */
package com.norrolio.youyibao.ui.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrolio.youyibao.R;

public class WriteCommentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.ui.home.WriteCommentActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the layout has no view with this id, so
    // a renamed id breaks here and not later with a null field.
    view = finder.findRequiredView(source, R.id.write_comment_rate, "field 'mWriteCommentRate'");
    target.mWriteCommentRate = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.write_comment_txt, "field 'mWriteCommentTxt'");
    target.mWriteCommentTxt = (EditText) view;
    view = finder.findRequiredView(source, R.id.pingjianiming, "field 'cb'");
    target.cb = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.write_comment_img1, "field 'mWriteCommentImg1' and method 'uploadImg1'");
    target.mWriteCommentImg1 = (ImageView) view;
    // DebouncingOnClickListener ignores clicks until the main thread runs the runnable it posts
    // after a click, so clicks delivered together open one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.uploadImg1();
      }
    });
    view = finder.findRequiredView(source, R.id.write_comment_img2, "field 'mWriteCommentImg2' and method 'uploadImg2'");
    target.mWriteCommentImg2 = (ImageView) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.uploadImg2();
      }
    });
    view = finder.findRequiredView(source, R.id.write_comment_img3, "field 'mWriteCommentImg3' and method 'uploadImg3'");
    target.mWriteCommentImg3 = (ImageView) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.uploadImg3();
      }
    });
    view = finder.findRequiredView(source, R.id.write_comment_img4, "field 'mWriteCommentImg4' and method 'uploadImg4'");
    target.mWriteCommentImg4 = (ImageView) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.uploadImg4();
      }
    });
  }

  /**
   * Clears only the fields that inject set. The click listeners stay on the views, and they still
   * hold the target.
   */
  public static void reset(com.norrolio.youyibao.ui.home.WriteCommentActivity target) {
    target.mWriteCommentRate = null;
    target.mWriteCommentTxt = null;
    target.cb = null;
    target.mWriteCommentImg1 = null;
    target.mWriteCommentImg2 = null;
    target.mWriteCommentImg3 = null;
    target.mWriteCommentImg4 = null;
  }
}
