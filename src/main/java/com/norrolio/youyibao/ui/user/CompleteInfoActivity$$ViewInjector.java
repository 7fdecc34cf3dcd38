/*
 * Binds the views of the CompleteInfoActivity layout into its eleven TextView fields and sends
 * clicks on eleven row views to its single onClick method. inject looks up each id in source
 * through the finder. It first casts and stores the text views, then attaches one listener per
 * row. reset later clears only the text view fields. inject must run after the layout is set,
 * because every lookup is required and fails when an id is missing.
 */
package com.norrolio.youyibao.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrolio.youyibao.R;

public class CompleteInfoActivity$$ViewInjector {
	/**
	 * Each findRequiredView call throws when the id is absent from source. The quoted description
	 * names the field or method, so the failure points at the binding that broke. The same local
	 * view variable is reused for every lookup.
	 */
	public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.ui.user.CompleteInfoActivity target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.user_name_txt, "field 'mUserNameTxt'");
		// The cast assumes the layout declares this id as a TextView or a subclass of it. Any
		// other widget type fails here with a ClassCastException.
		target.mUserNameTxt = (TextView) view;
		view = finder.findRequiredView(source, R.id.user_sex_txt, "field 'mUserSexTxt'");
		target.mUserSexTxt = (TextView) view;
		view = finder.findRequiredView(source, R.id.user_birthday_txt, "field 'mUserBirthdayTxt'");
		target.mUserBirthdayTxt = (TextView) view;
		view = finder.findRequiredView(source, R.id.user_email_txt, "field 'mUserEmailTxt'");
		target.mUserEmailTxt = (TextView) view;
		view = finder.findRequiredView(source, R.id.user_edu_txt, "field 'mUserEduTxt'");
		target.mUserEduTxt = (TextView) view;
		view = finder.findRequiredView(source, R.id.user_job_txt, "field 'mUserJobTxt'");
		target.mUserJobTxt = (TextView) view;
		view = finder.findRequiredView(source, R.id.user_wage_txt, "field 'mUserWageTxt'");
		target.mUserWageTxt = (TextView) view;
		view = finder.findRequiredView(source, R.id.user_hobby_txt, "field 'mUserHobbyTxt'");
		target.mUserHobbyTxt = (TextView) view;
		view = finder.findRequiredView(source, R.id.user_events_txt, "field 'mUserEventsTxt'");
		target.mUserEventsTxt = (TextView) view;
		view = finder.findRequiredView(source, R.id.user_address_txt, "field 'mUserAddressTxt'");
		target.mUserAddressTxt = (TextView) view;
		view = finder.findRequiredView(source, R.id.user_photocard_txt, "field 'mUserPhotocardTxt'");
		target.mUserPhotocardTxt = (TextView) view;
		// Clicks go to the row views, which are separate from the _txt views bound above. The
		// target's onClick tells the rows apart by view id.
		view = finder.findRequiredView(source, R.id.user_name, "method 'onClick'");
		// DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
		// tap opens one dialog or screen instead of two.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				// The clicked view is passed through unchanged, which is what lets one handler
				// serve all eleven rows.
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
		view = finder.findRequiredView(source, R.id.user_email, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.user_edu, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.user_job, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.user_wage, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.user_hobby, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.user_events, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.user_address, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.user_photocard, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Only the eleven fields are set to null. The click listeners attached by inject stay on their
	 * views.
	 */
	public static void reset(com.norrolio.youyibao.ui.user.CompleteInfoActivity target) {
		target.mUserNameTxt = null;
		target.mUserSexTxt = null;
		target.mUserBirthdayTxt = null;
		target.mUserEmailTxt = null;
		target.mUserEduTxt = null;
		target.mUserJobTxt = null;
		target.mUserWageTxt = null;
		target.mUserHobbyTxt = null;
		target.mUserEventsTxt = null;
		target.mUserAddressTxt = null;
		target.mUserPhotocardTxt = null;
	}
}
