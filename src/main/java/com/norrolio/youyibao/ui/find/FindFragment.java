/*
 * Builds the discover tab, a grid of nine shortcuts that each open another screen. onCreate pairs
 * the titles and drawables arrays into the list of maps a SimpleAdapter reads. onViewCreated finds
 * the grid in the inflated layout and sets that adapter and a click listener, which picks the
 * target screen by grid position. The position numbers therefore depend on the order of the two
 * arrays. Some shortcuts check UIUtils.isLoginIn first and send logged-out users to login instead.
 */
package com.norrolio.youyibao.ui.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.norrolio.arad.base.ToolBarFragment;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.ui.coupon.YouHuiJActivity;
import com.norrolio.youyibao.ui.home.CheckInActivity;
import com.norrolio.youyibao.ui.home.SpecialOffersListActivity;
import com.norrolio.youyibao.ui.member.MemberInfoActivity;
import com.norrolio.youyibao.ui.member.WebActivity;
import com.norrolio.youyibao.utils.Constants;
import com.norrolio.youyibao.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class FindFragment extends ToolBarFragment {
    private GridView findGridview;
    /**
     * Row data for the adapter: one map per shortcut with the keys "title" and "drawable", filled
     * in onCreate.
     */
    private ArrayList<HashMap<String, Object>> items =
            new ArrayList<HashMap<String, Object>>();
    private SimpleAdapter adapter;
    /**
     * Parallel to drawables: index i gives the label and icon of grid position i, and the click
     * switch below uses the same indexes. Reordering one array without the other, or without the
     * switch, mislabels or misroutes shortcuts.
     */
    private String[] titles = {"热门活动", "签到", "积分商城", "法律咨询", "糊涂账",
            "我的优惠卷", "个人中心", "加入我们", "关注我们"};
    private int[] drawables = {R.drawable.find_activity, R.drawable.find_app,
            R.drawable.find_mall, R.drawable.find_law, R.drawable.find_account,
            R.drawable.find_yhj, R.drawable.find_user, R.drawable.find_join,
            R.drawable.find_focus};

    private void assignViews(View v) {
        findGridview = (GridView) v.findViewById(R.id.find_gridview);
    }

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loop runs over titles.length, so drawables must hold at least as many entries; both
        // have nine.
        for (int i = 0; i < titles.length; i++) {
            HashMap<String, Object> item = new HashMap<String, Object>();
            item.put("title", titles[i]);
            item.put("drawable", drawables[i]);
            items.add(item);
        }
        // SimpleAdapter binds each map's "title" to find_gridview_item_title and "drawable" to
        // find_gridview_item_icon, matching the key and id arrays by order. An int value on an
        // ImageView is set as its image resource.
        adapter = new SimpleAdapter(getActivity(), items,
                R.layout.find_gridview_item, new String[]{"title", "drawable"},
                new int[]{R.id.find_gridview_item_title,
                        R.id.find_gridview_item_icon});
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.find_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        assignViews(view);
        // The adapter already exists here, since onCreate runs before onViewCreated.
        findGridview.setAdapter(adapter);
        findGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Every case uses this one Intent and sets its class before starting it; a
                // position with no case starts nothing.
                Intent intent = new Intent();
                switch (position) {
                    case 0:
                        intent.setClass(getActivity(),
                                SpecialOffersListActivity.class);
                        startActivity(intent);
                        AnimUtil.intentSlidIn(getActivity());
                        break;
                    // Positions 1, 4, 5 and 6 need a logged-in user; the others open without a
                    // check.
                    case 1:
                        if (UIUtils.isLoginIn()) {
                            intent.setClass(getActivity(),
                                    CheckInActivity.class);
                            startActivity(intent);
                            AnimUtil.intentSlidIn(getActivity());
                        } else {
                            UIUtils.gotoLogin(getActivity());
                        }


                        break;
                    case 2:
                        intent.setClass(getActivity(), JiFenShopActivity.class);
                        startActivity(intent);
                        AnimUtil.intentSlidIn(getActivity());
                        break;
                    case 3:
                        // State "1" tells DriverActivity which list to request, and the title
                        // extra becomes its toolbar title.
                        intent.setClass(getActivity(), DriverActivity.class);
                        intent.putExtra("title", "法律咨询");
                        intent.putExtra("state", "1");
                        startActivity(intent);
                        AnimUtil.intentSlidIn(getActivity());
                        break;
                    case 4:
                        if (UIUtils.isLoginIn()) {
                            intent.setClass(getActivity(),
                                    TallyBookActivity.class);
                            startActivity(intent);
                            AnimUtil.intentSlidIn(getActivity());
                        } else {
                            UIUtils.gotoLogin(getActivity());
                        }
                        break;
                    case 5:
                        if (UIUtils.isLoginIn()) {
                            intent.setClass(getActivity(),
                                    YouHuiJActivity.class);
                            // This is started through the host activity with request code 10, so
                            // the result goes to the activity's onActivityResult, not this
                            // fragment's.
                            getActivity().startActivityForResult(intent, 10);
                            AnimUtil.intentSlidIn(getActivity());
                        } else {
                            UIUtils.gotoLogin(getActivity());
                        }
                        break;
                    case 6:
                        if (UIUtils.isLoginIn()) {
                            intent.setClass(getActivity(),
                                    MemberInfoActivity.class);
                            startActivity(intent);
                            AnimUtil.intentSlidIn(getActivity());
                        } else {
                            UIUtils.gotoLogin(getActivity());
                        }
                        break;
                    case 7:
                        intent.setClass(getActivity(),
                                WebActivity.class);
                        // The state query value matches the grid position: 7 here and 8 for the
                        // next shortcut.
                        intent.putExtra("url", Constants.URL + "?act=pabout&state=7");
                        intent.putExtra("title", "加入我们");
                        startActivity(intent);
                        AnimUtil.intentSlidIn(getActivity());
                        break;
                    case 8:
                        intent.setClass(getActivity(),
                                WebActivity.class);
                        intent.putExtra("url", Constants.URL + "?act=pabout&state=8");
                        intent.putExtra("title", "关注我们");
                        startActivity(intent);
                        AnimUtil.intentSlidIn(getActivity());
                        break;
                }
            }
        });
    }

    @Override
    public boolean setupToolBarRightButton(ImageView rightButton) {
        // Installs nothing on the right button and returns false.
        return false;
    }

    @Override
    public String setupToolBarTitle() {
        return "发现";
    }
}
