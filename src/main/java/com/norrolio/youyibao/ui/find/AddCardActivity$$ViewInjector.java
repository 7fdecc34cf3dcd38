/*
 * Binds the add-card screen's views to AddCardActivity. inject looks up seven views by id in
 * source, casts each to its widget type and stores it in the matching field. It also wires the two
 * image views and the upload button to the activity's single onClick. reset nulls those same
 * fields, so it must only follow inject, and any of these fields read after it is null.
 */
package com.norrolio.youyibao.ui.find;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrolio.youyibao.R;

public class AddCardActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.ui.find.AddCardActivity target, Object source) {
    View view;
    // The quoted text names the field in the error ButterKnife raises when the id is missing, so
    // every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.edit_title, "field 'mEditTitle'");
    target.mEditTitle = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.edit_cardNum, "field 'mEditCardNum'");
    target.mEditCardNum = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.edit_card_mark, "field 'mEditCardMark'");
    target.mEditCardMark = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.add_card_img_z, "field 'mAddCardImgZ' and method 'onClick'");
    target.mAddCardImgZ = (android.widget.ImageView) view;
    // Clicks pass through a debouncing listener, so a rapid second tap is dropped before reaching
    // onClick. All three clickable views share that one handler, which tells them apart by view
    // id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_card_img_f, "field 'mAddCardImgF' and method 'onClick'");
    target.mAddCardImgF = (android.widget.ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_card_btn, "field 'mAddCardBtn' and method 'onClick'");
    target.mAddCardBtn = (android.widget.Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_card_recommended, "field 'mAddCardRecom'");
    target.mAddCardRecom = (android.widget.TextView) view;
  }

  public static void reset(com.norrolio.youyibao.ui.find.AddCardActivity target) {
    target.mEditTitle = null;
    target.mEditCardNum = null;
    target.mEditCardMark = null;
    target.mAddCardImgZ = null;
    target.mAddCardImgF = null;
    target.mAddCardBtn = null;
    target.mAddCardRecom = null;
  }
}
