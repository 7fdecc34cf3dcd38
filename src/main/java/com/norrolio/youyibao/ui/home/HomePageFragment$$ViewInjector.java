/*
 * Binds the single advertisement image of a HomePageFragment and sends its clicks to imgClick;
 * reset clears that one field.
 */
package com.norrolio.youyibao.ui.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrolio.youyibao.R;

public class HomePageFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomePageFragment target, Object source) {
    View view;
    // The image view is both stored in a field and given the click listener, so one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.home_page_img, "field 'mHomePageImg' and method 'imgClick'");
    target.mHomePageImg = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.imgClick();
        }
      });
  }

  public static void reset(HomePageFragment target) {
    target.mHomePageImg = null;
  }
}
