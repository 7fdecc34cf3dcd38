/*
 * Binds MemberFragment's views and click handlers from a view hierarchy. inject looks up each
 * required view by id and stores it in the fragment's field. For clickable ids it also attaches a
 * debounced listener that calls the matching fragment method. reset later nulls the stored fields,
 * so inject must run before any field is read.
 */
package com.norrolio.youyibao.ui.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrolio.youyibao.R;

public class MemberFragment$$ViewInjector {
  /**
   * Every lookup goes through the finder, so source is whatever the finder resolves ids against.
   * The text passed with each id names the field or method that needs it, and ButterKnife uses it
   * in the error it throws when a required view is absent.
   */
  public static void inject(ButterKnife.Finder finder, final MemberFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.member_head, "field 'mMemberHead'");
    target.mMemberHead = (ImageView) view;
    view = finder.findRequiredView(source, R.id.member_name, "field 'mMemberName'");
    target.mMemberName = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_jifen, "field 'mMemberJifen'");
    target.mMemberJifen = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_search, "field 'mMemberSearch'");
    target.mMemberSearch = (EditText) view;
    view = finder.findRequiredView(source, R.id.member_card_list, "field 'mMemberCardList'");
    target.mMemberCardList = (ListView) view;
    // This id both fills a field and gets a click handler; DebouncingOnClickListener filters out
    // rapid repeat clicks, so one quick double tap leads to one categoryClick call.
    view = finder.findRequiredView(source, R.id.member_category, "field 'mMemberCategory' and method 'categoryClick'");
    target.mMemberCategory = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.categoryClick();
        }
      });
    view = finder.findRequiredView(source, R.id.member_search_text, "field 'mMemberSearchText' and method 'searchClick'");
    target.mMemberSearchText = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.searchClick();
        }
      });
    view = finder.findRequiredView(source, R.id.member_nearby, "field 'mMemberNearby' and method 'nearByClick'");
    target.mMemberNearby = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.nearByClick();
        }
      });
    view = finder.findRequiredView(source, R.id.member_search_rl, "field 'mMemberSearchRl'");
    target.mMemberSearchRl = (RelativeLayout) view;
    // The info row and cancel button are only wired to methods and never stored, which is why
    // reset has no field to clear for them.
    view = finder.findRequiredView(source, R.id.member_info_rl, "method 'memberInfoClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.memberInfoClick();
        }
      });
    view = finder.findRequiredView(source, R.id.member_cancel, "method 'cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cancel();
        }
      });
  }

  /**
   * Clears only the nine view fields; the listeners attached in inject are not removed and still
   * reference the fragment.
   */
  public static void reset(MemberFragment target) {
    target.mMemberHead = null;
    target.mMemberName = null;
    target.mMemberJifen = null;
    target.mMemberSearch = null;
    target.mMemberCardList = null;
    target.mMemberCategory = null;
    target.mMemberSearchText = null;
    target.mMemberNearby = null;
    target.mMemberSearchRl = null;
  }
}
