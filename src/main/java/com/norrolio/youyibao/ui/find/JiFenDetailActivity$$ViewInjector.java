/*
 * Binds the detail screen's image, title, content, score and button views to the activity's fields
 * by their ids, and routes clicks on the button to duihuan; reset clears the same five fields.
 */
package com.norrolio.youyibao.ui.find;

import android.view.View;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class JiFenDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.ui.find.JiFenDetailActivity target, Object source) {
    View view;
    // The string names the field in the error that findRequiredView raises when the id is missing
    // from source, and the cast on the next line assumes the layout's view has that type.
    view = finder.findRequiredView(source, R.id.jf_img, "field 'mJfImg'");
    target.mJfImg = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.jf_title, "field 'mJfTitle'");
    target.mJfTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.jf_content, "field 'mJfContent'");
    target.mJfContent = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.jf_score, "field 'mJfScore'");
    target.mJfScore = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.jf_btn, "field 'mJfBtn' and method 'duihuan'");
    target.mJfBtn = (android.widget.Button) view;
    ((View)view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // DebouncingOnClickListener ignores clicks that follow another too closely, so a quick
        // double tap calls duihuan only once.
        @Override public void doClick(
          android.view.View p0
        ) {
          target.duihuan();
        }
      });
  }

  /**
   * Sets every field that inject filled back to null, so the activity stops holding the views.
   */
  public static void reset(com.norrolio.youyibao.ui.find.JiFenDetailActivity target) {
    target.mJfImg = null;
    target.mJfTitle = null;
    target.mJfContent = null;
    target.mJfScore = null;
    target.mJfBtn = null;
  }
}
