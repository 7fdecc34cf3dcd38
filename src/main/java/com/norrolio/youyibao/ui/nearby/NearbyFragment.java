/*
 * Shows a list of shop cards in one of three modes chosen by the type argument: 0 for nearby
 * shops, 1 for shops of the category given in value, and 2 for search results for value. onCreate
 * starts the mode's request for the current city and builds the adapter over the DAO's list. In
 * modes 0 and 1 it also builds three filter popups, whose selections change the DAO's filter and
 * fetch again. onRequestSuccess routes the replies: code 2 refills the popups, and any other code
 * hides the progress and refreshes the list. onViewCreated reads the popups, so they must already
 * exist from onCreate.
 */
package com.norrolio.youyibao.ui.nearby;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.norrolio.arad.base.ToolBarFragment;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.arad.widget.compoundselector.SelectorPopUpWindow;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.adapter.CategoryCardAdapter;
import com.norrolio.youyibao.adapter.NearByAdapter;
import com.norrolio.youyibao.model.NearByDao;
import com.norrolio.youyibao.ui.home.SearchActivity;
import com.norrolio.youyibao.ui.member.FootPrintActivity;
import com.norrolio.youyibao.widget.SelectorAreaWindow;
import com.norrolio.youyibao.widget.SelectorShopTypeWindow;
import com.norrolio.youyibao.widget.SelectorSortWindow;

/**
 * 附近
 */
public class NearbyFragment extends ToolBarFragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "type";
    private static final String ARG_PARAM2 = "value";

    @InjectView(R.id.foot_print)
    ImageView mFootPrint;
    @InjectView(R.id.nearby_list)
    ListView mNearbyList;
    @InjectView(R.id.nearby_layout)
    FrameLayout layout;
    @InjectView(R.id.acs_layout)
    LinearLayout acslayout;
    @InjectView(R.id.acs_selector_shoptype)
    Button btn_shoptype;
    @InjectView(R.id.acs_selector_price)
    Button btn_area;
    @InjectView(R.id.acs_selector_sort)
    Button btn_sort;


    /**
     * Display mode: 0 is nearby, 1 is category list, 2 is search; it also picks the title, the
     * toolbar buttons and which adapter is bound.
     */
    private int mType;
    /**
     * Category value in mode 1, query in mode 2; in mode 2 it is also shown as the toolbar title.
     */
    private String mValue;
    private SelectorShopTypeWindow selectorShopTypeWindow;
    private SelectorAreaWindow selectorAreaWindow;
    private SelectorSortWindow selectorSortWindow;
    /**
     * Only built in mode 0; categoryCardAdapter is built in modes 1 and 2, so exactly one of the
     * two is non-null after onCreate for those modes.
     */
    NearByAdapter homeCardAdapter;
    CategoryCardAdapter categoryCardAdapter;
    /**
     * The DAO is given this fragment and holds the filter state (category, city, sort) that every
     * re-request reuses.
     */
    NearByDao dao = new NearByDao(this);


    /**
     * Arguments go into a Bundle rather than fields so that onCreate can read them back when the
     * framework re-creates the fragment.
     */
    public static NearbyFragment newInstance(int type, String value) {
        NearbyFragment fragment = new NearbyFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        args.putString(ARG_PARAM2, value);
        fragment.setArguments(args);
        return fragment;
    }

    public NearbyFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mType stays 0, so the fragment falls back to the nearby mode.
        if (getArguments() != null) {
            mType = getArguments().getInt(ARG_PARAM1);
            mValue = getArguments().getString(ARG_PARAM2);
        }
        if (mType == 0) { // 附近

            dao.requestNewCard(AppHolder.getInstance().location.getCity());
            // The adapter is created right after the request is sent, before any data has arrived;
            // onRequestSuccess later calls notifyDataSetChanged to show the rows.
            homeCardAdapter = new NearByAdapter(getActivity(), dao.getEnterpriseList());

        } else if (mType == 1) { // 列表

            dao.requestCardByType(AppHolder.getInstance().location.getCity(), mValue);
            categoryCardAdapter = new CategoryCardAdapter(getActivity(), dao.getCardList());

        } else if (mType == 2) {// 搜索结果

            dao.requestSearch(AppHolder.getInstance().location.getCity(), mValue);
            categoryCardAdapter = new CategoryCardAdapter(getActivity(), dao.getCardList());

        }

        // Progress is shown for every mode. It is hidden in onRequestSuccess for any code but 2,
        // or by onRequestFaild on error "202" in mode 0.
        showProgress(true);

        if (mType == 0 || mType == 1) {

            selectorShopTypeWindow = new SelectorShopTypeWindow(getActivity());
            selectorAreaWindow = new SelectorAreaWindow(getActivity());
            selectorSortWindow = new SelectorSortWindow(getActivity());

            // Listeners are attached before the sort popup's first item is checked as the default.
            setSelectedWindowListener();
            selectorSortWindow.setItemChecked(0);
            // If any of the three shared option lists in AppHolder is still empty, the options are
            // fetched again. Otherwise the cached lists are loaded straight into the popups,
            // avoiding a request.
            if (AppHolder.getInstance().shopType.size() == 0 || AppHolder.getInstance().area.size() == 0 || AppHolder.getInstance().sort.size() == 0) {
                dao.requestCardTypes();
            } else {
                selectorShopTypeWindow.updateData();
                selectorAreaWindow.updateData();
                selectorSortWindow.updateData();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nearby_fragment, container, false);
        // Binds the annotated fields and the footPrint click to the inflated view.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mType == 0 || mType == 1) {
            // The flag is cleared before the request, so a location change triggers only one
            // refresh of the filter options.
            if (AppHolder.getInstance().location.isChanged()) {
                AppHolder.getInstance().location.setChanged(false);
                dao.requestCardTypes();
            }
        }
        if (mType == 1) {
            mFootPrint.setVisibility(View.GONE);
            mNearbyList.setDividerHeight(0);
        }
        // Search results have no filter bar or footprint icon. Every other mode wires the three
        // filter buttons, which relies on the popups built in onCreate.
        if (mType == 2) {
            mFootPrint.setVisibility(View.GONE);
            acslayout.setVisibility(View.GONE);
            mNearbyList.setDividerHeight(0);
        } else {
            btn_shoptype.setOnClickListener(this);
            btn_area.setOnClickListener(this);
            btn_sort.setOnClickListener(this);

            // The popups live as long as the fragment, so when the view is rebuilt the buttons
            // take back the labels of the current choices. Sort falls back to its default label
            // when nothing is chosen.
            if (selectorShopTypeWindow.getCurentName() != null) {
                btn_shoptype.setText(selectorShopTypeWindow.getCurentName());
            }
            if (selectorAreaWindow.getCurentName() != null) {
                btn_area.setText(selectorAreaWindow.getCurentName());
            }
            if (selectorSortWindow.getCurentName() != null) {
                btn_sort.setText(selectorSortWindow.getCurentName());
            } else {
                btn_sort.setText("智能排序");
            }
        }
        // Binds whichever adapter onCreate built for the mode.
        if (mType == 0) {
            mNearbyList.setAdapter(homeCardAdapter);
        } else {
            mNearbyList.setAdapter(categoryCardAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        // Each filter button opens its own popup anchored under itself and dims the list behind
        // it; the popup's dismiss callback removes the dim.
        switch (v.getId()) {
            case R.id.acs_selector_shoptype:
                selectorShopTypeWindow.showPopupwindow(btn_shoptype);
                showDim();
                break;
            case R.id.acs_selector_price:
                selectorAreaWindow.showPopupwindow(btn_area);
                showDim();
                break;
            case R.id.acs_selector_sort:
                selectorSortWindow.showPopupwindow(btn_sort);
                showDim();
                break;
            default:
                break;
        }
    }


    /**
     * Opens the footprint screen with the shared slide-in transition.
     */
    @OnClick(R.id.foot_print)
    public void footPrint() {
        Intent intent = new Intent(getActivity(), FootPrintActivity.class);
        startActivity(intent);
        AnimUtil.intentSlidIn(getActivity());
    }

    /**
     * All three listeners do the same thing: relabel the button, store one filter in the DAO, then
     * resend the mode's request for the location's city. Mode 0 resends the nearby request and any
     * other mode the category request, with the progress shown until the reply arrives.
     */
    private void setSelectedWindowListener() {
        selectorShopTypeWindow.setOnSelectedListener(new SelectorPopUpWindow.OnSelectedListener() {

            public void onSelected(String pid, String id,
                                   String name) {
                btn_shoptype.setText(name);
                // A null child id means the parent entry was chosen, so the parent id becomes the
                // category.
                if (id != null) {
                    dao.setCategory(id);
                } else {
                    dao.setCategory(pid);
                }

                if (mType == 0) {
                    dao.requestNewCard(AppHolder.getInstance().location.getCity());
                } else {
                    dao.requestCardByType(AppHolder.getInstance().location.getCity(), mValue);
                }

                showProgress(true);
            }

            @Override
            public void dismiss() {
                hideDim();

            }

        });

        selectorAreaWindow.setOnSelectedListener(new SelectorPopUpWindow.OnSelectedListener() {

            @Override
            public void onSelected(String pid, String id, String name) {
                btn_area.setText(name);

                // The chosen area id goes into the DAO, while the request still passes the
                // location's city.
                dao.setCity(id);

                if (mType == 0) {
                    dao.requestNewCard(AppHolder.getInstance().location.getCity());
                } else {
                    dao.requestCardByType(AppHolder.getInstance().location.getCity(), mValue);
                }

                showProgress(true);
            }

            @Override
            public void dismiss() {
                hideDim();

            }

        });
        selectorSortWindow.setOnSelectedListener(new SelectorPopUpWindow.OnSelectedListener() {

            @Override
            public void onSelected(String pid, String id, String name) {
                btn_sort.setText(name);

                // Sort uses the pid argument as its key, unlike the other two popups.
                dao.setSort(pid);

                if (mType == 0) {
                    dao.requestNewCard(AppHolder.getInstance().location.getCity());
                } else {
                    dao.requestCardByType(AppHolder.getInstance().location.getCity(), mValue);
                }

                showProgress(true);
            }

            @Override
            public void dismiss() {
                hideDim();

            }

        });
    }

    /**
     * The black foreground is created on first use and reused after that. An alpha of 160 out of
     * 255 covers the list at about 63% opacity.
     */
    private void showDim() {
        if (layout != null) {
            if (null == layout.getForeground()) {
                layout.setForeground(new ColorDrawable(getResources().getColor(R.color.black)));
            }
            layout.getForeground().setAlpha(160);
        }
    }

    /**
     * Only lowers the alpha, keeping the drawable for the next showDim; it expects the foreground
     * that showDim set when the popup opened.
     */
    private void hideDim() {
        if (layout != null) {
            layout.getForeground().setAlpha(0);
        }
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        // Code 2 is the filter options reply: it only refills the popups and leaves the progress
        // shown. Every other code is a list reply.
        if (requestCode == 2) {
            selectorShopTypeWindow.updateData();
            selectorAreaWindow.updateData();
            selectorSortWindow.updateData();
        } else {
            showProgress(false);
            // Both adapters are null-checked because only one of them exists for a given mode.
            if (homeCardAdapter != null) {
                homeCardAdapter.notifyDataSetChanged();
            }
            if (categoryCardAdapter != null) {
                categoryCardAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRequestFaild(String errorNo, String errorMessage) {
        // Only error "202" is handled, and only in mode 0, where the list is emptied and redrawn
        // so stale cards disappear. Other errors leave the list and progress as they were.
        if ("202".equals(errorNo)) {
            if (mType == 0) {
                showProgress(false);
                dao.getEnterpriseList().clear();
                homeCardAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public String setupToolBarTitle() {
        // Mode 0 gets a fixed title, mode 1 none (null), and mode 2 shows the search text.
        return mType == 0 ? "附近" : (mType == 1 ? null : mValue);
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {

        // Returning false leaves the left button unused in mode 0; the other modes use it to go
        // back.
        if (mType == 0) {
            return false;
        }
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return true;
    }

    @Override
    public boolean setupToolBarRightButton(ImageView rightButton) {
        // Only the nearby mode offers the search button; the others return false.
        if (mType == 0) {
            rightButton.setImageResource(R.drawable.user_sea);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //搜索
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    startActivity(intent);
                    AnimUtil.intentSlidIn(getActivity());
                }
            });

            return true;
        }
        return false;
    }

}
