/*
 * Screen for entering one ledger record of income, expense or debt and handing it to TallyDao. The
 * string field state picks the record kind: the toolbar title opens a popup menu that sets it to
 * "0" for income, "1" for expense or a debt value, and the debt toggle flips between "4" (我欠) and
 * "3" (欠我), showing or hiding the matching input blocks each time. The date label keeps its
 * display text and a year-month-day tag separately, and onClick reads the tag plus the title and
 * amount inputs that belong to the current state. After success, onRequestSuccess posts
 * TallyNotify on the bus and closes the screen.
 */
package com.norrolio.youyibao.ui.find;

import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.event.TallyNotify;
import com.norrolio.youyibao.model.TallyDao;

import java.util.Calendar;
import java.util.Date;

/**
 * 录入
 */
public class TallyCheckActivity extends ToolBarActivity {

    /**
     * Created with this activity as context when the activity object is constructed, before
     * onCreate runs; onClick hands each record to its jyb method.
     */
    TallyDao tallyDao = new TallyDao(this);

    @InjectView(R.id.tally_check_date)
    TextView mTallyCheckDate;
    @InjectView(R.id.tally_check_tag)
    ImageView mTallyCheckTag;
    @InjectView(R.id.tally_check_title)
    EditText mTallyCheckTitle;
    @InjectView(R.id.tally_check_amount)
    EditText mTallyCheckAmount;
    @InjectView(R.id.tally_check_date_toggle)
    TextView mTallyCheckToggle;
    @InjectView(R.id.tally_check_title1)
    EditText mTallyCheckTitle1;
    @InjectView(R.id.tally_check_amount1)
    EditText mTallyCheckAmount1;
    @InjectView(R.id.tally_check_title2)
    EditText mTallyCheckTitle2;
    @InjectView(R.id.tally_check_amount2)
    EditText mTallyCheckAmount2;
    @InjectView(R.id.tally_check_debt)
    RelativeLayout mTallyCheckDebt;
    @InjectView(R.id.tally_check_in_out)
    RelativeLayout mTallyCheckInOut;
    @InjectView(R.id.tally_check_tag1)
    ImageView mTallyCheckTag1;
    @InjectView(R.id.tally_debt1)
    LinearLayout mTallyDebt1;
    @InjectView(R.id.tally_check_tag2)
    ImageView mTallyCheckTag2;
    @InjectView(R.id.tally_debt2)
    LinearLayout mTallyDebt2;


    /**
     * Today's date, taken in onCreate with a 1-based month (January is 1); clickDate opens the
     * picker from these, and later picks do not change them.
     */
    int year, month, day;
    /**
     * Last popup built by popUpMyOverflow; the menu items dismiss it but keep the reference, and
     * the title listener checks it with isShowing.
     */
    PopupWindow popWind;
    /**
     * Only "0", "1", "3" and "4" are ever assigned, and onClick ignores any other value.
     */
    String state = "1";//默认为支出


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tally_check);
        ButterKnife.inject(this);

        TextView title = getmTitle();
        // Matches the initial state "1", so the title and state agree before the menu is used.
        title.setText("支出");
        title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bar_arrow, 0);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A showing popWind is dismissed and cleared rather than opening a second menu
                // over it; one already dismissed (by a menu item or a tap outside) opens anew.
                if (popWind == null || !popWind.isShowing()) {
                    popUpMyOverflow();
                } else {
                    popWind.dismiss();
                    popWind = null;
                }
            }
        });


        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so 1 is added to store the calendar month; for example, MONTH
        // 2 gives month 3 and the text 3月.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        mTallyCheckDate.setText(month + "月" + day + "日");
        // The tag, not the text, is what onClick sends as the date; month and day are not
        // zero-padded, so day 5 of month 3 gives a tag ending in -3-5.
        mTallyCheckDate.setTag(year + "-" + month + "-" + day);

    }


    @OnClick(R.id.tally_btn)
    public void onClick() {
        // Income and expense share the first title and amount inputs; the value of state itself
        // tells jyb which kind the record is.
        if (state.equals("0") || state.equals("1")) {//收支
            String date = (String) mTallyCheckDate.getTag();
            String title = mTallyCheckTitle.getText().toString();
            String amount = mTallyCheckAmount.getText().toString();

            // If either input is empty, a toast is shown and nothing is sent; the amount goes on
            // as raw text, with no number check here.
            if (StringUtils.isNull(title) || StringUtils.isNull(amount)) {
                MessageUtils.showShortToast(this, "信息不能为空");
            } else {
                tallyDao.jyb(date, amount, state, title);
                // Progress is shown only after jyb is called, and onRequestSuccess hides it again.
                showProgress(true);
            }
        } else if (state.equals("3")) { //欠我
            String date = (String) mTallyCheckDate.getTag();
            String title = mTallyCheckTitle2.getText().toString();
            String amount = mTallyCheckAmount2.getText().toString();

            if (StringUtils.isNull(title) || StringUtils.isNull(amount)) {
                MessageUtils.showShortToast(this, "信息不能为空");
            } else {
                tallyDao.jyb(date, amount, state, title);
                showProgress(true);
            }

        } else if (state.equals("4")) { //我欠
            String date = (String) mTallyCheckDate.getTag();
            String title = mTallyCheckTitle1.getText().toString();
            String amount = mTallyCheckAmount1.getText().toString();

            if (StringUtils.isNull(title) || StringUtils.isNull(amount)) {
                MessageUtils.showShortToast(this, "信息不能为空");
            } else {
                tallyDao.jyb(date, amount, state, title);
                showProgress(true);
            }
        }
    }

    @OnClick(R.id.tally_check_date)
    public void clickDate() {
        // onDateSet receives a 0-based month: month index 2, day 5 sets the text 3月5日 and a tag
        // ending in -3-5, the same format onCreate uses.
        DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                String tag = year + "-" + (month + 1) + "-" + day;
                mTallyCheckDate.setTag(tag);
                mTallyCheckDate.setText((month + 1) + "月" + day + "日");
            }
        }, year, month - 1, day);
        datePicker.show();
    }

    @OnClick(R.id.tally_check_date_toggle)
    public void toggle() {
        // Only "4" switches to 欠我 and the second block; every other state, "3" included, switches
        // to 我欠 and the first block.
        if (state.equals("4")) {
            mTallyCheckTag1.setVisibility(View.GONE);
            mTallyDebt1.setVisibility(View.GONE);
            mTallyCheckTag2.setVisibility(View.VISIBLE);
            mTallyDebt2.setVisibility(View.VISIBLE);
            state = "3";
            mTallyCheckToggle.setText("欠我");
        } else {
            mTallyCheckTag1.setVisibility(View.VISIBLE);
            mTallyDebt1.setVisibility(View.VISIBLE);
            mTallyCheckTag2.setVisibility(View.GONE);
            mTallyDebt2.setVisibility(View.GONE);
            state = "4";
            mTallyCheckToggle.setText("我欠");
        }


    }

    @Override
    public void onRequestSuccess(int requestCode) {
        // Hides the progress that onClick showed, then posts TallyNotify through Arad.bus to any
        // subscribers before this screen finishes.
        showProgress(false);

        Arad.bus.post(new TallyNotify());

        MessageUtils.showShortToast(this, "添加成功");
        finish();
    }

    //---------------------------------------------------------------
    // 弹窗
    public void popUpMyOverflow() {
        // initialize a pop up window type
        Rect rectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

        // Worked example: a visible frame top of 60 and a 168-pixel toolbar give a startY of 203.
        int startY = rectangle.top + getActionBarToolbar().getHeight() - 25;   //25为弹窗距离屏幕与本页面顶部的距离
        // With Gravity.RIGHT, the x offset counts from the right edge; a frame 1080 wide gives a
        // startMargin of 520.
        int startMargin = rectangle.width() / 2 - 20;   //20为弹窗距

        // Inflate parent layout-view of popup window
        View parentView = getLayoutInflater().inflate(R.layout.activity_tally_check, null);

        // Inflate the popup content
        View myOverflowView = getLayoutInflater().inflate(R.layout.tally_popup_selecter, null);

        // Each of the three items below dismisses popWind, sets the title text and switches
        // blocks; income and expense differ only in the title, the amount icon, the tag image and
        // state.
        TextView textView_in = (TextView) myOverflowView.findViewById(R.id.tally_popup_in);

        TextView textView_out = (TextView) myOverflowView.findViewById(R.id.tally_popup_out);

        TextView textView_debt = (TextView) myOverflowView.findViewById(R.id.tally_popup_debt);

        //---------------------------------------------------------------
        textView_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView title = getmTitle();
                title.setText("收入");
                popWind.dismiss();
                mTallyCheckAmount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_plus,0,0,0);
                mTallyCheckInOut.setVisibility(View.VISIBLE);
                mTallyCheckDebt.setVisibility(View.GONE);
                mTallyCheckToggle.setVisibility(View.GONE);
                mTallyCheckTag.setImageResource(R.drawable.ic_income);
                state = "0";//收入

            }
        });
        //---------------------------------------------------------------
        textView_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView title = getmTitle();
                title.setText("支出");
                popWind.dismiss();
                mTallyCheckAmount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_minus,0,0,0);
                mTallyCheckInOut.setVisibility(View.VISIBLE);
                mTallyCheckDebt.setVisibility(View.GONE);
                mTallyCheckToggle.setVisibility(View.GONE);
                mTallyCheckTag.setImageResource(R.drawable.ic_pay);
                state = "1";//支出

            }
        });
        //---------------------------------------------------------------
        textView_debt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView title = getmTitle();
                title.setText("欠款");
                popWind.dismiss();
                // Debt entry always starts in "我欠": toggle() from any other state shows the 我欠
                // label and block and sets state "4".
                state = "3";
                toggle();//我欠
                // The debt block is swapped in after toggle, so toggle's choice of debt sub-block
                // is already in place when the block appears.
                mTallyCheckInOut.setVisibility(View.GONE);
                mTallyCheckDebt.setVisibility(View.VISIBLE);
                mTallyCheckToggle.setVisibility(View.VISIBLE);

            }
        });
        //---------------------------------------------------------------
        popWind = new PopupWindow(myOverflowView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // empty background so that outside touches dismiss the popup
        popWind.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // make it outside touchable to dismiss the popup window
        popWind.setOutsideTouchable(true);
        // The constructor's last argument makes the popup focusable, so while it is shown it takes
        // focus, and the back key or an outside tap dismisses it.
        popWind.setAnimationStyle(android.R.style.Animation_Dialog);
        // show the pop up window like drop down menu
        popWind.showAtLocation(parentView, Gravity.TOP | Gravity.RIGHT, startMargin, startY);
    }

    //---------------------------------------------------------------

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {
        // The toolbar's left button acts as back and leaves without calling jyb; the true return
        // is read by ToolBarActivity.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        return true;
    }

}
