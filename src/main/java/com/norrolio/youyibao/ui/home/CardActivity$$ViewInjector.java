/*
 * Connects CardActivity to its layout: inject fetches each required view by id, stores six of them
 * in the activity's fields and routes five clicks to its methods; reset nulls only those six
 * fields and leaves the listeners on the views.
 */
package com.norrolio.youyibao.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrolio.youyibao.R;

public class CardActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.ui.home.CardActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_name, "field 'mCardName'");
    target.mCardName = (TextView) view;
    view = finder.findRequiredView(source, R.id.card_number, "field 'mCardNumber'");
    target.mCardNumber = (TextView) view;
    // This view is both a field and a click target, so the cast and the listener share the same
    // lookup.
    view = finder.findRequiredView(source, R.id.card_acquire, "field 'mCardAcquire' and method 'obtainCard'");
    target.mCardAcquire = (Button) view;
    // A debouncing listener swallows a second tap that lands before the first click has been
    // handled, so a quick double tap on the acquire button runs obtainCard once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.obtainCard();
        }
      });
    view = finder.findRequiredView(source, R.id.card_info, "field 'mCardInfo'");
    target.mCardInfo = (TextView) view;
    // The message icon keeps a field as well as a click, because CardActivity hides it when the
    // loaded detail turns messages off.
    view = finder.findRequiredView(source, R.id.tell_message, "field 'tell_message' and method 'gotoMessage'");
    target.tell_message = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoMessage();
        }
      });
    view = finder.findRequiredView(source, R.id.get_youhuijuan, "field 'yhjLayout' and method 'yhjLingqu'");
    target.yhjLayout = (RelativeLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.yhjLingqu();
        }
      });
    // The business and bind views are only click targets, so no field is set here and reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.card_business, "method 'gotoBuiness'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoBuiness();
        }
      });
    view = finder.findRequiredView(source, R.id.card_bind, "method 'bind'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.bind();
        }
      });
  }

  public static void reset(com.norrolio.youyibao.ui.home.CardActivity target) {
    target.mCardName = null;
    target.mCardNumber = null;
    target.mCardAcquire = null;
    target.mCardInfo = null;
    target.tell_message = null;
    target.yhjLayout = null;
  }
}
