/*
 * Binds the profile screen's four value displays to EditInfoActivity fields and routes clicks on
 * four row views to the one onClick method of the target. The rows that take clicks (user_photo,
 * user_name, user_sex, user_birthday) are separate views from the image and text views that show
 * their values. Only the display views are stored, and onClick tells the rows apart by the id of
 * the clicked view it receives. reset nulls the four fields and leaves the listeners attached.
 */
package com.norrolio.youyibao.ui.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrolio.youyibao.R;

public class EditInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.ui.member.EditInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_photo_img, "field 'mUserPhotoImg'");
    target.mUserPhotoImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.user_name_txt, "field 'mUserNameTxt'");
    target.mUserNameTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.user_sex_txt, "field 'mUserSexTxt'");
    target.mUserSexTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.user_birthday_txt, "field 'mUserBirthdayTxt'");
    target.mUserBirthdayTxt = (TextView) view;
    // This row view is looked up only to attach a listener. No field keeps it.
    view = finder.findRequiredView(source, R.id.user_photo, "method 'onClick'");
    // After a click is handled, further clicks are ignored until the main thread runs the
    // listener's posted reset, so a double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_sex, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_birthday, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  public static void reset(com.norrolio.youyibao.ui.member.EditInfoActivity target) {
    target.mUserPhotoImg = null;
    target.mUserNameTxt = null;
    target.mUserSexTxt = null;
    target.mUserBirthdayTxt = null;
  }
}
