/*
 * Shows one page of the home category grid, four columns wide. newInstance stores the whole
 * category list and the page index in the arguments, and onCreate reads them back. The adapter and
 * the click handler both map a cell position to the item at page*8+position. open picks the target
 * screen from the item's id, starts it and plays the slide-in animation.
 */
package com.norrolio.youyibao.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.HomeType;
import com.norrolio.youyibao.ui.find.ApkActivity;
import com.norrolio.youyibao.ui.find.DriverActivity;
import com.norrolio.youyibao.ui.find.LocalCardActivity;
import com.norrolio.youyibao.ui.find.OrderFoodActivity;
import com.norrolio.youyibao.utils.Constants;

import java.util.ArrayList;

/**
 * 首页分类网格的一页：第 page 页显示 page*8 到 page*8+7 项。
 * 点“更多”进全部分类；服务器的类型按 id 打开对应的界面，其他类型进该类型的卡列表
 */
public class HomeGridFragment extends Fragment {
	/**
	 * getCount, getItem and the click handler all offset by page * PAGE_SIZE, so changing this
	 * value re-pages every grid.
	 */
	private static final int PAGE_SIZE = 8;

	private ArrayList<HomeType> items;
	private int page;

	public static HomeGridFragment newInstance(ArrayList<HomeType> items, int page) {
		HomeGridFragment fragment = new HomeGridFragment();
		Bundle args = new Bundle();
		// Every page receives the full list, not just its own slice. Each HomeType must be
		// Serializable for the arguments to be saved.
		args.putSerializable("items", items);
		args.putInt("page", page);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast is unchecked. Arguments survive when the system re-creates the fragment, which
		// is why the state is read here and not passed through a constructor.
		items = (ArrayList<HomeType>) getArguments().getSerializable("items");
		page = getArguments().getInt("page");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		GridView gridView = new GridView(getActivity());
		gridView.setNumColumns(4);
		gridView.setAdapter(new GridAdapter());
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Uses the same offset as getItem; for example, page 1, position 2 opens item 10.
				open(items.get(page * PAGE_SIZE + position));
			}
		});
		return gridView;
	}

	private void open(HomeType type) {
		Intent intent = new Intent();
		String id = type.getId();
		if ("more".equals(id)) {
			intent.setClass(getActivity(), TypeListActivity2.class);
		} else if ("TypeList".equals(id)) {
			intent.setClass(getActivity(), TypeListActivity.class);
		} else if ("OrderFood".equals(id) || "OrderTable".equals(id)) {
			// 0 点餐，1 订座
			intent.setClass(getActivity(), OrderFoodActivity.class);
			intent.putExtra("title", type.getName());
			// Only the two ids tested above reach this branch, so any id other than "OrderFood"
			// must be "OrderTable" and gets "1".
			intent.putExtra("state", "OrderFood".equals(id) ? "0" : "1");
		} else if ("Apk".equals(id)) {
			intent.setClass(getActivity(), ApkActivity.class);
		} else if ("LocalCard".equals(id)) {
			intent.setClass(getActivity(), LocalCardActivity.class);
		} else if ("Driver".equals(id)) {
			// 0 代驾（显示驾龄），1 法律咨询
			intent.setClass(getActivity(), DriverActivity.class);
			intent.putExtra("title", type.getName());
			intent.putExtra("state", "0");
		} else {
			// The fallback for every id not matched above: the id is passed on as the type whose
			// cards are listed.
			intent.setClass(getActivity(), CardListActivity.class);
			intent.putExtra("id", id);
			intent.putExtra("title", type.getName());
		}
		startActivity(intent);
		AnimUtil.intentSlidIn(getActivity());
	}

	private class GridAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Counts the items left after the earlier pages, clamped to 0..8. With 19 items, pages
			// 0 and 1 show 8 each, page 2 shows 3 and page 3 shows 0.
			return Math.max(0, Math.min(PAGE_SIZE, items.size() - page * PAGE_SIZE));
		}

		@Override
		public Object getItem(int position) {
			return items.get(page * PAGE_SIZE + position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// Reuses a recycled cell when the grid passes one. For that reason each of the image
			// branches below must set or clear the image, or an old picture stays.
			if (view == null) {
				view = LayoutInflater.from(getActivity()).inflate(R.layout.home_grid_item, parent, false);
			}
			HomeType type = (HomeType) getItem(position);
			ImageView img = (ImageView) view.findViewById(R.id.home_grid_img);
			((TextView) view.findViewById(R.id.home_grid_txt)).setText(type.getName());
			// 本地的“更多”用图片资源，服务器的类型加载图片
			if (type.getLocalDrawable() != 0) {
				img.setImageResource(type.getLocalDrawable());
			} else if (!StringUtils.isNull(type.getImage()) && !AppHolder.getInstance().isOnlyShowInWifi) {
				Arad.imageLoader.load(Constants.IMAGE_URL + type.getImage()).into(img);
			} else {
				// Cancels any pending load for this view and clears it, so a recycled cell shows
				// no image.
				Arad.imageLoader.cancelRequest(img);
				img.setImageDrawable(null);
			}
			return view;
		}
	}
}
