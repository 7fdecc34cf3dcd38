/*
 * Shows one dish offer and lets the user pay for chosen items through AliPay. onCreate binds the
 * views, registers on Arad.bus, builds the image pager and asks OrderFoodDao for the detail of the
 * intent's "id". onRequestSuccess code 0 then fills the description and item list, and code 2
 * starts AliPay. Each UpdateEvent adds its money to totalMoney and records the item count in map.
 * buy() turns map into the order string for orderFoodDao.pay, and the AliPay success callback
 * reports back to the DAO.
 */
package com.norrolio.youyibao.ui.find;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.android.app.AliPay;
import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.adapter.HomePageAdapter;
import com.norrolio.youyibao.adapter.OrderFoodAdapter;
import com.norrolio.youyibao.event.UpdateEvent;
import com.norrolio.youyibao.model.OrderFoodDao;
import com.norrolio.youyibao.widget.LinearLayoutForListView;
import com.viewpagerindicator.LinePageIndicator;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class OrderFoodDetailActivity extends ToolBarActivity {

    @InjectView(R.id.order_food_viewpager)
    ViewPager mOrderFoodViewpager;
    @InjectView(R.id.order_food_indicator)
    LinePageIndicator mOrderFoodIndicator;
    @InjectView(R.id.order_food_listView)
    LinearLayoutForListView mOrderFoodListView;
    @InjectView(R.id.order_food_price)
    TextView mOrderFoodPrice;
    @InjectView(R.id.order_food_info)
    TextView mOrderFoodInfo;

    HomePageAdapter homePageAdapter;
    /**
     * Running sum of every UpdateEvent's money value; buy() only proceeds while it is above zero,
     * and it is the amount handed to AliPay.
     */
    double totalMoney;

    OrderFoodDao orderFoodDao = new OrderFoodDao(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_food_detail);
        // Must follow setContentView so the ids exist, and must come before any use of the m*
        // fields.
        ButterKnife.inject(this);
        Arad.bus.register(this);

        //顶部广告
        homePageAdapter = new HomePageAdapter(getSupportFragmentManager(),
                this, orderFoodDao.getImgs(), 1);
        mOrderFoodViewpager.setAdapter(homePageAdapter);
        // The adapter is set first because LinePageIndicator refuses a ViewPager that has no
        // adapter.
        mOrderFoodIndicator.setViewPager(mOrderFoodViewpager);

        String id = getIntent().getStringExtra("id");
        orderFoodDao.requestFoodDetail(id);
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        if (requestCode == 0) {
            // Redraws the pager that onCreate built from orderFoodDao.getImgs().
            homePageAdapter.notifyDataSetChanged();
            // The detail text is HTML and is rendered here as styled text.
            mOrderFoodInfo.setText(Html.fromHtml(orderFoodDao.getFood().getDetail()));
            OrderFoodAdapter orderFoodAdapter = new OrderFoodAdapter(this,
                    orderFoodDao.getCookbook());
            mOrderFoodListView.setAdapter(orderFoodAdapter);
        } else if (requestCode == 2) {
            aliPay.pay("订餐", "订餐", "" + totalMoney);
        }
    }

    public void onEvent(UpdateEvent event) {
        // Summed in decimal, so that 18.8 + 9.9 gives 28.7, not 28.700000000000003.
        totalMoney = BigDecimal.valueOf(totalMoney).add(BigDecimal.valueOf(event.getMoney())).doubleValue();
        mOrderFoodPrice.setText("￥" + totalMoney);
        // Keyed by item id, so a later event for the same id replaces the earlier count instead of
        // adding a second entry.
        map.put(event.getId(), "" + event.getCount());
    }


    AliPay aliPay = new AliPay(this) {

        @Override
        public void paySuccess(String result) {
            orderFoodDao.paySuccess();
        }
    };

    Map<String, String> map = new HashMap<String, String>();

    @OnClick(R.id.order_food_buy)
    public void buy() {
        if (totalMoney > 0) {
            String content = "";
            // Builds "id@count," per entry, e.g. {a=2, b=1} gives "a@2,b@1," with a trailing
            // comma; HashMap iteration order is not fixed, so the item order may vary.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                content += entry.getKey() + "@" + entry.getValue() + ",";
            }
            // Passes "0" as the first argument, where the table booking passes "1", and sends the
            // total as its decimal string.
            orderFoodDao.pay("0", content, "" + totalMoney);
        } else {
            MessageUtils.showShortToast(this, "请选择菜单");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the destroyed activity no longer receives
        // bus events.
        Arad.bus.unregister(this);
    }

    @Override
    public String setupToolBarTitle() {
        return "订餐";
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
