/*
 * Shows an enterprise's name, address and map position by reading them from the launching intent
 * and hosting EnterprisePositionFragment in the position container.
 */
package com.norrolio.youyibao.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.youyibao.R;

public class EnterprisePositionActivity extends ToolBarActivity{
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enterprise_position);
		
		String name = getIntent().getStringExtra("name");
		String address = getIntent().getStringExtra("address");
		// The fallback coordinates apply only when the extras are absent; EnterpriseActivity
		// passes both, and only when neither is zero.
		double mapx = getIntent().getDoubleExtra("mapx", 117.0037);
		double mapy = getIntent().getDoubleExtra("mapy", 36.6579);
		
		// Name, address and coordinates are passed to the fragment, which is added into the
		// R.id.position container, unless a recreated activity gets it back from the fragment manager.
		Fragment f = EnterprisePositionFragment.newInstance(name, address, mapx, mapy);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();  
		if (savedInstanceState == null)
			ft.add(R.id.position, f);
        // On recreation the transaction is committed empty, and the restored fragment comes back
        // from the fragment manager.
        ft.commit();
    }
	
	@Override
	public String setupToolBarTitle() {
		return "位置";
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
