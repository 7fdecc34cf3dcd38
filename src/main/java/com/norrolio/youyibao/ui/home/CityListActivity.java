/*
 * Shows a fast-scrolling indexed list of cities with the saved current city pinned at the top, and
 * returns the tapped city to the caller. Each edit of the search field cancels any unfinished
 * SearchListTask and starts a new one. That task's onPostExecute runs on the UI thread and
 * replaces filterList, sets inSearchMode and installs a new adapter. The click handler picks
 * filterList or contactList by inSearchMode, so a position indexes the list the current adapter
 * shows.
 */
package com.norrolio.youyibao.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.indexableListView.IndexableListView;
import com.norrolio.arad.indexableListView.widget.ContactItemInterface;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.adapter.CityAdapter;
import com.norrolio.youyibao.bean.CityItem;
import com.norrolio.youyibao.utils.CityData;
import com.norrolio.youyibao.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class CityListActivity extends ToolBarActivity implements TextWatcher {

	private static final String TAG = "MainActivity2";
	List<ContactItemInterface> contactList;
    List<ContactItemInterface> filterList;
   
    @InjectView(R.id.searchBarContainer)
    RelativeLayout mSearchBarContainer;
	@InjectView(R.id.input_search_query)
	EditText mInputSearchQuery;
	@InjectView(R.id.listview)
	IndexableListView mListview;
	
	/**
	 * Guards the swap in onPostExecute, the only place it is locked, which runs on the UI thread.
	 */
	private Object searchLock = new Object();
    private String searchString;
    boolean inSearchMode = false;

	private SearchListTask curSearchTask = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_list_activity);

		ButterKnife.inject(this);
		
		// 一些初期化工作
		filterList = new ArrayList<ContactItemInterface>();
		contactList = CityData.getSampleContactList();
		// The current city goes in at index 0, taken from preferences or a default name when none
		// is saved. The search loop starts at 1, so this entry is never matched.
		contactList.add(0, new CityItem(Arad.preferences.getString(Constants.P_city, "济南"), ""));

		// init list
		CityAdapter adapter = new CityAdapter(this, R.layout.listview_item, contactList);
		mListview.setFastScrollEnabled(true);
		mListview.setAdapter(adapter);
		
		mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View view, int position, long id) {
				List<ContactItemInterface> curList = inSearchMode ? filterList : contactList;
				// The chosen name is written to the shared location, saved and flushed to
				// preferences, then returned as the cityName extra on the launching intent.
				AppHolder.getInstance().location.setCity(curList.get(position).getDisplayInfo());
				
				Arad.preferences.putString(Constants.P_city, curList.get(position).getDisplayInfo());
				Arad.preferences.flush();
				
				Intent intent = getIntent();
				intent.putExtra("cityName", curList.get(position).getDisplayInfo());
				setResult(Activity.RESULT_OK, intent);
				finish();
				AnimUtil.intentSlidOut(CityListActivity.this);
			}
		});

		mInputSearchQuery.addTextChangedListener(this);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The keyword is trimmed and upper-cased, so " ji " becomes "JI". A blank field gives an
		// empty keyword and restores the full list.
		searchString = mInputSearchQuery.getText().toString().trim().toUpperCase();
		if (curSearchTask != null
				&& curSearchTask.getStatus() != AsyncTask.Status.FINISHED) {
			try {
				// A cancelled AsyncTask runs onCancelled instead of onPostExecute, so a stale
				// search never replaces a newer one's list.
				curSearchTask.cancel(true);
			} catch (Exception e) {
				Log.i(TAG, "Fail to cancel running search task");
			}

		}
		curSearchTask = new SearchListTask();
		curSearchTask.execute(searchString);
	}

	/**
	 * Filters contactList by the keyword into the task's own list, off the UI thread. onPostExecute
	 * then makes it filterList and swaps in a fresh adapter for either the filtered or the full list.
	 */
	private class SearchListTask extends AsyncTask<String, Void, String> {
		/**
		 * Each task fills its own list, so a cancelled task's partial matches never reach
		 * filterList.
		 */
		List<ContactItemInterface> found = new ArrayList<ContactItemInterface>();
		boolean searching;

		@Override
		protected String doInBackground(String... params) {
			String keyword = params[0];
			// An empty keyword clears search mode, which leaves the list empty and restores the
			// full list.
			searching = (keyword.length() > 0);

			if (searching) {
				for (int index = 1; index < contactList.size(); index++) {
					ContactItemInterface contact = contactList.get(index);
					CityItem contactItem = (CityItem) contact;
					// The full name is upper-cased before the substring test; the nick name is
					// tested as stored, against the already upper-cased keyword.
					boolean isSoyPy = contactItem
							.getFullName().toUpperCase().contains(keyword);
					boolean isTraditionalChn = (contactItem.getNickName()
							.contains(keyword));
					if (isSoyPy || isTraditionalChn) {
						found.add(contact);
					}
				}
			}

			// The result is unused. onPostExecute reads found and searching directly.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			synchronized (searchLock) {
				filterList = found;
				inSearchMode = searching;
				// Search mode gets an adapter over the matches flagged as searching; otherwise a
				// new adapter over the full list is installed.
				if (inSearchMode) {
					CityAdapter adapter = new CityAdapter(
							CityListActivity.this, R.layout.listview_item,
							filterList);
					adapter.setInSearchMode(true);
					mListview.setAdapter(adapter);
				} else {
					CityAdapter adapter = new CityAdapter(CityListActivity.this,
							R.layout.listview_item, contactList);
					adapter.setInSearchMode(false);
					mListview.setAdapter(adapter);
				}
			}
		}
	}

	@Override
	public String setupToolBarTitle() {
		return "切换城市";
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
