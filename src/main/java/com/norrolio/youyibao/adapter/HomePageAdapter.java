package com.norrolio.youyibao.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norrolio.youyibao.bean.HomePage;
import com.norrolio.youyibao.ui.home.HomePageFragment;

import java.util.List;

/**
 * One pager page per HomePage entry. Off-screen fragments are destroyed and rebuilt through
 * getItem, and so is every page when the list changes (a new city's feed).
 */
public class HomePageAdapter extends FragmentStatePagerAdapter {

    private Context mContext;

    private List<HomePage> cardItems;

    private int enableCLick = 0;

    public HomePageAdapter(FragmentManager fm,
                           Context context, List<HomePage> cardItems, int enableCLick) {
        super(fm);
        this.mContext = context;
        this.cardItems = cardItems;
        this.enableCLick = enableCLick;
    }

    @Override
    public Fragment getItem(int position) {
        HomePage item = cardItems.get(position);
        // Each fragment gets only the id, image and title plus the shared enableCLick value.
        return HomePageFragment.newInstance(item.getId(), item.getImage(), item.getTitle(), enableCLick);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return cardItems == null ? 0 : cardItems.size();
    }
}
