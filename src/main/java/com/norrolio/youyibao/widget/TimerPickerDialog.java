/*
 * Shows a date picker above a 24-hour time picker in a scrolling dialog, both set from the start
 * time passed to the constructor. On OK it builds a Calendar from the pickers with seconds set to
 * 0 and passes its millisecond time to the listener. Cancel only closes the dialog.
 */
package com.norrolio.youyibao.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * 选择日期和时间的对话框，按确定时把选中的时刻（毫秒）交给 OnDateTimeSetListener
 */
public class TimerPickerDialog extends AlertDialog {

	public interface OnDateTimeSetListener {
		void OnDateTimeSet(AlertDialog dialog, long date);
	}

	private DatePicker datePicker;
	private TimePicker timePicker;
	private OnDateTimeSetListener listener;

	public TimerPickerDialog(Context context, long date) {
		super(context);
		Calendar c = Calendar.getInstance();
		// Seeds both pickers. For example, a start time of 14:35:20 shows 14:35, and the 20
		// seconds are dropped on OK.
		c.setTimeInMillis(date);

		datePicker = new DatePicker(context);
		// A null listener means picker changes are not watched; the values are read only when OK
		// is pressed.
		datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null);
		timePicker = new TimePicker(context);
		timePicker.setIs24HourView(true);
		timePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(c.get(Calendar.MINUTE));

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(datePicker);
		layout.addView(timePicker);
		// Wrapped in a ScrollView so both pickers stay reachable on short screens.
		ScrollView scrollView = new ScrollView(context);
		scrollView.addView(layout);
		setView(scrollView);

		setTitle("选择时间");
		setButton(BUTTON_POSITIVE, "确定", new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Calendar c = Calendar.getInstance();
				// The six-field set leaves the milliseconds taken from getInstance(), so the
				// result is not a whole second.
				c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
						timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
				// listener is read only here, so it must be set before OK is pressed, or this call
				// throws NullPointerException.
				listener.OnDateTimeSet(TimerPickerDialog.this, c.getTimeInMillis());
			}
		});
		// With a null listener, Cancel simply closes the dialog.
		setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
	}

	public void setOnDateTimeSetListener(OnDateTimeSetListener listener) {
		this.listener = listener;
	}
}
