/*
 * Profile editor: onCreate fills the avatar, nickname, sex and birthday from the user held by
 * AppHolder. Each row lets the user change one value on screen only: a crop picker for the photo,
 * ChangeNameActivity for the name, a single-choice dialog for sex and a date picker for the
 * birthday. Nothing is sent until the toolbar's right button reads the shown values back, calls
 * userDao.updateUserInfo and shows progress. onRequestSuccess with code 1 hides the progress,
 * shows a toast and posts a LoginInEvent on Arad.bus.
 */
package com.norrolio.youyibao.ui.member;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.crop.Crop;
import com.norrolio.arad.support.picasso.CircleTransform;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.User;
import com.norrolio.youyibao.event.LoginInEvent;
import com.norrolio.youyibao.model.UserDao;
import com.norrolio.youyibao.utils.Constants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 编辑个人信息
 */
public class EditInfoActivity extends ToolBarActivity {

    @InjectView(R.id.user_photo_img)
    ImageView mUserPhotoImg;//用户头像

    @InjectView(R.id.user_name_txt)
    TextView mUserNameTxt;//用户昵称

    @InjectView(R.id.user_sex_txt)
    TextView mUserSexTxt;//性别

    @InjectView(R.id.user_birthday_txt)
    TextView mUserBirthdayTxt;//生日

    UserDao userDao = new UserDao(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_info);
        ButterKnife.inject(this);

        // The stored user and its sex must not be null here. Any sex code other than "M" is shown
        // with the female label.
        User user = AppHolder.getInstance().user;
        // The avatar is loaded only when the user has an image path. Its URL is
        // Constants.IMAGE_URL followed by that path, and it is drawn as a circle.
        if (!StringUtils.isNull(user.getImage()))
            Arad.imageLoader.load(Constants.IMAGE_URL + user.getImage())
                    .transform(new CircleTransform())
                    .into(mUserPhotoImg);
        mUserNameTxt.setText(user.getRealname());
        mUserSexTxt.setText(user.getSex().equals("M") ? "男" : "女");
        mUserBirthdayTxt.setText(user.getBirth());
    }

    @OnClick({R.id.user_name, R.id.user_sex, R.id.user_birthday, R.id.user_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_photo:
                if (crop == null) {
                    // Created on the first photo click and reused afterwards, so later picks keep
                    // writing into mUserPhotoImg.
                    crop = new Crop(this, 90, 90, 1, 1);
                    crop.setImageView(mUserPhotoImg);
                }
                // The flag is set as soon as the picker opens, whatever the result. Submit then
                // sends whatever bitmap the view shows, even after a cancelled pick.
                updatePhoto = true;
                crop.showDialog();
                break;

            case R.id.user_name:
                Intent intent = new Intent(this, ChangeNameActivity.class);
                intent.putExtra("hint", "昵称");
                // Request code 0 is the case that onActivityResult uses to read the "name" extra.
                startActivityForResult(intent, 0);
                AnimUtil.intentPushUp(this);
                break;

            case R.id.user_sex:

                // A new listener is made each time the dialog opens. It starts at 0, which matches
                // the preselected item, so pressing OK without touching the list sets the male
                // label.
                final ChoiceOnClickListener choiceListener = new ChoiceOnClickListener();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("性别");
                // Item 0 is always preselected, whatever the current label says.
                builder.setSingleChoiceItems(new String[]{"男", "女"}, 0,
                        choiceListener);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        int which = choiceListener.getWhich();
                        if (which == 0)
                            mUserSexTxt.setText("男");
                        else
                            mUserSexTxt.setText("女");
                    }
                });
                // Cancel only closes the dialog. The shown sex label stays as it was.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();

                break;

            case R.id.user_birthday:

                DatePickerDialog datePicker = new DatePickerDialog(EditInfoActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // monthOfYear counts from 0, hence the +1. The parts are not
                                // zero-padded, so the initial date gives "1988-1-1".
                                mUserBirthdayTxt.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        }, 1988, 0, 1);
                datePicker.show();
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        switch (requestCode) {
            case 1:
                // Code 1 ends the progress that the submit button started.
                showProgress(false);
                MessageUtils.showShortToast(this, "更新成功");
                Arad.bus.post(new LoginInEvent(true, true));
                break;
        }
    }

    boolean updatePhoto;
    private Crop crop;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the crop once it exists, including the name screen's code 0 result.
        // The name itself is handled below.
        if (crop != null) {
            crop.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // On RESULT_OK, ChangeNameActivity always returns an intent carrying "name",
                    // so data is not null here.
                    String name = data.getStringExtra("name");
                    mUserNameTxt.setText(name);
                    break;
            }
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
            public void onClick(View view) {
                onBackPressed();
            }
        });

        return true;
    }

    @Override
    public boolean setupToolBarRightButton(ImageView rightButton) {
        rightButton.setImageResource(R.drawable.ic_right);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The values are read from the labels on screen, so the local edits are what is
                // sent. The label "男" maps to "M" and any other label to "F".
                String sex = mUserSexTxt.getText().toString();
                String name = mUserNameTxt.getText().toString();
                String birth = mUserBirthdayTxt.getText().toString();

                if (updatePhoto) {
                    Bitmap bitmap = null;
                    // If the view does not hold a BitmapDrawable, bitmap stays null and the photo
                    // is sent as a null stream.
                    if (mUserPhotoImg.getDrawable() instanceof BitmapDrawable) {
                        bitmap = ((BitmapDrawable) mUserPhotoImg.getDrawable()).getBitmap();
                    }
                    userDao.updateUserInfo(Bitmap2InputStream(bitmap, 100), sex.equals("男") ? "M" : "F", birth, name);
                } else {
                    // The photo stream is null when the photo row was never clicked, so only the
                    // texts are sent.
                    userDao.updateUserInfo(null, sex.equals("男") ? "M" : "F", birth, name);
                }
                showProgress(true);
            }
        });

        return true;
    }

    /**
     * 性别选择监听器
     */
    public static class ChoiceOnClickListener implements
            DialogInterface.OnClickListener {
        /**
         * Defaults to 0 to match the item the dialog preselects, so OK without a click still reads
         * a valid index.
         */
        private int which = 0;

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            this.which = which;
        }

        public int getWhich() {
            return which;
        }
    }


    /**
     * Same as the helper in WriteCommentActivity: returns null for a null bitmap, and otherwise
     * the whole bitmap as PNG bytes held in memory. Quality has no effect for PNG.
     */
    private InputStream Bitmap2InputStream(Bitmap bm, int quality) {
        InputStream is = null;
        if (bm != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.PNG, quality, baos);
            is = new ByteArrayInputStream(baos.toByteArray());
        }
        return is;
    }
}
