/*
 * Lists all special offers in a grid and opens SpecialOffersActivity for the tapped one. onCreate
 * starts the request, binds the adapter to the dao's list and wires the click; onRequestSuccess
 * hides progress and redraws the grid when the dao reports type 1.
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
import com.norrolio.youyibao.adapter.SpecialOffersAdapter;
import com.norrolio.youyibao.bean.Activitys;
import com.norrolio.youyibao.model.NearByDao;

public class SpecialOffersListActivity extends ToolBarActivity {

    @InjectView(R.id.so_gridView)
    GridView mSoGridView;
    NearByDao dao=new NearByDao(this);
    SpecialOffersAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_offers_list);
        ButterKnife.inject(this);

        dao.requestAllActivity(null);
        showProgress(true);
        // The adapter receives the list object getActivitysList() returns at this moment, so
        // notifyDataSetChanged later shows new rows only if the dao fills that same list.
        adapter=new SpecialOffersAdapter(this,dao.getActivitysList());
        mSoGridView.setAdapter(adapter);
        mSoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the dao's list, the same list the adapter draws, so the tapped
                // cell and the opened offer match.
                Activitys activitys = dao.getActivitysList().get(position);
                Intent intent = new Intent(SpecialOffersListActivity.this, SpecialOffersActivity.class);
                // SpecialOffersActivity reads this with getStringExtra as the id of the detail to
                // request.
                intent.putExtra("id", activitys.getId());
                startActivity(intent);
                AnimUtil.intentSlidIn(SpecialOffersListActivity.this);
            }
        });
    }

    @Override
    public void onRequestSuccess(int requestType) {
        showProgress(false);
        if (requestType == 1) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "活动列表";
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
