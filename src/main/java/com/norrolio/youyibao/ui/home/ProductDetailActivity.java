/*
 * Shows one product. onCreate reads the product id from the intent, has the nested
 * ProductDetailDao request its detail and shows progress. The DAO turns a code-0 JSON reply into a
 * ProductDetail. The activity's onRequestSuccess then builds a HomePageAdapter over that detail's
 * image list, links the circle indicator to the pager, and fills in the name, the star rating, the
 * rating text and the HTML description.
 */
package com.norrolio.youyibao.ui.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.http.IDao;
import com.norrolio.arad.http.INetResult;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.adapter.HomePageAdapter;
import com.norrolio.youyibao.bean.ProductDetail;
import com.norrolio.youyibao.utils.Constants;
import com.fasterxml.jackson.databind.JsonNode;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ProductDetailActivity extends ToolBarActivity {

	@InjectView(R.id.product_viewpager)
	ViewPager mProductViewpager;
	@InjectView(R.id.product_indicator)
	CirclePageIndicator mProductIndicator;
	@InjectView(R.id.product_name)
	TextView mProductName;
	@InjectView(R.id.product_rate)
	RatingBar mProductRate;
	@InjectView(R.id.product_txt)
	TextView mProductTxt;
	@InjectView(R.id.product_rate_value)
	TextView mProductRateValue;

	HomePageAdapter homePageAdapter;

	/**
	 * Built during field initialization with this activity as the INetResult it reports to.
	 */
	ProductDetailDao productDetailDao = new ProductDetailDao(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_product_detail);
		ButterKnife.inject(this);

		String id = getIntent().getStringExtra("id");

		productDetailDao.requestDetail(id);
		showProgress(true);
	}

	@Override
	public void onRequestSuccess(int requestCode) {

		// requestCode is not checked here; every success fills the views from whatever
		// getProductDetail currently returns.
		showProgress(false);

		homePageAdapter = new HomePageAdapter(getSupportFragmentManager(), this,
				productDetailDao.getProductDetail().getImageList(), 1);
		// bind adapter and indicator with viewPager
		mProductViewpager.setAdapter(homePageAdapter);
		// The indicator is linked after the pager has its adapter, because
		// CirclePageIndicator.setViewPager rejects a pager that has no adapter.
		mProductIndicator.setViewPager(mProductViewpager);

		mProductName.setText(productDetailDao.getProductDetail().getTitle());
		mProductRate.setRating(productDetailDao.getProductDetail().getStar());
		// Concatenating with "" turns the star value into text for the label beside the rating
		// bar.
		mProductRateValue.setText(""+ productDetailDao.getProductDetail().getStar());
		// Html.fromHtml turns the detail markup into styled text that a plain TextView can show.
		mProductTxt.setText(Html.fromHtml(productDetailDao.getProductDetail().getAndroidDetail()));
	}

	/* (non-Javadoc)
	 * @see com.norrolio.arad.base.ToolBarActivity#setupToolBarTitle()
	 */
	@Override
	public String setupToolBarTitle() {
		return "产品详情";
	}

	/* (non-Javadoc)
	 * @see com.norrolio.arad.base.ToolBarActivity#setupToolBarLeftButton(android.widget.ImageView)
	 */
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

	/**
	 * Inner DAO for one product. requestDetail sends act=productDetail plus the id to
	 * Constants.URL under request code 0. onRequestSuccess maps a code-0 JSON result to a
	 * ProductDetail, which it keeps until the next reply replaces it.
	 */
	public class ProductDetailDao extends IDao {

		private ProductDetail productDetail;

		public ProductDetailDao(INetResult activity) {
			super(activity);
		}

		public void requestDetail(String id) {

			Map<String, String> params = new HashMap<String, String>();
			params.put("act", "productDetail");
			params.put("id", id);

			getRequestForCode(Constants.URL, params, 0);
		}

		@Override
		public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {

			if (requestCode == 0) {
				// An IOException from node2pojo propagates out of this callback, as its signature
				// declares.
				productDetail = JsonUtil.node2pojo(result, ProductDetail.class);
			}
		}

		/**
		 *
		 * @return the productDetail
		 */
		public ProductDetail getProductDetail() {
			// Null until a code-0 reply has been parsed.
			return productDetail;
		}

	}

}
