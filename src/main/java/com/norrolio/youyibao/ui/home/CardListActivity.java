/*
 * Hosts a NearbyFragment built with the fixed first argument 1 and the "id" extra, and uses the
 * "title" extra as the toolbar title.
 */
package com.norrolio.youyibao.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.ui.nearby.NearbyFragment;

public class CardListActivity extends ToolBarActivity {
	/**
	 * Starts empty and is replaced in onCreate by the extra, which is null when the caller sends
	 * none; setupToolBarTitle returns whatever the field holds.
	 */
	String title = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_list);

		String id = getIntent().getStringExtra("id");
		title = getIntent().getStringExtra("title");
		try {
			Fragment mFragment = NearbyFragment.newInstance(1, id);
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			// a recreated activity gets its list back from the fragment manager
			if (savedInstanceState == null)
				ft.add(R.id.fragment, mFragment);
			// The commit runs even when nothing was added, so a restored activity commits an empty
			// transaction.
			ft.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String setupToolBarTitle() {
		return title;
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

}
