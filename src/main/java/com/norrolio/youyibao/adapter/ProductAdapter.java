/*
 * Binds HomePage items to product_item views, each showing an image and a title. The image is
 * loaded from Constants.IMAGE_URL plus the item's path. Unlike in CategoryAdapter, the image keeps
 * the size set in the layout.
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
 * 商家产品的格子：图片和名称
 */
public class ProductAdapter extends BaseAdapter {
	private Context context;
	private List<HomePage> list;

	public ProductAdapter(Context context, List<HomePage> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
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
			view = LayoutInflater.from(context).inflate(R.layout.product_item, viewGroup, false);
		}
		HomePage item = list.get(i);
		ImageView img = (ImageView) view.findViewById(R.id.product_item_img);
		// Loads only when the item's image is not reported empty and AppHolder's isOnlyShowInWifi
		// is off; otherwise the image stays blank.
		if (!StringUtils.isNull(item.getImage()) && !AppHolder.getInstance().isOnlyShowInWifi) {
			Arad.imageLoader.load(Constants.IMAGE_URL + item.getImage()).fit().into(img);
		} else {
			// Cancelling and clearing keeps a reused view from showing, or later receiving, the
			// picture of the row it held before.
			Arad.imageLoader.cancelRequest(img);
			img.setImageDrawable(null);
		}
		((TextView) view.findViewById(R.id.product_item_title)).setText(item.getTitle());
		return view;
	}
}
