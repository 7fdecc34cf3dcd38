/*
 * Shows the cards stored in the local database as a browsing history grid and lets the user open
 * them or clear the whole history. onCreate loads every stored Card, hands that same list to
 * FootPrintAdapter, and routes taps by the card's state string. The right toolbar button deletes
 * all Card rows at once. Two seconds later it empties the in-memory list, refreshes the grid,
 * hides the progress dialog and shows a toast.
 */
package com.norrolio.youyibao.ui.member;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.UIUtils;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.adapter.FootPrintAdapter;
import com.norrolio.youyibao.bean.Card;
import com.norrolio.youyibao.ui.home.CardActivity;
import com.norrolio.youyibao.ui.home.SpecialOffersActivity;

import java.util.List;

public class FootPrintActivity extends ToolBarActivity {

    @InjectView(R.id.foot_print_gridView)
    GridView mFootPrintGridView;

    List<Card> cardList;
    FootPrintAdapter adapter;
    /**
     * Handler() binds to the looper of the thread that loads this class, and posted runnables run
     * on that thread.
     */
    private static Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_foot_print);
        ButterKnife.inject(this);

        // The adapter holds this same list object, so clearing it and then notifying the adapter
        // empties the grid.
        cardList = Arad.db.findAll(Card.class);

        adapter = new FootPrintAdapter(this, cardList);
        mFootPrintGridView.setAdapter(adapter);
        mFootPrintGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Card card = cardList.get(i);
                // States "0" to "3" open CardActivity, passing only the id. "4" opens
                // SpecialOffersActivity. Any other state, including "5", does nothing.
                if (card.getState().equals("0") || card.getState().equals("1") || card.getState().equals("2") || card.getState().equals("3")) {
                    Intent intent = new Intent(FootPrintActivity.this, CardActivity.class);
                    intent.putExtra("id", card.getId());
                    startActivity(intent);
                    AnimUtil.intentSlidIn(FootPrintActivity.this);
                } else if (card.getState().equals("4")) {
                    Intent intent = new Intent(FootPrintActivity.this, SpecialOffersActivity.class);
                    intent.putExtra("id", card.getId());
                    startActivity(intent);
                    AnimUtil.intentSlidIn(FootPrintActivity.this);
                }
            }
        });
    }

    @Override
    public String setupToolBarTitle() {
        return "历史足迹";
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
        rightButton.setImageResource(R.drawable.ic_clear);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.showProgressDialog(getSupportFragmentManager(), "清理中...");
                // The "1=1" condition matches every row, so the whole Card table is emptied right
                // here on the click's thread, before the delay starts.
                Arad.db.deleteByWhere(Card.class, "1=1");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The 2000 ms wait is fixed and does not track the delete, which has
                        // already finished. The new thread only posts this runnable, and the
                        // runnable itself runs on the handler's thread.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The list must be cleared before notifyDataSetChanged so the grid
                                // redraws with no items.
                                cardList.clear();
                                adapter.notifyDataSetChanged();
                                UIUtils.hideDialog(getSupportFragmentManager());
                                MessageUtils.showShortToast(FootPrintActivity.this, "清理完成");
                            }
                        }, 2000);
                    }
                }).start();
            }
        });
        return true;
    }
}
