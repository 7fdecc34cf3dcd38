/*
 * Search screen where the keyword is typed or dictated. onCreate sets up the speech recognizer and
 * its dialog, fills a history list from the "|"-separated keywords in preferences, and requests
 * recommended keywords for the grid. Each path into search() saves the keyword and swaps in a
 * fresh NearbyFragment tagged "search". Those paths are the keyboard action, a history or grid
 * tap, and the last voice result. cancel clears the field, shows the history panel again and hides
 * the result fragment.
 */
package com.norrolio.youyibao.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.Notice;
import com.norrolio.youyibao.model.SearchDao;
import com.norrolio.youyibao.ui.nearby.NearbyFragment;
import com.norrolio.youyibao.utils.Constants;
import com.norrolio.youyibao.utils.JsonParser;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends ToolBarActivity {

	@InjectView(R.id.search)
	EditText mSearch;

	@InjectView(R.id.search_history_gridView)
	GridView mSearchHistoryGridView;
	@InjectView(R.id.search_history_listView)
	ListView mSearchHistoryListView;

	@InjectView(R.id.search_history)
	LinearLayout mSearchHistory;

	SearchDao searchDao = new SearchDao(this);

	/**
	 * Recommended keywords, one map per entry with the title under "name". It is refilled in place
	 * because the grid adapter holds this same list.
	 */
	List<Map<String, String>> tuijian = new ArrayList<Map<String, String>>();

	SimpleAdapter gridViewAdapter;

	SpeechRecognizer mIat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_search);
		ButterKnife.inject(this);

		mIat = SpeechRecognizer.createRecognizer(this, null);
		mIat.setParameter("domain", "iat");
		mIat.setParameter("language", "zh_cn");
		mIat.setParameter("accent", "mandarin ");
		// 设置听写结果是否结果动态修正，为“1”则在听写过程中动态递增地返回结果，否则只在听写结束之后返回最终结果
		mIat.setParameter("asr_ptt", "0");

		iatDialog = new RecognizerDialog(this, mInitListener);

		mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// A hardware key sends both a down and an up event; ignoring everything but
				// ACTION_DOWN keeps one press from searching twice. A null event also searches.
				if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
					return false;
				}
				search();
				return true;
			}
		});

		String _key = Arad.preferences.getString(Constants.P_search);

		final List<Map<String, String>> history = new ArrayList<Map<String, String>>();

		// The history list, its footer and its click handling are set up only when a stored
		// history string exists.
		if (_key != null) {
			// 按 | 分隔
			String[] keys = _key.split("\\|");
			// At most the first three stored keywords are shown; for example, "a|b|c|d" shows a, b
			// and c. Pieces for which StringUtils.isNull is true are skipped.
			for (int i = 0; i < (keys.length > 3 ? 3 : keys.length); i++) {
				if (!StringUtils.isNull(keys[i])) {
					Map<String, String> map = new HashMap<String, String>();
					map.put("name", keys[i]);
					history.add(map);
				}
			}

			final SimpleAdapter adapter = new SimpleAdapter(this, history, R.layout.search_history_item2, new String[] { "name" },
					new int[] { R.id.search_text });

			TextView footView = new TextView(this);
			// The height 72 is in pixels, since layout params take raw pixel sizes.
			footView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 72));
			footView.setGravity(Gravity.CENTER);
			footView.setText("清除搜索历史");
			footView.setTextColor(getResources().getColor(R.color.green_text));
			footView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Arad.preferences.putString(Constants.P_search, "");
					Arad.preferences.flush();

					// The in-memory list is emptied as well as the stored value, so the rows
					// disappear at once.
					history.clear();

					adapter.notifyDataSetChanged();
				}
			});

			// The footer is added before setAdapter, because older Android versions allow
			// addFooterView only before an adapter is set.
			mSearchHistoryListView.addFooterView(footView);
			mSearchHistoryListView.setAdapter(adapter);

			mSearchHistoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					mSearch.setText(history.get(position).get("name"));

					search();
				}
			});
		}

		searchDao.getSearchRecomm();

		gridViewAdapter = new SimpleAdapter(this, tuijian, R.layout.search_history_item, new String[] { "name" }, new int[] { R.id.search_text });
		mSearchHistoryGridView.setAdapter(gridViewAdapter);

		mSearchHistoryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mSearch.setText(tuijian.get(position).get("name"));

				search();
			}
		});

	}

	@Override
	public void onRequestSuccess(int requestCode) {
		// Only code 0, the recommendation request, is handled here.
		if (requestCode == 0) {

			tuijian.clear();

			for (Notice n : searchDao.getKeysList()) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("name", n.getTitle());
				tuijian.add(map);
			}

			gridViewAdapter.notifyDataSetChanged();

		}
	}

	private void search() {
		String keyword = mSearch.getText().toString();

		if (!StringUtils.isNull(keyword)) {

			mSearchHistory.setVisibility(View.GONE);

			// 保存搜索历史
			String _key = Arad.preferences.getString(Constants.P_search);
			// The new keyword goes first: with "cafe|bank" stored, searching "pizza" stores
			// "pizza|cafe|bank". Repeats are not merged.
			if (StringUtils.isNull(_key))
				_key = keyword;
			else
				_key = keyword + "|" + _key;

			Arad.preferences.putString(Constants.P_search, _key);
			Arad.preferences.flush();

			Fragment mFragment = getSupportFragmentManager().findFragmentByTag("search");

			// After cancel, the hidden fragment is still found under its tag. It is then removed,
			// and a new visible one is added for the new keyword.
			if (mFragment == null) {
				mFragment = NearbyFragment.newInstance(2, keyword);
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				ft.add(R.id.search_listView, mFragment, "search");
				ft.commit();
			}

			else {
				getSupportFragmentManager().beginTransaction().remove(mFragment).commit();

				mFragment = NearbyFragment.newInstance(2, keyword);
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				ft.add(R.id.search_listView, mFragment, "search");
				ft.commit();
			}
		}
	}

	////////////////////////////////// iflytek ///////////////////////////////////////
	private RecognizerDialog iatDialog;// 语音听写UI

	/**
	 * 初始化监听器。
	 */
	private InitListener mInitListener = new InitListener() {

		@Override
		public void onInit(int code) {
			if (code != 0) {
				
				MessageUtils.showShortToast(SearchActivity.this, "初始化失败,错误码：" + code);
			}
		}
	};

	/**
	 * 听写UI监听器
	 */
	private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {

		@Override
		public void onResult(RecognizerResult results, boolean isLast) {
			// Each chunk is parsed from its JSON string and appended, with the cursor moved to the
			// end; the search runs when isLast is true.
			String text = JsonParser.parseIatResult(results.getResultString());

			mSearch.append(text);
			mSearch.setSelection(mSearch.length());
			if (isLast) {
				search();
			}
		}

		@Override
		public void onError(SpeechError error) {
			MessageUtils.showShortToast(SearchActivity.this, error.getPlainDescription(true));

		}

	};

	@OnClick(R.id.search_voice)
	public void voice() {
		// The field is cleared first, so the dictated text replaces the old keyword instead of
		// adding to it.
		mSearch.setText(null);

		iatDialog.setListener(recognizerDialogListener);
		iatDialog.show();
	}

	@OnClick(R.id.search_cancel)
	public void cancel() {

		mSearch.setText(null);

		mSearchHistory.setVisibility(View.VISIBLE);

		Fragment mFragment = getSupportFragmentManager().findFragmentByTag("search");

		if (mFragment != null) {
			// The fragment is hidden, not removed, so it stays under its tag until the next search
			// replaces it.
			getSupportFragmentManager().beginTransaction().hide(mFragment).commit();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Stops any running dictation, frees the recognizer, and dismisses the dialog so it does
		// not outlive the activity.
		mIat.cancel();
		mIat.destroy();
		iatDialog.dismiss();
	}

	/* (non-Javadoc)
	 * @see com.norrolio.arad.base.ToolBarActivity#setupToolBarTitle()
	 */
	@Override
	public String setupToolBarTitle() {
		return "搜索";
	}

	/* (non-Javadoc)
	 * @see com.norrolio.arad.base.ToolBarActivity#setupToolBarLeftButton(android.widget.ImageView)
	 */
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
