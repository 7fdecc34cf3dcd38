/*
 * Shows a grid of products and opens a product's detail screen when one is tapped. onCreate binds
 * the grid, builds the adapter over the dao's list, asks the dao for the products of the id passed
 * in the intent, and shows progress. onRequestSuccess then hides progress and, for request code 0,
 * refreshes the grid.
 */
package com.norrolio.youyibao.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.adapter.ProductAdapter;
import com.norrolio.youyibao.model.ProductDao;

/**
 *企业产品页面
 */
public class EnterpriseProductActivity extends ToolBarActivity  {
	@InjectView(R.id.product_gridView)GridView mProductGridView;
	ProductAdapter adapter;
	ProductDao productDao = new ProductDao(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enterprise_product);
		ButterKnife.inject(this);
		
		// The adapter gets the dao's list once and onRequestSuccess only notifies it, so new
		// products appear only if the dao fills that same list object.
		adapter = new ProductAdapter(this, productDao.getTypeList());
		mProductGridView.setAdapter(adapter);
		mProductGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(EnterpriseProductActivity.this,ProductDetailActivity.class);
				// position indexes the dao's list. The element's id is sent as "id".
				intent.putExtra("id", productDao.getTypeList().get(position).getId());
				startActivity(intent);
				AnimUtil.intentSlidIn(EnterpriseProductActivity.this);
			}
		});
		
		// The id from the launching intent chooses which products to request; it is null if the
		// extra is absent.
		String id = getIntent().getStringExtra("id");
		productDao.requestAllProduct(id);
		showProgress(true);
	}
	@Override
	public void onRequestSuccess(int requestCode) {
		// Progress is hidden for any request code, but only code 0 refreshes the grid.
		showProgress(false);
		if (requestCode == 0) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public String setupToolBarTitle() {
		return "特色产品";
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
