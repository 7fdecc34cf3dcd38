/*
 * List adapter for comments that shows each author, star rating, time and text, plus a nested
 * photo grid. Tapping a photo opens the full-size viewer with that image's path. Rows reuse their
 * views through a holder kept in the view tag.
 */
package com.norrolio.youyibao.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.Comment;
import com.norrolio.youyibao.ui.find.ZoomActivity;
import com.norrolio.youyibao.widget.MyGridView;

import java.util.List;

/**
 * 评论列表适配器
 * 
 */
public class CommentAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context context;
	private List<Comment> list;

	public CommentAdapter(Context context, List<Comment> list) {
		mInflater = LayoutInflater.from(context);
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {

		final Comment topic = list.get(i);

		// A row is inflated only when no recycled view is passed in, and its holder is then stored
		// in the tag for reuse.
		if (view == null) {
			view = mInflater.inflate(R.layout.commit_list_item, viewGroup,
					false);
			ViewHolder vh = new ViewHolder(view);
			view.setTag(vh);
		}

		ViewHolder vh = (ViewHolder) view.getTag();
		vh.mCommitName.setText(topic.getUsername());
		vh.mCommitRate.setRating(topic.getStar());
		vh.mCommitTime.setText(topic.getTime());
		
		vh.mCommitContent.setText(topic.getContent());
		
		// A new CategoryAdapter is built from this comment's image list on every bind, so a
		// recycled grid always shows the current comment's photos.
		CategoryAdapter adapter = new CategoryAdapter(context, topic.getImageList());
		vh.mCommitPhotos.setAdapter(adapter);
		
		// The listener is replaced on each bind and reads the tapped position from this comment's
		// image list, the same list the grid adapter shows.
		vh.mCommitPhotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				
				//跳转到查看大图
				Intent intent = new Intent(context, ZoomActivity.class);
				intent.putExtra("path", topic.getImageList().get(position).getImage());
				context.startActivity(intent);
				// The cast requires the adapter's context to be an Activity for the slide-in
				// animation.
				AnimUtil.intentSlidIn((Activity) context);
			}
			
		});
		
		return view;
	}
	
	static class ViewHolder{
		@InjectView(R.id.commit_name)
		TextView mCommitName;
		@InjectView(R.id.commit_rate)
		RatingBar mCommitRate;
		@InjectView(R.id.commit_time)
		TextView mCommitTime;
		@InjectView(R.id.commit_content)
		TextView mCommitContent;
		@InjectView(R.id.commit_photos)
		MyGridView mCommitPhotos;
		
		/**
		 * Binds the annotated fields from the row view once for each inflated row.
		 */
		ViewHolder(View view){
			ButterKnife.inject(this, view);
		}
	}
}
