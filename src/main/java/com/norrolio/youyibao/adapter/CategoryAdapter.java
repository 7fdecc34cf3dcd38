/*
 * Adapts a list of HomePage items to rows of an image and a title, reusing views the list passes
 * back. The image size comes from two dimension resource ids, both type_size unless setWidth or
 * setHeight change them. getView turns these ids into pixels on each call. The image is loaded
 * from Constants.IMAGE_URL plus the item's path, except when the item's image is reported empty or
 * the AppHolder flag isOnlyShowInWifi is on.
 */
package com.norrolio.youyibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.HomePage;
import com.norrolio.youyibao.utils.Constants;

import java.util.List;

/**
 * 图片加标题的行或格子（类型列表、评论的图片）；图片的宽高是尺寸资源
 */
public class CategoryAdapter extends BaseAdapter {
	private Context context;
	private List<HomePage> list;
	/**
	 * Resource ids, not pixels; getView resolves them with getDimensionPixelSize.
	 */
	private int height = R.dimen.type_size;
	private int width = R.dimen.type_size;

	public CategoryAdapter(Context context, List<HomePage> list) {
		this.context = context;
		this.list = list;
	}

	/** 图片高度的尺寸资源 id */
	public void setHeight(int dimenId) {
		this.height = dimenId;
	}

	/** 图片宽度的尺寸资源 id */
	public void setWidth(int dimenId) {
		this.width = dimenId;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows.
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
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.category_item, viewGroup, false);
		}
		HomePage item = list.get(i);
		ImageView img = (ImageView) view.findViewById(R.id.category_item_img);
		// Set on every call, so a change made through setWidth or setHeight reaches reused rows as
		// they are redrawn.
		img.getLayoutParams().width = context.getResources().getDimensionPixelSize(width);
		img.getLayoutParams().height = context.getResources().getDimensionPixelSize(height);
		if (!StringUtils.isNull(item.getImage()) && !AppHolder.getInstance().isOnlyShowInWifi) {
			Arad.imageLoader.load(Constants.IMAGE_URL + item.getImage()).fit().into(img);
		} else {
			// The request is cancelled and the image cleared, so a reused row neither keeps nor
			// later receives the picture of the row it showed before.
			Arad.imageLoader.cancelRequest(img);
			img.setImageDrawable(null);
		}
		TextView title = (TextView) view.findViewById(R.id.category_item_title);
		title.setText(item.getTitle());
		// Rows with an empty title hide the text and leave only the image.
		title.setVisibility(StringUtils.isNull(item.getTitle()) ? View.GONE : View.VISIBLE);
		return view;
	}
}
