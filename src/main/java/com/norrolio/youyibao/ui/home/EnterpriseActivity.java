/*
 * Shows an enterprise's detail page. onCreate asks EnterpriseDao for the detail by the id extra,
 * shows progress, and builds the pager, product and comment adapters over the dao's lists.
 * onRequestSuccess hides progress; for code 0 it fills the header views from dao.getPartner(),
 * notifies the adapters, attaches the comment list and stores whether commenting is enabled in the
 * write button's tag, and for code 1 it toasts the favourite result. The click handlers read the
 * loaded partner for its id, phone, coordinates or shop path and open the matching screens with a
 * slide-in animation, so they depend on the detail having arrived.
 */
package com.norrolio.youyibao.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.adapter.CommentAdapter;
import com.norrolio.youyibao.adapter.HomePageAdapter;
import com.norrolio.youyibao.adapter.ProductAdapter;
import com.norrolio.youyibao.bean.Partner;
import com.norrolio.youyibao.model.EnterpriseDao;
import com.norrolio.youyibao.ui.member.WebActivity;
import com.norrolio.youyibao.utils.Constants;
import com.norrolio.youyibao.utils.UIUtils;
import com.norrolio.youyibao.widget.LinearLayoutForListView;
import com.norrolio.youyibao.widget.MyGridView;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * 企业的详情页面
 */
public class EnterpriseActivity extends ToolBarActivity {

	@InjectView(R.id.enterprise_viewpager)
	ViewPager mEnterpriseViewpager;
	@InjectView(R.id.enterprise_indicator)
	CirclePageIndicator mEnterpriseIndicator;
	@InjectView(R.id.enterprise_title)
	TextView mEnterpriseTitle;
	@InjectView(R.id.enterprise_comments)
	TextView mEnterpriseComments;
	@InjectView(R.id.enterprise_rating)
	RatingBar mEnterpriseRating;
	@InjectView(R.id.enterprise_tel)
	TextView mEnterpriseTel;
	@InjectView(R.id.enterprise_address)
	TextView mEnterpriseAddress;
	@InjectView(R.id.enterprise_product_gridview)
	MyGridView mEnterpriseProductGridview;
	@InjectView(R.id.enterprise_comments_list)
	LinearLayoutForListView mEnterpriseCommentsList;
	@InjectView(R.id.enterprise_write_comment)
	Button mEnterpriseWriteComment;

	EnterpriseDao dao = new EnterpriseDao(this);
	HomePageAdapter homePageAdapter;
	ProductAdapter productAdapter;
	CommentAdapter commentAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enterprise);
		ButterKnife.inject(this);
		// if tag is true, user can write comment; else can not write comment
		mEnterpriseWriteComment.setTag(false);
		// the id of the enterprise
		String id = getIntent().getStringExtra("id");
		// The request is sent before the adapters exist, and the adapters wrap whatever lists the
		// dao returns now. The success handler only notifies them, so new data shows only if the
		// dao fills those same list objects.
		dao.requestEnterpriseDetail(id);
		showProgress(true);

		// builder adapter
		homePageAdapter = new HomePageAdapter(getSupportFragmentManager(),
				this, dao.getImgList(), 1);
		// initialize viewpager
		mEnterpriseViewpager.setAdapter(homePageAdapter);
		// The indicator draws one dot per pager page and follows the pager's position.
		mEnterpriseIndicator.setViewPager(mEnterpriseViewpager);
		// initialize product items
		productAdapter = new ProductAdapter(EnterpriseActivity.this,
				dao.getProductList());
		mEnterpriseProductGridview.setAdapter(productAdapter);
		mEnterpriseProductGridview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// goto product detail page
						Intent intent = new Intent(EnterpriseActivity.this,
								ProductDetailActivity.class);
						// The tapped product's id is passed to the detail page.
						intent.putExtra("id", dao.getProductList()
								.get(position).getId());
						startActivity(intent);
						AnimUtil.intentSlidIn(EnterpriseActivity.this);
					}
				});
		// builder adapter
		commentAdapter = new CommentAdapter(EnterpriseActivity.this,
				dao.getCommentList());
	}

	@Override
	public String setupToolBarTitle() {
		return "企业详情";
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
	};

	@Override
	public boolean setupToolBarRightButton(ImageView rightButton) {
		// The right button shows the favourite icon; logged-in taps send the collect request, and
		// other taps go to login.
		rightButton.setImageResource(R.drawable.ic_fav);
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UIUtils.isLoginIn()) {
					dao.collectEnterprise();
					// Progress stays up until onRequestSuccess, which hides it first for every
					// code.
					showProgress(true);
				} else {
					// need login
					UIUtils.gotoLogin(EnterpriseActivity.this);
				}
			}
		});
		return true;
	}

	@Override
	public void onRequestSuccess(int requestCode) {
		showProgress(false);
		// Code 0 carries the detail; the header views, adapters and comment permission are
		// refreshed only here.
		if (requestCode == 0) {
			// re-install data
			Partner enterprise = dao.getPartner();

			mEnterpriseTitle.setText(enterprise.getTitle());
			// The comment count is followed by a suffix, e.g. 12 gives "12人评论".
			mEnterpriseComments.setText(enterprise.getComments() + "人评论");
			mEnterpriseRating.setRating(enterprise.getStar());
			mEnterpriseTel.setText(enterprise.getTel());
			mEnterpriseAddress.setText(enterprise.getAddress());

			homePageAdapter.notifyDataSetChanged();
			productAdapter.notifyDataSetChanged();

			// The comment list gets its adapter only once the detail has arrived.
			mEnterpriseCommentsList.setAdapter(commentAdapter);
			// check if the user consume
			boolean enableComment = enterprise.isEnableComment();
			if (enableComment) {
				// The tag is the only record of the permission; writeComment reads it back from
				// the clicked button.
				mEnterpriseWriteComment.setTag(true);
			} else {
				mEnterpriseWriteComment.setTag(false);
			}
		} else if (requestCode == 1) {
			MessageUtils.showShortToast(this, "收藏成功");
		}
	}

	/**
	 * 查看全部商品
	 */
	@OnClick(R.id.enterprise_product_see_all)
	public void seeAllProduct() {
		Intent intent = new Intent(EnterpriseActivity.this,
				EnterpriseProductActivity.class);
		// The product list screen gets the loaded partner's id, not the id extra this screen was
		// opened with.
		intent.putExtra("id", dao.getPartner().getId());
		startActivity(intent);
		AnimUtil.intentSlidIn(EnterpriseActivity.this);
	}

	/**
	 * 写点评
	 */
	@OnClick(R.id.enterprise_write_comment)
	public void writeComment(View view) {
		// goto comment page
		if (UIUtils.isLoginIn()) {
			// check if the user consume
			boolean enableComment = (boolean) view.getTag();
			if (enableComment) {
				Intent intent = new Intent(EnterpriseActivity.this,
						WriteCommentActivity.class);
				intent.putExtra("id", dao.getPartner()
						.getId());
				startActivity(intent);
				AnimUtil.intentSlidIn(EnterpriseActivity.this);
			} else {
				MessageUtils.showShortToast(EnterpriseActivity.this, "未消费的用户无法评价");
			}
		} else {
			// need login
			UIUtils.gotoLogin(EnterpriseActivity.this);
		}
	}

	/**
	 * 全部点评
	 */
	@OnClick(R.id.enterprise_commit_see_all)
	public void seeAllCommit() {
		Intent intent = new Intent(EnterpriseActivity.this,
				EnterpriseCommitActivity.class);
		intent.putExtra("id", dao.getPartner()
				.getId());
		// Status "0" is handed to the comment list screen, which passes it with the id to its
		// comment request.
		intent.putExtra("status", "0");
		startActivity(intent);
		AnimUtil.intentSlidIn(EnterpriseActivity.this);
	}

	/**
	 * 电话
	 */
	@OnClick(R.id.enterprise_tel_rl)
	public void tel() {
		AndroidUtil.dial(EnterpriseActivity.this, dao
				.getPartner().getTel());
	}

	/**
	 * 位置信息
	 */
	@OnClick(R.id.enterprise_address_rl)
	public void address() {
		// 判断是否有地图坐标
		if (dao.getPartner().getMapx() != 0
				&& dao.getPartner().getMapy() != 0) {
			// Reached only when both coordinates are non-zero; mapx 117.0 with mapy 0 falls
			// through to the toast instead. The position screen's fallback coordinates are
			// therefore not used from here.
			Intent intent = new Intent(EnterpriseActivity.this,
					EnterprisePositionActivity.class);
			intent.putExtra("name", dao
					.getPartner().getTitle());
			intent.putExtra("address", dao
					.getPartner().getAddress());
			intent.putExtra("mapx", dao.getPartner()
					.getMapx());
			intent.putExtra("mapy", dao.getPartner()
					.getMapy());
			startActivity(intent);
			AnimUtil.intentSlidIn(EnterpriseActivity.this);
		} else {
			MessageUtils.showShortToast(EnterpriseActivity.this, "商家未标注位置");
		}
	}

	/**
	 * 举报
	 */
	@OnClick(R.id.enterprise_report)
	public void report() {
		Intent intent = new Intent(EnterpriseActivity.this,
				EnterpriseReportActivity.class);
		startActivity(intent);
		AnimUtil.intentSlidIn(EnterpriseActivity.this);
	}

	@OnClick(R.id.enterprise_url_rl)
	public void shopUrl() {
		Intent intent = new Intent();
		intent.setClass(EnterpriseActivity.this, WebActivity.class);
		// The web page address is Constants.IMAGE_URL followed directly by the partner's shop
		// path, with no separator added.
		intent.putExtra("url", Constants.IMAGE_URL
				+ dao.getPartner().getShopUrl());
		intent.putExtra("title", "商家详情");
		startActivity(intent);
		AnimUtil.intentSlidIn(EnterpriseActivity.this);
	}
}
