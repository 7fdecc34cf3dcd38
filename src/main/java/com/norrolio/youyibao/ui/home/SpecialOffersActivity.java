/*
 * Shows one special offer's detail, fetched by the id passed in the launching intent, and lets a
 * logged-in user pay either of two amounts from that detail through AliPay or add the offer to
 * favourites. onCreate starts the detail request; onRequestSuccess fills the text and image pager
 * when the dao reports type 1 and shows a toast for type 5. The payment and favourite buttons send
 * a user who is not logged in to the login screen.
 */
package com.norrolio.youyibao.ui.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.android.app.AliPay;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.adapter.HomePageAdapter;
import com.norrolio.youyibao.model.CardDao;
import com.norrolio.youyibao.utils.UIUtils;
import com.viewpagerindicator.LinePageIndicator;

public class SpecialOffersActivity extends ToolBarActivity {

    @InjectView(R.id.special_offers_viewpager)
    ViewPager mSpecialOffersViewpager;
    @InjectView(R.id.special_offers_indicator)
    LinePageIndicator mSpecialOffersIndicator;
    @InjectView(R.id.special_offers_RL)
    RelativeLayout mSpecialOffersRL;
    @InjectView(R.id.special_offers_txt)
    TextView mSpecialOffersTxt;
    @InjectView(R.id.special_offers_ll)
    LinearLayout mSpecialOffersLl;
    HomePageAdapter homePageAdapter;
    /**
     * dao holds the loaded detail that onRequestSuccess and both payment methods read; every
     * reader null-checks getActivitysDetail(), so a click before the detail arrives does nothing.
     */
    CardDao dao = new CardDao(this);
    AliPay aliPay = new AliPay(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.special_offers_activity);
        ButterKnife.inject(this);

        // The id is read as a String extra, matching what SpecialOffersListActivity puts under
        // "id", and is passed to the dao as is.
        String id = getIntent().getStringExtra("id");
        dao.requestActivityDetail(id);

        showProgress(true);
    }

    @Override
    public void onRequestSuccess(int requestType) {
        showProgress(false);

        // Type 1 fills the screen from the loaded detail; the detail text is HTML, rendered with
        // Html.fromHtml into the TextView.
        if (requestType == 1) {
            if (dao.getActivitysDetail() != null) {
                mSpecialOffersTxt.setText(Html.fromHtml(dao.getActivitysDetail().getAndroidDetail()));
                homePageAdapter = new HomePageAdapter(getSupportFragmentManager(), this, dao.getActivitysDetail().getImgList(), 1);
                mSpecialOffersViewpager.setAdapter(homePageAdapter);
                // The indicator is attached only after the pager has its adapter, since
                // LinePageIndicator.setViewPager rejects a pager without one.
                mSpecialOffersIndicator.setViewPager(mSpecialOffersViewpager);
            }
        } else if (requestType == 5) {
            // Type 5 follows the favourite request sent from the toolbar's right button; the
            // progress shown there is hidden at the top of this method.
            MessageUtils.showShortToast(this, "收藏成功");
        }
    }


    /**
     * A user who is not logged in goes to the login screen and nothing is charged. Otherwise, once
     * the detail has loaded, the deposit is charged, with the title used as both subject and
     * description.
     */
    @OnClick(R.id.special_offers_earnest_btn)
    public void earnest() {

        if (!UIUtils.isLoginIn()) {
            UIUtils.gotoLogin(this);
        } else if (dao.getActivitysDetail() != null) {
            aliPay.pay(dao.getActivitysDetail().getTitle(), dao.getActivitysDetail().getTitle(),
                    String.valueOf(dao.getActivitysDetail().getDeposit()));
        }
    }

    /**
     * Same checks as earnest(), but the third argument to pay is getParagraph() turned into a
     * String; an unloaded detail makes the click a no-op.
     */
    @OnClick(R.id.special_offers_paidFull_btn)
    public void paidAll() {

        if (!UIUtils.isLoginIn()) {
            UIUtils.gotoLogin(this);
        } else if (dao.getActivitysDetail() != null) {
            aliPay.pay(dao.getActivitysDetail().getTitle(), dao.getActivitysDetail().getTitle(),
                    String.valueOf(dao.getActivitysDetail().getParagraph()));
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "活动详情";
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
        // Clicking the favourite icon sends the collect request and shows progress, which
        // onRequestSuccess hides; when logged out it opens login instead.
        rightButton.setImageResource(R.drawable.ic_fav);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isLoginIn()) {
                    dao.collectSpecialOffers();
                    showProgress(true);
                } else {
                    UIUtils.gotoLogin(SpecialOffersActivity.this);
                }
            }
        });
        return true;
    }

}
