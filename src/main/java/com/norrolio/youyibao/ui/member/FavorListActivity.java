/*
 * Shows the member's collected cards in a list and lets the member open one or remove it from the
 * collection. onCreate builds a HomeCardAdapter over collectDao's collect list, sends the
 * collect-list request, shows progress and registers on the event bus; onDestroy unregisters. A
 * CancelEvent of type "1" asks cancelDao to cancel that item. When a request succeeds,
 * onRequestSuccess hides the progress; for request code 10 it also drops the matching card, and it
 * then refreshes the adapter. A tapped row opens a detail screen chosen by the card's state
 * string.
 */
package com.norrolio.youyibao.ui.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.adapter.HomeCardAdapter;
import com.norrolio.youyibao.bean.Card;
import com.norrolio.youyibao.event.CancelEvent;
import com.norrolio.youyibao.model.CancelDao;
import com.norrolio.youyibao.model.CollectDao;
import com.norrolio.youyibao.ui.home.CardActivity;
import com.norrolio.youyibao.ui.home.EnterpriseActivity;
import com.norrolio.youyibao.ui.home.SpecialOffersActivity;

/**
 * 会员收藏夹
 */
public class FavorListActivity extends ToolBarActivity {

    @InjectView(R.id.favor_listView)
    ListView mFavorListView;

    HomeCardAdapter adapter;
    /**
     * Both DAOs are created with the activity itself when the object is constructed, before
     * onCreate runs.
     */
    CollectDao collectDao = new CollectDao(this);
    CancelDao cancelDao = new CancelDao(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_favor_list);
        // Injection must follow setContentView, because favor_listView only exists once the layout
        // is inflated.
        ButterKnife.inject(this);

        // The adapter is attached before the list request is sent, so later data reaches the
        // screen only through the notifyDataSetChanged call in onRequestSuccess.
        adapter = new HomeCardAdapter(this, collectDao.getCollectList(), true);
        mFavorListView.setAdapter(adapter);

        mFavorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position indexes collectDao's list directly, so this relies on the
                // adapter showing that list in the same order.
                Card card = collectDao.getCollectList().get(i);
                // States "0" to "3" open CardActivity with the id and the whole Card. "4" opens
                // SpecialOffersActivity and "5" opens EnterpriseActivity, each with the id only.
                // Any other state does nothing.
                if (card.getState().equals("0") || card.getState().equals("1") || card.getState().equals("2") || card.getState().equals("3")) {
                    Intent intent = new Intent(FavorListActivity.this, CardActivity.class);
                    intent.putExtra("id", card.getId());
                    intent.putExtra("card", card);
                    startActivity(intent);
                    AnimUtil.intentSlidIn(FavorListActivity.this);
                } else if (card.getState().equals("4")) {
                    Intent intent = new Intent(FavorListActivity.this, SpecialOffersActivity.class);
                    intent.putExtra("id", card.getId());
                    startActivity(intent);
                    AnimUtil.intentSlidIn(FavorListActivity.this);
                } else if (card.getState().equals("5")) {
                    Intent intent = new Intent(FavorListActivity.this, EnterpriseActivity.class);
                    intent.putExtra("id", card.getId());
                    startActivity(intent);
                    AnimUtil.intentSlidIn(FavorListActivity.this);
                }
            }
        });

        // The progress shown here stays visible until onRequestSuccess hides it.
        collectDao.requestCollectList();
        showProgress(true);
        // Registration is paired with the unregister in onDestroy, so onEvent is only delivered
        // while the activity exists.
        Arad.bus.register(this);
    }

    public void onEvent(CancelEvent event) {
        if (event.getType().equals("1")) {//type=1的为收藏项目
            // Progress is shown again while the cancel request runs, and onRequestSuccess hides
            // it.
            cancelDao.cancel(event.getType(), event.getId());
            showProgress(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Arad.bus.unregister(this);
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        showProgress(false);
        if (requestCode == 10) {//取消收藏成功
            // Only the first card whose cid equals cancelDao's current id is removed. The break is
            // required because removing and then continuing a for-each loop over the same list
            // would throw ConcurrentModificationException.
            for (Card card : collectDao.getCollectList()) {
                if (card.getCid().equals(cancelDao.getCurrentId())) {
                    collectDao.getCollectList().remove(card);
                    break;
                }
            }
        }
        // The refresh runs for every request code, so the initial list load is also drawn here.
        adapter.notifyDataSetChanged();
    }

    @Override
    public String setupToolBarTitle() {
        return "我的收藏";
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {
        // The toolbar's left button acts like the system back key.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return true;
    }
}
