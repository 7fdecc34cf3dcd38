/*
 * Profile completion screen. Each of eleven rows opens an editor for one field, and the chosen
 * value is written into the matching TextView. Free-text fields go through ChangeNameActivity with
 * a hint and a request code from 0 to 6, and onActivityResult maps the reply back to a view by
 * that code. Sex and education use single-choice dialogs, and the two dates use date pickers. The
 * TextViews themselves hold the form state: the toolbar's right button reads them back and passes
 * them to UserDao.completeUserInfo. When the base class reports request 5 as successful, the
 * screen shows a toast, opens LoginActivity and finishes.
 */
package com.norrolio.youyibao.ui.user;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.model.UserDao;
import com.norrolio.youyibao.ui.member.ChangeNameActivity;

public class CompleteInfoActivity extends ToolBarActivity {

    @InjectView(R.id.user_name_txt)
    TextView mUserNameTxt;
    @InjectView(R.id.user_sex_txt)
    TextView mUserSexTxt;
    @InjectView(R.id.user_birthday_txt)
    TextView mUserBirthdayTxt;
    @InjectView(R.id.user_email_txt)
    TextView mUserEmailTxt;
    @InjectView(R.id.user_edu_txt)
    TextView mUserEduTxt;
    @InjectView(R.id.user_job_txt)
    TextView mUserJobTxt;
    @InjectView(R.id.user_wage_txt)
    TextView mUserWageTxt;
    @InjectView(R.id.user_hobby_txt)
    TextView mUserHobbyTxt;
    @InjectView(R.id.user_events_txt)
    TextView mUserEventsTxt;
    @InjectView(R.id.user_address_txt)
    TextView mUserAddressTxt;
    @InjectView(R.id.user_photocard_txt)
    TextView mUserPhotocardTxt;

    /**
     * User id taken from the launching intent's "id" extra and submitted with the profile. It is
     * null if the extra is absent.
     */
    String id;

    /**
     * Created while the activity instance is constructed, before onCreate runs.
     */
    UserDao userDao = new UserDao(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_info);
        // Must come after setContentView so the bound ids exist in the layout. This call also
        // wires the click rows.
        ButterKnife.inject(this);

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
    }

    @OnClick({R.id.user_name, R.id.user_sex, R.id.user_birthday, R.id.user_email, R.id.user_edu, R.id.user_job, R.id.user_wage, R.id.user_hobby, R.id.user_events, R.id.user_address, R.id.user_photocard})
    public void onClick(View view) {

        // This local id shadows the id field inside this method. It holds the clicked view's
        // resource id, not the user id.
        int id = view.getId();
        if (id == R.id.user_name) {
            // Request code 0 tells onActivityResult to put the returned "name" extra into the
            // nickname view. Each text row below uses its own code from 1 to 6.
            Intent intent = new Intent(this, ChangeNameActivity.class);
            intent.putExtra("hint", "昵称");
            startActivityForResult(intent, 0);
            AnimUtil.intentPushUp(this);
        } else if (id == R.id.user_sex) {
            // A new listener is made for each dialog and records the last tapped index. Its
            // default of 0 matches the preselected item 0, so confirming without tapping still
            // picks the first option.
            final ChoiceOnClickListener choiceListener = new ChoiceOnClickListener();

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("性别");
            builder.setSingleChoiceItems(new String[]{"男", "女"}, 0, choiceListener);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                    int select = choiceListener.getWhich();
                    // Any index other than 0 shows the second option. With a two-item list, that
                    // can only be index 1.
                    if (select == 0) {
                        mUserSexTxt.setText("男");
                    } else {
                        mUserSexTxt.setText("女");
                    }
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        } else if (id == R.id.user_birthday) {
            // The picker opens at 1 January 1988, because month 0 is January. onDateSet also
            // receives a zero-based month, hence the +1. For example, picking 5 March 1990 gives
            // monthOfYear 2 and the text "1990-3-5", with no zero padding.
            DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    mUserBirthdayTxt.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                }
            }, 1988, 0, 1);
            datePicker.show();

        } else if (id == R.id.user_email) {
            Intent intent = new Intent(this, ChangeNameActivity.class);
            intent.putExtra("hint", "邮箱");
            startActivityForResult(intent, 1);
            AnimUtil.intentPushUp(this);

        } else if (id == R.id.user_edu) {
            final ChoiceOnClickListener choiceListener = new ChoiceOnClickListener();

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("教育程度");
            builder.setSingleChoiceItems(new String[]{"中专", "大专", "本科", "硕士", "博士", "其他"}, 0, choiceListener);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                    // Each branch repeats the item text at that index of the array above, so the
                    // array and these branches must stay in the same order. Indices 0 to 5 cover
                    // all six items.
                    int select = choiceListener.getWhich();
                    if (select == 0) {
                        mUserEduTxt.setText("中专");
                    } else if (select == 1) {
                        mUserEduTxt.setText("大专");
                    } else if (select == 2) {
                        mUserEduTxt.setText("本科");
                    } else if (select == 3) {
                        mUserEduTxt.setText("硕士");
                    } else if (select == 4) {
                        mUserEduTxt.setText("博士");
                    } else if (select == 5) {
                        mUserEduTxt.setText("其他");
                    }
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        } else if (id == R.id.user_job) {

            Intent intent = new Intent(this, ChangeNameActivity.class);
            intent.putExtra("hint", "职业");
            startActivityForResult(intent, 2);
            AnimUtil.intentPushUp(this);
        } else if (id == R.id.user_wage) {
            Intent intent = new Intent(this, ChangeNameActivity.class);
            intent.putExtra("hint", "月薪水平");
            startActivityForResult(intent, 3);
            AnimUtil.intentPushUp(this);

        } else if (id == R.id.user_hobby) {
            Intent intent = new Intent(this, ChangeNameActivity.class);
            intent.putExtra("hint", "兴趣爱好");
            startActivityForResult(intent, 4);
            AnimUtil.intentPushUp(this);

        } else if (id == R.id.user_events) {

            // Same date handling as the birthday row, but the result goes into the events view.
            DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    mUserEventsTxt.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                }
            }, 1988, 0, 1);
            datePicker.show();

        } else if (id == R.id.user_address) {

            Intent intent = new Intent(this, ChangeNameActivity.class);
            intent.putExtra("hint", "家庭地址");
            startActivityForResult(intent, 5);
            AnimUtil.intentPushUp(this);
        } else if (id == R.id.user_photocard) {
            Intent intent = new Intent(this, ChangeNameActivity.class);
            intent.putExtra("hint", "身份证");
            startActivityForResult(intent, 6);
            AnimUtil.intentPushUp(this);
        }

    }

    /**
     * Declared static so it holds no reference to the activity. It only stores the index of the
     * most recently tapped item.
     */
    static public class ChoiceOnClickListener implements DialogInterface.OnClickListener {
        private int which = 0;  //选择的条目

        @Override
        public void onClick(DialogInterface dialog, int which) {
            this.which = which;

        }

        public int getWhich() {
            return which;
        }
    }


    /**
     * Only request code 5 is handled here. It hides the progress shown on submit, shows a toast,
     * opens LoginActivity, and finishes this screen so it leaves the back stack. Other codes do
     * nothing.
     */
    @Override
    public void onRequestSuccess(int requestcode) {

        if (requestcode == 5) {
            showProgress(false);
            MessageUtils.showShortToast(this, "更新成功");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(this);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled editor, or any result other than RESULT_OK, leaves the views as they were.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Each request code maps back to the row that launched the editor in onClick. For every
        // field, the editor returns its text under the "name" extra.
        if (requestCode == 0) {

            String name = data.getStringExtra("name");
            mUserNameTxt.setText(name);

        } else if (requestCode == 1) {
            String name = data.getStringExtra("name");
            mUserEmailTxt.setText(name);

        } else if (requestCode == 2) {
            String name = data.getStringExtra("name");
            mUserJobTxt.setText(name);

        } else if (requestCode == 3) {
            String name = data.getStringExtra("name");
            mUserWageTxt.setText(name);

        } else if (requestCode == 4) {
            String name = data.getStringExtra("name");
            mUserHobbyTxt.setText(name);

        } else if (requestCode == 5) {
            String name = data.getStringExtra("name");
            mUserAddressTxt.setText(name);
        } else if (requestCode == 6) {
            String name = data.getStringExtra("name");
            mUserPhotocardTxt.setText(name);
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "个人信息";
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

    @Override
    public boolean setupToolBarRightButton(ImageView rightButton) {
        // The right button submits the form.
        rightButton.setImageResource(R.drawable.ic_right);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read back from the TextViews, which are the only place the edits are
                // kept.
                String sex = mUserSexTxt.getText().toString();
                String name = mUserNameTxt.getText().toString();
                String birth = mUserBirthdayTxt.getText().toString();
                String email = mUserEmailTxt.getText().toString();
                String edu = mUserEduTxt.getText().toString();
                String job = mUserJobTxt.getText().toString();
                String wage = mUserWageTxt.getText().toString();
                String hobby = mUserHobbyTxt.getText().toString();
                String event = mUserEventsTxt.getText().toString();
                String address = mUserAddressTxt.getText().toString();
                String card = mUserPhotocardTxt.getText().toString();

                // Only sex, birthday and hobby are checked. The other eight values are sent as
                // they are, possibly empty.
                if (!StringUtils.isNull(sex) && !StringUtils.isNull(birth) && !StringUtils.isNull(hobby)) {

                    // Sex is sent as a code: exactly "男" becomes "M", and any other text becomes
                    // "F". Progress is shown once the call has been made and is hidden again in
                    // onRequestSuccess for code 5.
                    userDao.completeUserInfo(id, sex.equals("男") ? "M" : "F", birth, name, email, edu, job, wage, hobby, event, address, card);
                    showProgress(true);
                } else {
                    MessageUtils.showShortToast(CompleteInfoActivity.this, "信息不全");
                }
            }
        });
        return true;
    }
}
