/*
 * Daily check-in screen that shows the user's avatar and points and draws the current month in a
 * display-only calendar. onCreate starts the check-in-days request and draws the month with today
 * selected. onRequestSuccess redraws the calendar with the returned days for code 1 and refreshes
 * the points for code 0.
 */
package com.norrolio.youyibao.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.support.picasso.CircleTransform;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.model.CheckInDao;
import com.norrolio.youyibao.ui.find.JiFenShopActivity;
import com.norrolio.youyibao.utils.Constants;
import com.squareup.timessquare.CalendarPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CheckInActivity extends ToolBarActivity {

	@InjectView(R.id.check_in_head)
	ImageView mCheckInHead;

	@InjectView(R.id.check_in_jifen)
	TextView mCheckInJifen;

	@InjectView(R.id.calendar_view)
	CalendarPickerView mCalendarView;

	Calendar firstDay;
	Calendar lastDay;

	CheckInDao dao = new CheckInDao(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.check_in_activity);
		ButterKnife.inject(this);

		// The avatar loads only when the user has an image path; the path is appended to the image
		// base URL and the image is cropped to a circle.
		if (!StringUtils.isNull(AppHolder.getInstance().user.getImage())) {

			Arad.imageLoader.load(Constants.IMAGE_URL + AppHolder.getInstance().user.getImage())
					.transform(new CircleTransform()).into(mCheckInHead);
		}
		mCheckInJifen.setText("积分" + AppHolder.getInstance().user.getScore());
		dao.requestCheckInDays();
		showProgress(true);

		// 日历范围为当前月
		firstDay = Calendar.getInstance();
		firstDay.add(Calendar.MONTH, 0);
		firstDay.set(Calendar.DAY_OF_MONTH, 1);
		lastDay = Calendar.getInstance();
		// Day max+1 is out of range, and the lenient Calendar rolls it to the first of the next
		// month, so June 31 becomes July 1 and the end bound falls just after the month's last
		// day.
		lastDay.set(Calendar.DAY_OF_MONTH, lastDay.getActualMaximum(Calendar.DAY_OF_MONTH) + 1);

		mCalendarView.init(firstDay.getTime(), lastDay.getTime()).inMode(CalendarPickerView.SelectionMode.MULTIPLE)
				.withSelectedDate(new Date()).displayOnly();

	}

	@Override
	public void onRequestSuccess(int requestCode) {

		showProgress(false);
		if (requestCode == 1) {
			// One Calendar is reused: each pass sets only the day of month and keeps the current
			// month, year and time of day, while getTime returns a fresh Date, so days 3 and 5
			// give the 3rd and 5th of this month.
			Calendar selectedDays = Calendar.getInstance();
			ArrayList<Date> dates = new ArrayList<Date>();
			for (int i = 0; i < dao.getCheckInDays().size(); i++) {
				selectedDays.set(Calendar.DAY_OF_MONTH, dao.getCheckInDays().get(i));
				dates.add(selectedDays.getTime());

			}
			// init runs again with the same bounds and replaces today's selection with the
			// checked-in dates.
			mCalendarView.init(firstDay.getTime(), lastDay.getTime()).inMode(CalendarPickerView.SelectionMode.MULTIPLE)
					.withSelectedDates(dates).displayOnly();

		} else if (requestCode == 0) {
			// Re-reads the score from AppHolder's user, so the new total appears only if that
			// object was updated before this callback.
			mCheckInJifen.setText("积分" + AppHolder.getInstance().user.getScore());
			MessageUtils.showShortToast(this, "签到成功");
		}
	}

	@OnClick(R.id.check_in_btn)
	void checkInBtn() {
		dao.checkIn();
		showProgress(true);
	}

	@Override
	public String setupToolBarTitle() {
		return "签到";
	}

	@Override
	public boolean setupToolBarLeftButton(ImageView leftButton) {
		leftButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		return true;
	}

	@Override
	public boolean setupToolBarRightButton(ImageView rightButton) {
		rightButton.setImageResource(R.drawable.ic_right_jifen);

		rightButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Intent intent = new Intent(CheckInActivity.this, JiFenShopActivity.class);
				startActivity(intent);
				AnimUtil.intentSlidIn(CheckInActivity.this);
			}
		});
		return true;
	}
}
