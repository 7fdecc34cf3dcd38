/*
 * Checks daily check-in on CheckInActivity against the test server's user 1, placed on AppHolder
 * before the activity is built. The first tap adds points on screen and in the stored user. A
 * second tap on the same day is refused and leaves the score unchanged. A newly built activity
 * then marks today on its calendar.
 */
package com.norrolio.youyibao.ui.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.AppTestCase;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.User;
import com.squareup.timessquare.CalendarPickerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

public class CheckInTest extends AppTestCase {

	/**
	 * Counts the days marked on the calendar, taken from its selected dates.
	 */
	private static int checkedDays(CheckInActivity a) {
		return ((CalendarPickerView) a.findViewById(R.id.calendar_view)).getSelectedDates().size();
	}

	@Test
	public void checkInOnceADayAddsPointsAndMarksTheDay() throws Exception {
		AppHolder.getInstance().user = JsonUtil.node2pojo(server.find("users", "1"), User.class);
		final CheckInActivity a = Robolectric.buildActivity(CheckInActivity.class).setup().get();
		TextView score = (TextView) a.findViewById(R.id.check_in_jifen);
		assertEquals("积分120", score.getText().toString());
		// No day is marked before the first check-in.
		waitUntil(() -> checkedDays(a) == 0);

		click(a, R.id.check_in_btn);
		waitForToast("签到成功");
		// One check-in adds 5 points here, from 120 to 125, both on screen and on the server.
		assertEquals("积分125", score.getText().toString());
		assertEquals(125, server.find("users", "1").get("score").asInt());

		click(a, R.id.check_in_btn);
		waitForToast("今天已经签到过了");
		assertEquals(125, server.find("users", "1").get("score").asInt());

		// 再打开时日历标出今天
		final CheckInActivity b = Robolectric.buildActivity(CheckInActivity.class).setup().get();
		// The calendar is read only after the toolbar progress view is gone, so the marked dates
		// have been loaded.
		waitUntil(() -> b.findViewById(R.id.toolbar_progress).getVisibility() == View.GONE);
		assertEquals(1, checkedDays(b));
		Calendar day = Calendar.getInstance();
		day.setTime(((CalendarPickerView) b.findViewById(R.id.calendar_view)).getSelectedDate());
		// Only the day of the month is compared with the current date.
		assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), day.get(Calendar.DAY_OF_MONTH));
	}
}
