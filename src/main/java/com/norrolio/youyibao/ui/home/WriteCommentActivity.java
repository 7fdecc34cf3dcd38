/*
 * Screen for writing a comment with a star rating, text, an anonymity checkbox and up to four
 * pictures. Clicking an image slot creates that slot's Crop picker on first use and records the
 * slot index in imgChioce. onActivityResult forwards the picker result only to the Crop for that
 * index and flags the slot when the result is OK. The toolbar's right button collects the inputs
 * and the flagged bitmaps, encodes each bitmap as a PNG stream, calls commentDao.writeComment and
 * shows a progress dialog. onRequestSuccess with code 1 hides the dialog, shows a toast and closes
 * the screen.
 */
package com.norrolio.youyibao.ui.home;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.crop.Crop;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.arad.utils.UIUtils;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.model.EnterpriseCommentDao;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 写评论
 */
public class WriteCommentActivity extends ToolBarActivity {
    /**
     * Filled by ButterKnife.inject in onCreate and nulled by the injector's reset. They must not
     * be read before inject runs.
     */
    @InjectView(R.id.write_comment_rate)
    RatingBar mWriteCommentRate;
    @InjectView(R.id.write_comment_txt)
    EditText mWriteCommentTxt;
    @InjectView(R.id.pingjianiming)
    CheckBox cb;
    @InjectView(R.id.write_comment_img1)
    ImageView mWriteCommentImg1;
    @InjectView(R.id.write_comment_img2)
    ImageView mWriteCommentImg2;
    @InjectView(R.id.write_comment_img3)
    ImageView mWriteCommentImg3;
    @InjectView(R.id.write_comment_img4)
    ImageView mWriteCommentImg4;
    /**
     * One picker per slot, created on that slot's first click and reused afterwards, so each
     * picker keeps writing into its own ImageView.
     */
    private Crop crop1;
    private Crop crop2;
    private Crop crop3;
    private Crop crop4;


    /**
     * Built while the activity is being constructed, before onCreate runs, with this activity
     * passed in.
     */
    EnterpriseCommentDao commentDao = new EnterpriseCommentDao(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_comment);
        // Must follow setContentView, because the views are looked up in the layout that call
        // installs.
        ButterKnife.inject(this);


    }

    @OnClick(R.id.write_comment_img1)
    void uploadImg1() {
        if (crop1 == null) {
            // Created only when the slot is first clicked. Every later click reuses it and only
            // reopens the dialog.
            crop1 = new Crop(this, 250, 250, 0, 0, false);
            crop1.setImageView(mWriteCommentImg1);
        }
        crop1.showDialog();
        // Records which slot opened the picker, so that the result arriving later in
        // onActivityResult goes to slot 0 here.
        imgChioce = 0;
    }

    @OnClick(R.id.write_comment_img2)
    void uploadImg2() {
        if (crop2 == null) {
            crop2 = new Crop(this, 250, 250, 0, 0, false);
            crop2.setImageView(mWriteCommentImg2);
        }
        crop2.showDialog();
        imgChioce = 1;
    }

    @OnClick(R.id.write_comment_img3)
    void uploadImg3() {
        if (crop3 == null) {
            crop3 = new Crop(this, 250, 250, 0, 0, false);
            crop3.setImageView(mWriteCommentImg3);
        }
        crop3.showDialog();
        imgChioce = 2;
    }

    @OnClick(R.id.write_comment_img4)
    void uploadImg4() {
        if (crop4 == null) {
            crop4 = new Crop(this, 250, 250, 0, 0, false);
            crop4.setImageView(mWriteCommentImg4);
        }
        crop4.showDialog();
        imgChioce = 3;
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        // Only code 1 is handled. It closes the progress dialog opened on submit, shows a toast
        // and finishes the screen. Any other code leaves the dialog showing.
        switch (requestCode) {
            case 1:
                UIUtils.hideDialog(getSupportFragmentManager());
                MessageUtils.showShortToast(this, "发布成功");
                finish();
                break;
        }
    }

    /**
     * Set once an OK picker result has been routed to that slot. Without it the submit handler ignores
     * the slot and sends null, even if the view shows a drawable.
     */
    boolean updatePhoto1;
    boolean updatePhoto2;
    boolean updatePhoto3;
    boolean updatePhoto4;

    /**
     * Slot index from 0 to 3 of the picker opened last. It defaults to 0, so a result that arrives
     * before any click can reach only crop1, and only if crop1 exists.
     */
    int imgChioce;

    /**
     * Only the Crop matching imgChioce receives the result. Its flag is set only for an OK result,
     * so a cancelled pick leaves the slot as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        // A slot that was never clicked has no Crop and receives nothing, even when imgChioce
        // points to it.
        if (crop1 != null && imgChioce == 0) {
            crop1.onActivityResult(requestCode, resultCode, result);
            // Once set, the flag stays true for the life of the activity. For example, OK followed
            // by a cancel still sends the picture from the first pick.
            updatePhoto1 = updatePhoto1 || resultCode == RESULT_OK;
        }

        if (crop2 != null && imgChioce == 1) {
            crop2.onActivityResult(requestCode, resultCode, result);
            updatePhoto2 = updatePhoto2 || resultCode == RESULT_OK;
        }
        if (crop3 != null && imgChioce == 2) {
            crop3.onActivityResult(requestCode, resultCode, result);
            updatePhoto3 = updatePhoto3 || resultCode == RESULT_OK;
        }
        if (crop4 != null && imgChioce == 3) {
            crop4.onActivityResult(requestCode, resultCode, result);
            updatePhoto4 = updatePhoto4 || resultCode == RESULT_OK;
        }
    }

    /**
     * Returns null for a null bitmap, so an empty slot reaches writeComment as a null stream.
     * Otherwise the whole bitmap is compressed into memory as PNG and the bytes are wrapped in a
     * stream. PNG is lossless, so quality has no effect on the output.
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

    /**
     * onConfigurationChanged(Configuration newConfig)方法是在改变
     * 屏幕显示方向的时候，这个屏幕是否自动旋转是独立的。就算屏幕
     * 没有自动旋转，你将手机由“躺下”变为“站立”或者由“站立”变
     * 为“躺下”，这个方法也会启动，前提是你的Activity布局文件的
     * manifest里android:configChanges属性包含了orientation;
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.i("UserInfoActivity", "onConfigurationChanged");
        // When the new configuration is landscape, its orientation field is set to portrait before
        // it is passed to super, so super always receives portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i("UserInfoActivity", "横屏");
            Configuration config = newConfig;
            config.orientation = Configuration.ORIENTATION_PORTRAIT;
            newConfig.setTo(config);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.i("UserInfoActivity", "竖屏");
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public String setupToolBarTitle() {
        return "写评论";
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {
        // The back arrow behaves like the system back key. It closes the screen without sending
        // anything.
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
                String content = mWriteCommentTxt.getText().toString();
                // The cast truncates the rating, so 3.5 stars is sent as 3.
                int star = (int) mWriteCommentRate.getRating();
                // A checked box sends "N" and an unchecked box sends "Y".
                String isOpen = cb.isChecked() ? "N" : "Y";
                // The target id comes from the launching intent's "id" extra. It is null if the
                // caller did not supply one and is passed on as it is.
                String id = getIntent().getStringExtra("id");
                Bitmap bitmap1 = null;
                Bitmap bitmap2 = null;
                Bitmap bitmap3 = null;
                Bitmap bitmap4 = null;
                // A slot is sent only when its view holds a BitmapDrawable and its flag is set. A
                // slot that still shows its original image, or was never picked OK, gives null.
                if (mWriteCommentImg1.getDrawable() instanceof BitmapDrawable && updatePhoto1) {
                    bitmap1 = ((BitmapDrawable) mWriteCommentImg1.getDrawable()).getBitmap();
                }

                if (mWriteCommentImg2.getDrawable() instanceof BitmapDrawable && updatePhoto2) {
                    bitmap2 = ((BitmapDrawable) mWriteCommentImg2.getDrawable()).getBitmap();
                }
                if (mWriteCommentImg3.getDrawable() instanceof BitmapDrawable && updatePhoto3) {
                    bitmap3 = ((BitmapDrawable) mWriteCommentImg3.getDrawable()).getBitmap();
                }
                if (mWriteCommentImg4.getDrawable() instanceof BitmapDrawable && updatePhoto4) {
                    bitmap4 = ((BitmapDrawable) mWriteCommentImg4.getDrawable()).getBitmap();
                }

                // Empty content, as judged by StringUtils.isNull, only shows a toast. No request
                // is made and no dialog is shown.
                if (!StringUtils.isNull(content)) {
                    // The star count is sent as text (4 becomes "4"), and the four streams follow
                    // the slot order, each null for an unused slot.
                    commentDao.writeComment(id, content, star + "", isOpen, Bitmap2InputStream(bitmap1, 100), Bitmap2InputStream(bitmap2, 100), Bitmap2InputStream(bitmap3, 100), Bitmap2InputStream(bitmap4, 100));
                    // The dialog opened here stays up until onRequestSuccess receives code 1.
                    UIUtils.showProgressDialog(getSupportFragmentManager(), "发布中...");
                } else {
                    MessageUtils.showShortToast(WriteCommentActivity.this, "内容不能为空");
                }


            }
        });

        return true;
    }
}
