/*
 * Lets a user either upload a new member card (title, number, remark and front and back photos) or
 * view an existing one read-only; the isAdd intent extra chooses which. In add mode, a tap on
 * either image opens a Crop dialog for that side. onActivityResult hands the picked result to the
 * crop of the side last tapped, and the button validates the fields and sends both images as PNG
 * streams through localCardDao. In view mode, onCreate asks localCardDao for the card's details,
 * and onRequestSuccess fills and locks the fields when request code 2 comes back. Both paths show
 * progress until onRequestSuccess hides it.
 */
package com.norrolio.youyibao.ui.find;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.crop.Crop;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.model.LocalCardDao;
import com.norrolio.youyibao.utils.Constants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class AddCardActivity extends ToolBarActivity {
    @InjectView(R.id.edit_title)
    EditText mEditTitle;
    @InjectView(R.id.edit_cardNum)
    EditText mEditCardNum;
    @InjectView(R.id.edit_card_mark)
    EditText mEditCardMark;
    @InjectView(R.id.add_card_img_z)
    ImageView mAddCardImgZ;
    @InjectView(R.id.add_card_img_f)
    ImageView mAddCardImgF;
    @InjectView(R.id.add_card_btn)
    Button mAddCardBtn;
    @InjectView(R.id.add_card_recommended)
    TextView mAddCardRecom;

    /**
     * One crop helper per side, created on the first tap and kept for later taps, so each stays
     * bound to its own ImageView.
     */
    private Crop cropZ;
    private Crop cropF;
    /**
     * Which side the pending pick belongs to: 0 for the front (mAddCardImgZ), 1 for the back
     * (mAddCardImgF); onActivityResult routes by it.
     */
    int imgChioce;
    /**
     * cardz and cardf become true once the matching crop has been handed an OK result; a
     * cancelled pick leaves them as they were. The upload button needs both.
     */
    boolean cardz;//(是否更改图片)
    boolean cardf;
    LocalCardDao localCardDao = new LocalCardDao(this);
    /**
     * Read from the isAdd extra in onCreate, defaulting to true; it switches the title, the image
     * taps and the bottom controls.
     */
    boolean isAddMode = true;

    @Override
    public String setupToolBarTitle() {
        return isAddMode ? "上传卡片" : "会员卡";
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
    public void onRequestSuccess(int requestCode) {
        showProgress(false);
        // Code 1 is handled as a finished upload and only shows a toast; code 2 carries the card
        // detail for view mode.
        if (requestCode == 1) {
            MessageUtils.showShortToast(this, "上传成功");

        } else if (requestCode == 2) {
            // Each field is disabled after being filled, so in view mode the card cannot be edited
            // here.
            mEditTitle.setEnabled(false);
            mEditTitle.setText(localCardDao.getMyCardDetail().getTitle());
            mEditCardNum.setEnabled(false);
            mEditCardNum.setText(localCardDao.getMyCardDetail().getCode());
            mEditCardMark.setEnabled(false);
            mEditCardMark.setText(localCardDao.getMyCardDetail().getRemark());
            // An image loads only when its stored path is present, from Constants.IMAGE_URL plus
            // that path.
            if (!StringUtils.isNull(localCardDao.getMyCardDetail().getFront())) {
                Arad.imageLoader.load(Constants.IMAGE_URL + localCardDao.getMyCardDetail().getFront()).into(mAddCardImgZ);
            }
            if (!StringUtils.isNull(localCardDao.getMyCardDetail().getSide())) {
                Arad.imageLoader.load(Constants.IMAGE_URL + localCardDao.getMyCardDetail().getSide()).into(mAddCardImgF);
            }
            // These listeners replace the injected ones on both images, so in view mode a tap
            // opens ZoomActivity with the raw stored path instead of reaching onClick.
            mAddCardImgZ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddCardActivity.this, ZoomActivity.class);
                    intent.putExtra("path", localCardDao.getMyCardDetail().getFront());
                    startActivity(intent);
                    AnimUtil.intentSlidIn(AddCardActivity.this);
                }
            });
            mAddCardImgF.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddCardActivity.this, ZoomActivity.class);
                    intent.putExtra("path", localCardDao.getMyCardDetail().getSide());
                    startActivity(intent);
                    AnimUtil.intentSlidIn(AddCardActivity.this);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        ButterKnife.inject(this);
        // A missing extra means add mode; only an explicit false takes the view path below.
        isAddMode = getIntent().getBooleanExtra("isAdd", true);

        if (!isAddMode) {
            // Final so the recommend click handler can capture it.
            final String cardId = getIntent().getStringExtra("cardId");
            localCardDao.cardDetail(cardId);
            showProgress(true);
            // View mode swaps the upload button for the recommend text. Tapping it forwards the
            // card id, the current field text and type "0" to RecommedCardActivity.
            mAddCardBtn.setVisibility(View.GONE);
            mAddCardRecom.setVisibility(View.VISIBLE);
            mAddCardRecom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String title = mEditTitle.getText().toString();
                    String code = mEditCardNum.getText().toString();
                    String remark = mEditCardMark.getText().toString();
                    Intent intent = new Intent(AddCardActivity.this, RecommedCardActivity.class);
                    intent.putExtra("cardId", cardId);
                    intent.putExtra("title", title);
                    intent.putExtra("code", code);
                    intent.putExtra("remark", remark);
                    intent.putExtra("type", "0");
                    startActivity(intent);
                    AnimUtil.intentSlidIn(AddCardActivity.this);
                }
            });
        }
    }

    @OnClick({R.id.add_card_img_z, R.id.add_card_img_f, R.id.add_card_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_card_img_z:
                // Image taps do nothing here outside add mode.
                if (isAddMode) {
                    if (cropZ == null) {
                        cropZ = new Crop(this, 160, 96, 5, 3);
                        cropZ.setImageView(mAddCardImgZ);
                    }
                    cropZ.showDialog();
                    imgChioce = 0;
                }
                break;
            case R.id.add_card_img_f:
                if (isAddMode) {
                    if (cropF == null) {
                        cropF = new Crop(this, 160, 96, 5, 3);
                        cropF.setImageView(mAddCardImgF);
                    }
                    cropF.showDialog();
                    imgChioce = 1;
                }
                break;
            case R.id.add_card_btn:
                String title = mEditTitle.getText().toString();
                String code = mEditCardNum.getText().toString();
                String remark = mEditCardMark.getText().toString();
                Bitmap zbitmap = null;
                Bitmap fbitmap = null;
                // A drawable that is not a BitmapDrawable, including no drawable at all, leaves
                // the bitmap null.
                if (mAddCardImgZ.getDrawable() instanceof BitmapDrawable) {
                    zbitmap = ((BitmapDrawable) mAddCardImgZ.getDrawable()).getBitmap();
                }
                if (mAddCardImgF.getDrawable() instanceof BitmapDrawable) {
                    fbitmap = ((BitmapDrawable) mAddCardImgF.getDrawable()).getBitmap();
                }
                // Remark may be empty, but title, number and both sides must be set. For example,
                // a filled title and number with only the front picked still shows the
                // empty-fields toast and sends nothing.
                if (StringUtils.isNull(title) || StringUtils.isNull(code) ||
                        !cardz || !cardf) {
                    MessageUtils.showShortToast(this, "信息不能为空");
                    return;
                }
                localCardDao.uploadCard(title, code, remark,
                        Bitmap2InputStream(zbitmap, 100), Bitmap2InputStream(fbitmap, 100));
                // Progress stays up until onRequestSuccess hides it.
                showProgress(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked here: every result goes to the crop of the side last tapped,
        // and the other side's flag is left unchanged. For example, with imgChioce 1 only cropF
        // sees the result and cardz keeps its value.
        if (cropZ != null && imgChioce == 0) {
            cropZ.onActivityResult(requestCode, resultCode, data);
            cardz = cardz || resultCode == RESULT_OK;
        }
        if (cropF != null && imgChioce == 1) {
            cropF.onActivityResult(requestCode, resultCode, data);
            cardf = cardf || resultCode == RESULT_OK;
        }
    }

    /*
     * 将Bitmap转换成InputStream
     */
    private InputStream Bitmap2InputStream(Bitmap bm, int quality) {
        InputStream is = null;
        // A null bitmap gives a null stream rather than an empty one.
        if (bm != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The whole image is encoded into memory. PNG is lossless, so Android ignores the
            // quality argument.
            bm.compress(Bitmap.CompressFormat.PNG, quality, baos);
            is = new ByteArrayInputStream(baos.toByteArray());
        }
        return is;
    }
}
