/*
 * Runs the home screen: an advertisement pager that turns by itself, a paged grid, a card list and
 * a strip of enterprise rows, all drawn from the lists of one HomeDao that reports back through
 * the INetResult callbacks. onCreate sends the requests and registers on the event bus.
 * onViewCreated builds the adapters, and onRequestSuccess later refreshes them in place. When the
 * fragment is not nested and its host is a ToolBarActivity, onActivityCreated takes over the
 * host's home toolbar views: city popup, search, notice badge and a context menu. onStart and
 * onStop swap toolbar visibility and start or stop a scheduler that advances the pager through a
 * main-thread Handler.
 */
package com.norrolio.youyibao.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.http.INetResult;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.adapter.CityItemAdapter;
import com.norrolio.youyibao.adapter.HomeCardAdapter;
import com.norrolio.youyibao.adapter.HomeGridAdapter;
import com.norrolio.youyibao.adapter.HomePageAdapter;
import com.norrolio.youyibao.bean.Card;
import com.norrolio.youyibao.bean.HomePage;
import com.norrolio.youyibao.event.HomeMoreClickEvent;
import com.norrolio.youyibao.event.NoticeEvent;
import com.norrolio.youyibao.model.HomeDao;
import com.norrolio.youyibao.ui.find.AddCardActivity;
import com.norrolio.youyibao.utils.Constants;
import com.norrolio.youyibao.utils.UIUtils;
import com.norrolio.youyibao.widget.LinearLayoutForListView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class HomeFragment extends Fragment implements INetResult {
    private View actionbar;
    private Toolbar mActionBarToolbar;
    private ImageView mRightButton;
    private RelativeLayout mNoticeIcon;
    private TextView mCity;
    private TextView mSearch;
    private TextView mNoticeNum;
    /**
     * The dao is built with this fragment as its callback target, and its lists feed every adapter
     * and the notice count below.
     */
    private HomeDao dao = new HomeDao(this);
    /**
     * The city popup. It is null before the first open and after the city label closes it.
     */
    PopupWindow popWind;

    @InjectView(R.id.home_viewpager)
    ViewPager mHomeViewpager;
    @InjectView(R.id.home_indicator)
    CirclePageIndicator mHomeIndicator;
    @InjectView(R.id.home_listView)
    LinearLayoutForListView mHomeListView;
    @InjectView(R.id.grid_viewpager)
    ViewPager mGridViewpager;
    @InjectView(R.id.grid_indicator)
    CirclePageIndicator mGridIndicator;
    @InjectView(R.id.home_enterprise)
    LinearLayout mHomeEnterprise;

    HomePageAdapter homePageAdapter;    //首页Viewpager滚动
    HomeGridAdapter homeGridAdapter;
    HomeCardAdapter homeCardAdapter;
    CityItemAdapter cityListAdapter;

    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Shared by the scheduler thread (ScrollTask) and the main thread (onPageSelected, handler),
     * holding the pager page to show next.
     */
    private int currentItem = 0;
    /**
     * Tracks whether the scheduler is running, so onStart never starts a second one and onStop
     * only shuts down one that exists.
     */
    private boolean play = false;
    private MyPageChangeListener pageChangeListener;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity parent = getActivity();
        // The toolbar views are looked up in the host window's decor view, not in this fragment's
        // layout, so they belong to the activity.
        if (getParentFragment() == null && parent instanceof ToolBarActivity) {
            View view = parent.getWindow().getDecorView();
            actionbar = view.findViewById(R.id.toolbar);
            // The home toolbar is made the support action bar only on the first call, while the
            // field is still null.
            if (mActionBarToolbar == null) {
                mActionBarToolbar = (Toolbar) view.findViewById(R.id.toolbar_home);
                if (mActionBarToolbar != null) {
                    ((ToolBarActivity) parent).setSupportActionBar(mActionBarToolbar);
                }
            }
            mCity = (TextView) view.findViewById(R.id.actionbar_city);
            mSearch = (TextView) view.findViewById(R.id.actionbar_search);
            mNoticeNum = (TextView) view.findViewById(R.id.actionbar_notice_num);
            mNoticeIcon = (RelativeLayout) view.findViewById(R.id.actionbar_notice);
            mRightButton = (ImageView) view.findViewById(R.id.actionbar_rightbtn);

            // Without a located city the label keeps the text from its layout.
            if (AppHolder.getInstance().location.getCity() != null) {
                mCity.setText(AppHolder.getInstance().location.getCity());
            }
            mCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label toggles the popup: it builds one when there is none, or when the
                    // old one is no longer showing (for instance after an outside touch closed
                    // it), and dismisses and drops it when it is showing.
                    if (popWind == null) {
                        popUpMyOverflow();
                    } else if (popWind.isShowing()) {
                        popWind.dismiss();
                        popWind = null;
                    } else {
                        popUpMyOverflow();
                    }
                }
            });
            // Registering lets showContextMenu below open the three-item menu built in
            // onCreateContextMenu.
            registerForContextMenu(mRightButton);
            mRightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.showContextMenu();
                }
            });

            mSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    startActivity(intent);
                    AnimUtil.intentSlidIn(getActivity());
                }
            });
            mNoticeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UIUtils.isLoginIn()) {
                        Intent intent = new Intent(getActivity(), NoticeListActivity.class);
                        startActivity(intent);
                        AnimUtil.intentSlidIn(getActivity());
                    } else {
                        UIUtils.gotoLogin(getActivity());
                    }
                }
            });

            // The badge appears only for a positive unread count; zero or less hides it, so it
            // takes no space.
            if (dao.getNotice() > 0) {
                mNoticeNum.setText(dao.getNotice() + "");
                mNoticeNum.setVisibility(View.VISIBLE);
            } else {
                mNoticeNum.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both requests go out in onCreate, before any view exists; their results arrive through
        // onRequestSuccess or onRequestFaild.
        dao.requestAllInfo(AppHolder.getInstance().location.getCity());
        dao.requestCityInfo(AppHolder.getInstance().location.getCity());
        pageChangeListener = new MyPageChangeListener();
        // Registration makes the bus deliver NoticeEvent to onEvent until onDestroy unregisters.
        Arad.bus.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Item ids 1 to 3 are the ones onContextItemSelected switches on.
        menu.add(Menu.NONE, 1, Menu.NONE, "拍照存卡");
        menu.add(Menu.NONE, 2, Menu.NONE, "扫一扫");
        menu.add(Menu.NONE, 3, Menu.NONE, "分享");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Handled ids return true; any other id is passed to the superclass.
        switch (item.getItemId()) {
            case 1:
                if (UIUtils.isLoginIn()) {
                    Intent intent = new Intent(getActivity(), AddCardActivity.class);
                    startActivity(intent);
                    AnimUtil.intentSlidIn(getActivity());
                } else {
                    UIUtils.gotoLogin(getActivity());
                }
                break;
            case 2:
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                startActivity(intent);
                break;
            case 3:
                com.norrolio.arad.utils.UIUtils.showShareext(getActivity(), "优宜宝", AppHolder.getInstance().shareUrl);
                break;
            default:
                return super.onContextItemSelected(item);
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // While this fragment is visible, the host's general toolbar is hidden; onStop shows it
        // again.
        actionbar.setVisibility(View.GONE);

        if (!play) {
            //当Activity显示出来后，每三秒钟切换一次图片显示
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            // The first advance comes one second after start, then one every three seconds. A new
            // executor is made each time because one that has been shut down accepts no more
            // tasks.
            scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 3, TimeUnit.SECONDS);
            play = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        actionbar.setVisibility(View.VISIBLE);

        if (play) {
            //当Activity不可见的时候停止切换
            scheduledExecutorService.shutdown();
            play = false;
        }
    }

    /**
     * 点更多按钮事件
     */
    @OnClick(R.id.home_more)
    public void moreClick() {
        Arad.bus.post(new HomeMoreClickEvent(1));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapters are created once here, and onRequestSuccess only notifies them of changes.
        homePageAdapter = new HomePageAdapter(getChildFragmentManager(), getActivity(), dao.getHomePageList(), 0);
        mHomeViewpager.setAdapter(homePageAdapter);
        mHomeIndicator.setViewPager(mHomeViewpager);
        // The listener copies each selected page into currentItem, so after a manual swipe the
        // auto-advance continues from that page.
        mHomeViewpager.setOnPageChangeListener(pageChangeListener);

        homeGridAdapter = new HomeGridAdapter(getChildFragmentManager(), dao.getHomeTypeList());
        mGridViewpager.setAdapter(homeGridAdapter);
        mGridIndicator.setViewPager(mGridViewpager);

        homeCardAdapter = new HomeCardAdapter(getActivity(), dao.getHomeCardList(), false);
        mHomeListView.setOnclickLinstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list uses the clicked view's id as the index into the dao's card list.
                int i = v.getId();
                //状态0-4进入会员卡详情,状态5进入优惠详情
                Card card = dao.getHomeCardList().get(i);
                // States "0" to "4" open the card screen with the id and the whole card. State "5"
                // opens the offer screen with the id only. Any other state does nothing.
                if (card.getState().equals("0") || card.getState().equals("1") || card.getState().equals("2")
                        || card.getState().equals("3") || card.getState().equals("4") ) {
                    Intent intent = new Intent(getActivity(), CardActivity.class);
                    intent.putExtra("id", card.getId());
                    intent.putExtra("card", card);
                    startActivity(intent);
                    AnimUtil.intentSlidIn(getActivity());
                } else if(card.getState().equals("5")){
                    Intent intent = new Intent(getActivity(), SpecialOffersActivity.class);
                    intent.putExtra("id", card.getId());
                    startActivity(intent);
                    AnimUtil.intentSlidIn(getActivity());
                }
            }
        });
        mHomeListView.setAdapter(homeCardAdapter);

        updateEnterpriseUI();
    }

    /**
     * Runs on the scheduler thread and only computes the next index, wrapping at the end. With 4
     * pages and currentItem 3, (3 + 1) % 4 gives 0. With no pages, currentItem is left as it is.
     * The page change itself is posted to the handler because the pager must be touched on the
     * main thread.
     */
    private class ScrollTask implements Runnable {
        public void run() {
            synchronized (mHomeViewpager) {
                if (dao.getHomePageList().size() != 0)
                    currentItem = (currentItem + 1) % dao.getHomePageList().size();
                handler.obtainMessage().sendToTarget();
            }
        }
    }

    /**
     * A Handler built with no Looper argument binds to the thread that constructs the fragment,
     * which is where the pager is changed.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // The message carries nothing; the handler reads currentItem as it is when the message
            // is handled.
            mHomeViewpager.setCurrentItem(currentItem);
        }
    };

    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            currentItem = position;
        }
    }

    @Override
    public void onRequestSuccess(int reqNo) {
        // Request 0 refreshes every home section and the notice badge from the dao. Request 1 only
        // touches the city popup.
        if (reqNo == 0) {
            homePageAdapter.notifyDataSetChanged();
            homeGridAdapter.notifyDataSetChanged();
            homeCardAdapter.notifyDataSetChanged();
            mHomeListView.setAdapter(homeCardAdapter);

            updateEnterpriseUI();

            if (dao.getNotice() > 0) {
                mNoticeNum.setText(dao.getNotice() + "");
                mNoticeNum.setVisibility(View.VISIBLE);
            } else {
                mNoticeNum.setVisibility(View.GONE);
            }
        } else if (reqNo == 1) {
            // The city adapter exists only after the popup has been opened at least once.
            if (cityListAdapter != null) {
                cityListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Rebuilds the enterprise strip from scratch: removing the old rows first keeps repeated calls
     * from stacking duplicates. Each row captures its own enterprise for its click, and loads an
     * image only when the image path is non-empty, prefixed with Constants.IMAGE_URL.
     */
    private void updateEnterpriseUI() {
        mHomeEnterprise.removeAllViews();
        for (HomePage enterprise : dao.getEnterpriseList()) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_enterprise_item, mHomeEnterprise, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), EnterpriseActivity.class);
                    intent.putExtra("id", enterprise.getId());
                    startActivity(intent);
                    AnimUtil.intentSlidIn(getActivity());
                }
            });

            TextView textView = (TextView) view.findViewById(R.id.home_enterprise_txt);
            textView.setText(enterprise.getTitle());
            ImageView imageView = (ImageView) view.findViewById(R.id.home_enterprise_img);
            if (!StringUtils.isNull(enterprise.getImage())) {
                Arad.imageLoader.load(Constants.IMAGE_URL + enterprise.getImage()).into(imageView);
            }
            mHomeEnterprise.addView(view);
        }
    }

    @Override
    public void onRequestFaild(String errCode, String errMsg) {
        MessageUtils.showShortToast(getActivity(), errMsg);
        // Error code "202" also empties the city list and redraws the popup grid if one was built.
        if(errCode.equals("202")){
            dao.getCityList().clear();
            if (cityListAdapter != null) {
                cityListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onNoConnect() {
        MessageUtils.showShortToast(getActivity(), "无网络连接");
    }

    /**
     * 选择城市返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 is the city list launched from the popup's change-city row.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                String cityName = data.getStringExtra("cityName");
                AppHolder.getInstance().location.setCity(cityName);
                mCity.setText(cityName);
                // Only the city information is requested again here; the home content is not.
                dao.requestCityInfo(cityName);
            }
        }
    }

    /**
     * Called by the event bus for each NoticeEvent, and it applies the same badge rule as
     * onActivityCreated.
     */
    public void onEvent(NoticeEvent event) {
        if (event.getNoticeUnRead() > 0) {
            mNoticeNum.setText(event.getNoticeUnRead() + "");
            mNoticeNum.setVisibility(View.VISIBLE);
        } else {
            mNoticeNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Arad.bus.unregister(this);
    }

    /**
     * Sizes the popup to fill the screen below the toolbar. The top of the visible frame gives the
     * status bar height, and adding R.dimen.actionbar gives the popup's top. For example, a frame
     * top of 50, an actionbar of 112 and a frame bottom of 1920 put the top at 162 and the height
     * at 1758.
     */
    private void popUpMyOverflow() {
        Rect frame = new Rect();
        getActivity().getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        int contentViewTop = getResources().getDimensionPixelSize(R.dimen.actionbar)
                + statusBarHeight;
        LayoutInflater inflater = getActivity()
                .getLayoutInflater();
        View appView = inflater.inflate(R.layout.home_fragment, null);
        View popupView = inflater.inflate(R.layout.home_city_popup, null);

        GridView gridView = (GridView) popupView.findViewById(R.id.city_gridView);
        // A new city adapter is built on each open, replacing the one the request callbacks
        // refresh.
        cityListAdapter = new CityItemAdapter(getActivity(), dao.getCityList());
        gridView.setAdapter(cityListAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popWind.dismiss();
                // The label shows the location's city followed by the chosen entry's name, while
                // requestAllInfo is sent with the location's city alone, and the location is
                // flagged as changed.
                mCity.setText(AppHolder.getInstance().location.getCity() + dao.getCityList().get(position).getName());
                dao.requestAllInfo(AppHolder.getInstance().location.getCity());
                AppHolder.getInstance().location.setChanged(true);
            }
        });
        TextView cityLocation = (TextView) popupView.findViewById(R.id.city_location);
        cityLocation.setText("当前城市:" + AppHolder.getInstance().location.getCity());
        RelativeLayout changeCity = (RelativeLayout) popupView.findViewById(R.id.city_change);
        changeCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CityListActivity.class);
                startActivityForResult(intent, 0);
                AnimUtil.intentSlidIn(getActivity());
            }
        });

        // The final true makes the popup focusable, so it takes key input such as back.
        popWind = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                frame.bottom - contentViewTop, true);

        // A background drawable, even one without a bitmap, is set along with outside-touchable so
        // that touches outside can dismiss the popup.
        popWind.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popWind.setOutsideTouchable(true);
        popWind.setAnimationStyle(android.R.style.Animation_Dialog);
        // Placed at the left edge and contentViewTop pixels down, which lines it up under the
        // toolbar.
        popWind.showAtLocation(appView, Gravity.TOP | Gravity.START,
                0, contentViewTop);
    }
}
