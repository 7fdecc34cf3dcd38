/*
 * Lists entries from FindDao for the category named by the state extra, with the title extra as
 * the toolbar title; FindFragment opens it with state "1" for legal consulting. Every finished
 * request refreshes the list.
 */
package com.norrolio.youyibao.ui.find;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.adapter.DriverAdapter;
import com.norrolio.youyibao.model.FindDao;

public class DriverActivity extends ToolBarActivity {
    @InjectView(R.id.favor_listView)
    ListView mFavorListView;
    String title;
    String state;
    FindDao dao = new FindDao(this);
    DriverAdapter adapter;

    @Override
    public String setupToolBarTitle() {
        return title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favor_list);
        ButterKnife.inject(this);
        // Either extra may be absent, leaving title or state null; state goes to both the adapter
        // and requestAll.
        title = getIntent().getStringExtra("title");
        state = getIntent().getStringExtra("state");
        adapter = new DriverAdapter(this, dao.getList(), state);
        mFavorListView.setAdapter(adapter);
        dao.requestAll(state);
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
        // No request code is checked, so every success redraws the adapter over dao.getList().
        adapter.notifyDataSetChanged();
    }
}
