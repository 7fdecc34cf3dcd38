/*
 * Binds the views of a MemberInfoActivity to its fields and routes taps on its menu rows to its
 * clicks method. inject looks up each id in source through the ButterKnife finder, casts the view
 * and stores it on target. findRequiredView fails with an error naming the field or method when an
 * id is missing, rather than leaving a null. Ten views get a listener that forwards the tapped
 * view to target.clicks, which branches on the view id. reset nulls the eight view fields so the
 * views can be released, and leaves the listeners on their views.
 */
package com.norrolio.youyibao.ui.member;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrolio.youyibao.R;

public class MemberInfoActivity$$ViewInjector
{
  /**
   * source is where the views are searched, which is the activity itself when called through
   * ButterKnife.inject(this). target is final because the anonymous listeners below capture it.
   */
  public static void inject(ButterKnife.Finder finder, final MemberInfoActivity target, Object source)
  {
    target.mUserLevel = ((TextView)finder.findRequiredView(source, R.id.user_level, "field 'mUserLevel'"));
    target.mUserLevelValue = ((TextView)finder.findRequiredView(source, R.id.user_level_value, "field 'mUserLevelValue'"));
    target.mUserLevelProgressbar = ((ProgressBar)finder.findRequiredView(source, R.id.user_level_progressbar, "field 'mUserLevelProgressbar'"));
    target.mUserLevelV1 = ((TextView)finder.findRequiredView(source, R.id.user_level_v1, "field 'mUserLevelV1'"));
    target.mUserLevelV2 = ((TextView)finder.findRequiredView(source, R.id.user_level_v2, "field 'mUserLevelV2'"));
    target.mUserLevelV3 = ((TextView)finder.findRequiredView(source, R.id.user_level_v3, "field 'mUserLevelV3'"));
    target.mUserLevelV4 = ((TextView)finder.findRequiredView(source, R.id.user_level_v4, "field 'mUserLevelV4'"));
    target.mUserLevelV5 = ((TextView)finder.findRequiredView(source, R.id.user_level_v5, "field 'mUserLevelV5'"));
    // All ten listeners call the same clicks method. DebouncingOnClickListener drops taps that
    // arrive in quick succession, so a double tap does not start two activities.
    finder.findRequiredView(source, R.id.user_level_help, "method 'clicks'").setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.clicks(view);
      }
    });
    finder.findRequiredView(source, R.id.user_info, "method 'clicks'").setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.clicks(view);
      }
    });
    finder.findRequiredView(source, R.id.user_fav, "method 'clicks'").setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.clicks(view);
      }
    });
    finder.findRequiredView(source, R.id.user_foot, "method 'clicks'").setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.clicks(view);
      }
    });
    finder.findRequiredView(source, R.id.user_discuss, "method 'clicks'").setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.clicks(view);
      }
    });
    finder.findRequiredView(source, R.id.user_order, "method 'clicks'").setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.clicks(view);
      }
    });
    finder.findRequiredView(source, R.id.user_consume, "method 'clicks'").setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.clicks(view);
      }
    });
    finder.findRequiredView(source, R.id.user_refund, "method 'clicks'").setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.clicks(view);
      }
    });
    finder.findRequiredView(source, R.id.user_setting, "method 'clicks'").setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.clicks(view);
      }
    });
    finder.findRequiredView(source, R.id.login_btn_out, "method 'clicks'").setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.clicks(view);
      }
    });
  }

  /**
   * This must clear the same fields that inject assigns, or a view reference outlives the reset.
   */
  public static void reset(MemberInfoActivity target)
  {
    target.mUserLevel = null;
    target.mUserLevelValue = null;
    target.mUserLevelProgressbar = null;
    target.mUserLevelV1 = null;
    target.mUserLevelV2 = null;
    target.mUserLevelV3 = null;
    target.mUserLevelV4 = null;
    target.mUserLevelV5 = null;
  }
}
