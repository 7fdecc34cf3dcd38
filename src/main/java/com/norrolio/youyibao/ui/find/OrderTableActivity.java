/*
 * Collects a table booking and pays for it through AliPay. onCreate reads title, money and id from
 * the intent, stores the id on the DAO's food and wires the two sex radio groups to mysex and
 * othersex. onClick opens a number picker or a time picker, which write their choice into the
 * people and time fields. On the submit button it checks a phone, joins the form into one
 * comma-separated string and calls orderFoodDao.pay. When a request reports code 2,
 * onRequestSuccess starts AliPay for the intent's money, and the AliPay success callback reports
 * back to the DAO.
 */
package com.norrolio.youyibao.ui.find;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.android.app.AliPay;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.model.OrderFoodDao;
import com.norrolio.youyibao.widget.NumberPickerDialog;
import com.norrolio.youyibao.widget.TimerPickerDialog;

import java.text.SimpleDateFormat;

public class OrderTableActivity extends ToolBarActivity {

    @InjectView(R.id.table_title)
    TextView mTableTitle;
    @InjectView(R.id.order_people)
    TextView mOrderPeople;
    @InjectView(R.id.order_time)
    TextView mOrderTime;
    @InjectView(R.id.order_your_name)
    EditText mOrderYourName;
    @InjectView(R.id.order_sex_boy)
    RadioButton mOrderSexBoy;
    @InjectView(R.id.order_sex_girl)
    RadioButton mOrderSexGirl;
    @InjectView(R.id.order_sex_rg)
    RadioGroup mOrderSexRg;
    @InjectView(R.id.order_your_phone)
    EditText mOrderYourPhone;
    @InjectView(R.id.order_for_other)
    ToggleButton mOrderForOther;
    @InjectView(R.id.order_other_name)
    EditText mOrderOtherName;
    @InjectView(R.id.order_sex_boy2)
    RadioButton mOrderSexBoy2;
    @InjectView(R.id.order_sex_girl2)
    RadioButton mOrderSexGirl2;
    @InjectView(R.id.order_sex_rg2)
    RadioGroup mOrderSexRg2;
    @InjectView(R.id.order_other_phone)
    EditText mOrderOtherPhone;


    OrderFoodDao orderFoodDao = new OrderFoodDao(this);
    /**
     * Amount passed to AliPay; it comes from the intent's "money" extra and is 0 when that extra
     * is absent.
     */
    double money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_table);
        ButterKnife.inject(this);

        mTableTitle.setText(getIntent().getStringExtra("title"));
        money = getIntent().getDoubleExtra("money", 0);
        String id = getIntent().getStringExtra("id");
        // Sets the id on the DAO's food object before any request is made.
        orderFoodDao.getFood().setId(id);

        mOrderSexRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known ids change mysex; any other id leaves it as it was.
                if (checkedId == R.id.order_sex_boy) {
                    mysex = "男";
                } else if (checkedId == R.id.order_sex_girl) {
                    mysex = "女";
                }
            }
        });

        mOrderSexRg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Unlike the first group, every id other than order_sex_boy2, including -1 when
                // the group is cleared, sets 女.
                if (checkedId == R.id.order_sex_boy2) {
                    othersex = "男";
                } else {
                    othersex = "女";
                }
            }
        });
    }

    // Both start as 男, the choice the layout checks at first; the listeners above track changes.
    String mysex = "男";
    String othersex = "男";

    @OnClick({R.id.order_people, R.id.order_time, R.id.order_btn})
    public void onClick(View view) {
        // Declared here but only assigned in the order_btn branch.
        String otherSign;
        String peopleNum;
        String time;
        String myinfo;
        String otherinfo;
        switch (view.getId()) {
            case R.id.order_people:
                showNumberDialog();
                break;
            case R.id.order_time:
                showDialog();
                break;
            case R.id.order_btn:
                boolean isOther = mOrderForOther.isChecked();

                // Only the phone of the party the toggle selects is required: when ordering for
                // someone else the other phone must be set, otherwise the user's own; an empty one
                // shows a toast and returns without sending anything.
                if (isOther) {
                    otherSign = "1";
                    String otherPhone = mOrderOtherPhone.getText().toString();
                    if (StringUtils.isNull(otherPhone)) {
                        MessageUtils.showShortToast(this, "号码不能为空");
                        return;
                    }
                } else {
                    otherSign = "0";
                    String yourPhone = mOrderYourPhone.getText().toString();
                    if (StringUtils.isNull(yourPhone)) {
                        MessageUtils.showShortToast(this, "号码不能为空");
                        return;
                    }
                }

                peopleNum = mOrderPeople.getText().toString();
                time = mOrderTime.getText().toString();

                // Each party becomes name@sex@phone; blank fields stay as empty text, so an empty
                // other party gives "@男@".
                myinfo = mOrderYourName.getText().toString() + "@" + mysex + "@" + mOrderYourPhone.getText().toString();
                otherinfo = mOrderOtherName.getText().toString() + "@" + othersex + "@"
                        + mOrderOtherPhone.getText().toString();

                // Five comma-joined parts, e.g. not for another person, 4 people: "0,4人,<MM-dd
                // HH:mm>,name@男@phone,@男@". peopleNum and time are the fields' texts as shown, so
                // they keep the 人 suffix and the picker's format.
                String content = otherSign + "," + peopleNum + "," + time + "," + myinfo + "," + otherinfo;
                // Sends "1" as the first argument and an empty amount; the price is only used
                // later, when AliPay starts.
                orderFoodDao.pay("1", content, "");
                break;
        }

    }

    @Override
    public void onRequestSuccess(int requestCode) {
        if (requestCode == 2) {
            // The amount is the intent's money as a decimal string, e.g. 50.0 becomes "50.0".
            aliPay.pay("订座", "订座", "" + money);
        }
    }


    AliPay aliPay = new AliPay(this) {

        @Override
        public void paySuccess(String result) {
            orderFoodDao.paySuccess();
        }
    };


    void showNumberDialog() {
        // Removes any fragment already tagged "dialog" and commits that removal on the back stack
        // before the new picker is shown under the same tag, so only one picker holds the tag.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        ft.commit();

        final NumberPickerDialog dialog = NumberPickerDialog.newInstance();
        dialog.show(getSupportFragmentManager(), "dialog");

        // The listener is attached after show(); it writes the picked value with 人 appended, e.g.
        // 4 becomes "4人".
        dialog.setPositiveOnClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                mOrderPeople.setText(dialog.getValue() + "人");
            }
        });
    }

    public void showDialog() {
        // The picker starts at the current time in milliseconds; the chosen time comes back as
        // millis and is formatted for the field.
        TimerPickerDialog dialog = new TimerPickerDialog(this, System.currentTimeMillis());
        dialog.setOnDateTimeSetListener(new TimerPickerDialog.OnDateTimeSetListener() {
            @Override
            public void OnDateTimeSet(AlertDialog dialog, long date) {
                mOrderTime.setText(getStringDate(date));
            }
        });

        dialog.show();
    }

    public static String getStringDate(Long date) {
        // DateFormat.format accepts a Number as epoch millis, so the Long is formatted directly as
        // month-day hour:minute in the default time zone, without a year.
        SimpleDateFormat formatter = new java.text.SimpleDateFormat("MM-dd HH:mm");
        return formatter.format(date);
    }

    @Override
    public String setupToolBarTitle() {
        return "在线订座";
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {

        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        return true;
    }
}
