/*
 * Shows this month's account-book rows and totals. onCreate wires the list to the DAO's tally
 * list, registers on the Arad bus and requests the month's data. Each TallyNotify event requests
 * that data again. onRequestSuccess fills the total line from the DAO's data node and refreshes
 * the list. onDestroy unregisters from the bus.
 */
package com.norrolio.youyibao.ui.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.adapter.TallyItemAdapter;
import com.norrolio.youyibao.event.TallyNotify;
import com.norrolio.youyibao.model.TallyDao;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 糊涂账：本月的记录和合计，记一笔打开 TallyCheckActivity，保存后（TallyNotify）重新载入
 */
public class TallyBookActivity extends ToolBarActivity {

	TallyDao tallyDao = new TallyDao(this);
	TallyItemAdapter adapter;
	TextView mTallyBookTotal;
	// 本月，如 "2026-12"
	String month;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tally_book);
		mTallyBookTotal = (TextView) findViewById(R.id.tally_book_total);
		ListView listView = (ListView) findViewById(R.id.tally_book_list);

		adapter = new TallyItemAdapter(this, tallyDao.getTallyList());
		listView.setAdapter(adapter);
		findViewById(R.id.tally_book_add).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(TallyBookActivity.this, TallyCheckActivity.class));
				AnimUtil.intentSlidIn(TallyBookActivity.this);
			}
		});

		// Registered before the first request so that a TallyNotify posted while this screen lives
		// reaches onEvent. onDestroy must undo this registration.
		Arad.bus.register(this);
		// The pattern yyyy-M writes the month without a leading zero, so March becomes "-3", not
		// "-03". This string is kept for every reload and for the total line, so the screen stays
		// on the month it opened in.
		month = new SimpleDateFormat("yyyy-M").format(new Date());
		tallyDao.requestAll(month, "");
		showProgress(true);
	}

	// 记了一笔，重新载入
	public void onEvent(TallyNotify event) {
		tallyDao.requestAll(month, "");
		showProgress(true);
	}

	@Override
	public void onRequestSuccess(int requestCode) {
		showProgress(false);
		JsonNode data = tallyDao.getData();
		// path returns a missing node rather than null, and asDouble on a missing node gives 0.0.
		// Absent totals therefore show as 0.0 instead of failing.
		mTallyBookTotal.setText(month + "  收入：" + data.path("income").asDouble() + "  支出：" + data.path("pay").asDouble()
				+ "\n欠我：" + data.path("lend").asDouble() + "  我欠：" + data.path("owe").asDouble());
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Arad.bus.unregister(this);
	}

	@Override
	public String setupToolBarTitle() {
		return "糊涂账";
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
