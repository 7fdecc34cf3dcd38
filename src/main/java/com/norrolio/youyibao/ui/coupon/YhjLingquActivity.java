/*
 * Shows one enterprise's coupons and lets the user claim them. onCreate takes the enterprise id
 * from the intent extra "id", requests the coupon list (code 1) and binds the adapter directly to
 * the DAO's live list. Tapping a coupon whose state is "0" sends a claim (code 2). A "200" claim
 * status clears the list and requests it again, so that the updated states appear. The screen also
 * listens on Arad.bus for CancelEvent between onCreate and onDestroy.
 */
package com.norrolio.youyibao.ui.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.adapter.YhjLingQuAdapter;
import com.norrolio.youyibao.bean.YouHuiJDetail;
import com.norrolio.youyibao.event.CancelEvent;
import com.norrolio.youyibao.model.YouHuiJDao;

public class YhjLingquActivity extends ToolBarActivity {

    @InjectView(R.id.yhj_lingqu_list)
    ListView yhj_lingqu_list;

    private YhjLingQuAdapter yhjAdapter;
    /**
     * The DAO is given this activity as its INetResult, so the DAO parses and stores each reply
     * before onRequestSuccess(int) here reacts to it.
     */
    YouHuiJDao yhjDao = new YouHuiJDao(this);
    String entiId;
    String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yhj_lingqu_activity);
        ButterKnife.inject(this);
        // The spinner stays visible until a reply arrives, and any successful reply hides it.
        showProgress(true);
        entiId = getIntent().getStringExtra("id");
        yhjDao.requestYhjLingqu(entiId);
        // The adapter shares the DAO's list instance, so coupons the DAO appends appear after
        // notifyDataSetChanged.
        yhjAdapter = new YhjLingQuAdapter(this, yhjDao.getYhjList(),entiId);
        yhj_lingqu_list.setAdapter(yhjAdapter);

        yhj_lingqu_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes the DAO list directly, which works because the adapter
                // displays that same list.
                YouHuiJDetail youhuij = yhjDao.getYhjList().get(i);
                String state = youhuij.getState();
                String yhjid = youhuij.getcId();
                // only coupons in state "0" can be claimed
                if ("0".equals(state)) {
                    yhjDao.requestLingQu(entiId, yhjid);
                }

            }
        });
        Arad.bus.register(this);
    }
    public void onEvent(CancelEvent event) {
        // Only events of type "0" redraw the list, from data already loaded, without sending a new
        // request.
        if (event.getType().equals("0")) {
            yhjAdapter.notifyDataSetChanged();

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
        if (requestCode == 1) {
            yhjAdapter.notifyDataSetChanged();
        } else if (requestCode == 2) {
            String message = yhjDao.getLingquMess();
            if ("200".equals(message)) {
                MessageUtils.showShortToast(this, "领取成功！");
                // Clearing comes before the re-request because the DAO appends each reply, so
                // without it every coupon would be listed twice.
                yhjDao.getYhjList().clear();
                yhjAdapter.notifyDataSetChanged();
                yhjDao.requestYhjLingqu(entiId);
            } else {

                MessageUtils.showShortToast(this, "领取失败！");

            }


        }
    }

    @Override
    public String setupToolBarTitle() {
        return "领取优惠卷";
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
