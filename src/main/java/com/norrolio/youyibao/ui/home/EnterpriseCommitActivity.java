/*
 * Lists the comments for one enterprise: the adapter wraps the dao's comment list, and the request
 * is sent with the id and status extras. onRequestSuccess then hides progress and, for code 0,
 * notifies the adapter.
 */
package com.norrolio.youyibao.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.adapter.CommentAdapter;
import com.norrolio.youyibao.model.EnterpriseCommentDao;

public class EnterpriseCommitActivity extends ToolBarActivity {

	@InjectView(R.id.commit_listView)
	ListView mCommitListView;

	EnterpriseCommentDao dao = new EnterpriseCommentDao(this);
	CommentAdapter commentAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enterprise_commit);
		ButterKnife.inject(this);

		// id
		String id = getIntent().getStringExtra("id");
		String status = getIntent().getStringExtra("status");
		// builder adapter
		commentAdapter = new CommentAdapter(this, dao.getCommentList());
		// The adapter is attached before the request, so the list starts empty and code 0 only
		// needs a notify, provided the dao fills that same list.
		mCommitListView.setAdapter(commentAdapter);
		// request commit
		dao.requestAllComment(id, status);
		showProgress(true);
	}

	@Override
	public void onRequestSuccess(int requestCode) {
		// Progress is hidden for any code.
		showProgress(false);
		if (requestCode == 0) {
			commentAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public String setupToolBarTitle() {
		return "全部评论";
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
	};
}
