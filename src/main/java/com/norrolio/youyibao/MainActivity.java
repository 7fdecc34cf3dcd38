/*
 * Hosts five tab pages behind a radio group. Checking a button reaches onCheckedChanged, whether
 * the user checks it, onCreate checks it at start-up, or onEvent checks it. onCheckedChanged maps
 * the button id to its index in TABS, and showTab uses that index to swap in a new fragment, a
 * title and the home toolbar's visibility. TABS, TITLES and the switch in newTab share one index
 * order, so adding a tab means changing all three. The activity registers with Arad.bus in
 * onCreate and unregisters in onDestroy.
 */
package com.norrolio.youyibao;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.youyibao.event.HomeMoreClickEvent;
import com.norrolio.youyibao.ui.find.FindFragment;
import com.norrolio.youyibao.ui.find.LocalCardFrament;
import com.norrolio.youyibao.ui.home.HomeFragment;
import com.norrolio.youyibao.ui.member.MemberFragment;
import com.norrolio.youyibao.ui.nearby.NearbyFragment;

/**
 * 主界面：首页、附近、卡包、发现、会员五个标签页
 */
public class MainActivity extends ToolBarActivity implements RadioGroup.OnCheckedChangeListener {

	/**
	 * Button ids in tab order; the index found here picks the title in TITLES and the fragment in
	 * newTab.
	 */
	private static final int[] TABS = {R.id.main_tab_home, R.id.main_tab_nearby, R.id.main_tab_card,
			R.id.main_tab_find, R.id.main_tab_member};
	private static final String[] TITLES = {"首页", "附近", "卡包", "发现", "会员"};

	private RadioGroup tabs;
	private View homeToolbar;
	/**
	 * Index of the tab on show. It is -1 before the first tab is shown, so the first check is
	 * never skipped as a repeat.
	 */
	private int current = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		homeToolbar = findViewById(R.id.toolbar_home);
		tabs = (RadioGroup) findViewById(R.id.main_tabs);
		// The listener is set before check, so checking the first tab goes through showTab and
		// fills the content area at start-up.
		tabs.setOnCheckedChangeListener(this);
		tabs.check(TABS[0]);
		Arad.bus.register(this);
	}

	/** 首页点“更多”：换到事件指定的标签页 */
	public void onEvent(HomeMoreClickEvent event) {
		// event.getIndex() is used directly as a TABS index, so it must be from 0 to 4.
		tabs.check(TABS[event.getIndex()]);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Arad.bus.unregister(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Linear search over the five ids; an id not in TABS, such as -1 when nothing is checked,
		// shows nothing.
		for (int i = 0; i < TABS.length; i++) {
			if (TABS[i] == checkedId) {
				showTab(i);
			}
		}
	}

	/** 换成第 index 个标签页，每次新建，首页有自己的标题栏；RadioGroup.check 会通知两次，同一页只换一次 */
	private void showTab(int index) {
		if (index == current) {
			return;
		}
		current = index;
		// Only tab 0 shows the separate home toolbar; the other tabs set it to GONE so it takes no
		// space.
		homeToolbar.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
		getmTitle().setText(TITLES[index]);
		// replace removes the fragment now in main_content. For example, going home, nearby, home
		// creates two HomeFragments, and the first is dropped by the second replace.
		getSupportFragmentManager().beginTransaction().replace(R.id.main_content, newTab(index)).commit();
	}

	/** 标签页的碎片 */
	private Fragment newTab(int index) {
		switch (index) {
		case 0:
			return HomeFragment.newInstance();
		case 1:
			return NearbyFragment.newInstance(0, null);
		case 2:
			return LocalCardFrament.newInstance();
		case 3:
			return FindFragment.newInstance();
		// Index 4, and any other value, gives the member tab.
		default:
			return MemberFragment.newInstance();
		}
	}
}
