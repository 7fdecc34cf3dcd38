/*
 * Pages a list of HomeType entries as HomeGridFragment pages, handing each fragment the whole list
 * and its page index, with the page count sized for up to eight entries per page.
 */
package com.norrolio.youyibao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norrolio.youyibao.bean.HomeType;
import com.norrolio.youyibao.ui.home.HomeGridFragment;

import java.util.ArrayList;

public class HomeGridAdapter extends FragmentStatePagerAdapter {

    private ArrayList<HomeType> cardItems;

    public HomeGridAdapter(FragmentManager fm,
                           ArrayList<HomeType> cardItems) {
        super(fm);
        this.cardItems = cardItems;
    }

    @Override
    public Fragment getItem(int position) {
        return HomeGridFragment.newInstance(cardItems, position);
    }

    @Override
    public int getCount() {
        // Dividing by 8f keeps the fraction so ceil can round up: 17 entries give 2.125, which
        // becomes 3 pages, and an empty or null list gives 0.
        return cardItems == null ? 0 : (int) Math.ceil(cardItems.size() / 8f);
    }
}
