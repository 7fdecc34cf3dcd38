/*
 * Shows one notice. onCreate reads the notice id from the launching intent, asks NoticeDao for
 * that notice's detail and shows a progress indicator. When a request succeeds with code 0, the
 * title and HTML body are filled in, and a NoticeEvent carrying the notice's count is posted on
 * the shared event bus. The toolbar gets a fixed title and a back button.
 */
package com.norrolio.youyibao.ui.home;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.event.NoticeEvent;
import com.norrolio.youyibao.model.NoticeDao;

public class NoticeDetailActivity extends ToolBarActivity {

	@InjectView(R.id.notice_title)
	TextView mNoticeTitle;

	@InjectView(R.id.notice_info)
	WebView mNoticeInfo;

	NoticeDao noticeDao = new NoticeDao(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_notice_detail);
		ButterKnife.inject(this);

		// If the extra is absent, id is null and is passed on to the request as is.
		String id = getIntent().getStringExtra("id");

		noticeDao.requestDetail(id);
		showProgress(true);
	}

	@Override
	public void onRequestSuccess(int requestCode) {

		// Progress is hidden before the code is checked, so a success with any code clears it.
		showProgress(false);

		if (requestCode == 0) {
			mNoticeTitle.setText(noticeDao.getNotice().getTitle());
			// The encoding argument is null; the charset is given inside the MIME type string
			// instead.
			mNoticeInfo.loadData(noticeDao.getNotice().getContent(), "text/html; charset=UTF-8", null);

			Arad.bus.post(new NoticeEvent(noticeDao.getNotice().getCount()));
		}
	}

	/* (non-Javadoc)
	 * @see com.norrolio.arad.base.ToolBarActivity#setupToolBarTitle()
	 */
	@Override
	public String setupToolBarTitle() {
		return "通知详情";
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
