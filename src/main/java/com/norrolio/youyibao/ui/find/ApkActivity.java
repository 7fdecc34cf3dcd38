/*
 * Shows a list of apps from FindDao. onCreate binds the list to an adapter over
 * findDao.getAppList(), starts requestAllApp and shows progress. onRequestSuccess hides progress
 * and refreshes the list when request code 3 arrives. Tapping an item sends users who are not
 * logged in to the login screen.
 */
package com.norrolio.youyibao.ui.find;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.adapter.JifenAdapter;
import com.norrolio.youyibao.bean.JiFen;
import com.norrolio.youyibao.model.FindDao;
import com.norrolio.youyibao.utils.UIUtils;

public class ApkActivity extends ToolBarActivity {
    @InjectView(R.id.favor_listView)
    ListView mFavorListView;
    JifenAdapter jifenAdapter;
    FindDao findDao = new FindDao(this);

    @Override
    public String setupToolBarTitle() {
        return "精品应用";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favor_list);
        ButterKnife.inject(this);
        // The adapter is built before the request starts and is never given a new list, so later
        // data shows only through notifyDataSetChanged on this same list.
        jifenAdapter = new JifenAdapter(this, findDao.getAppList(), true);
        mFavorListView.setAdapter(jifenAdapter);
        mFavorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A logged-in tap reads the tapped entry, by its position, from the same list the
                // adapter shows.
                if (UIUtils.isLoginIn()) {
                    JiFen jiFen = findDao.getAppList().get(position);
                } else {
                    UIUtils.gotoLogin(ApkActivity.this);
                }
            }
        });

        findDao.requestAllApp();
        showProgress(true);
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
        // Request code 3 is the app list (FindDao.requestAllApp); it refreshes the list.
        if (requestCode == 3)
            jifenAdapter.notifyDataSetChanged();
    }
}
