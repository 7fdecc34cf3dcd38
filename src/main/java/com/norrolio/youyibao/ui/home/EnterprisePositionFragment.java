/*
 * Shows a destination on a map, finds the device's position, and searches a driving or transit
 * route from that position to the destination, drawing the route and listing its rows in a sliding
 * panel. newInstance packs the name, address and coordinates into arguments that onCreate reads.
 * onCreateView builds the map, centers it on the destination and starts location updates. The
 * first location fix stores locData and city and calls getRouteByType, whose results reach
 * searchListener; the listener turns them into list rows through MyPositionDao and draws them with
 * setDrivePlas or setTransPlan. The radio group sets tran_type and list taps set transPosition in
 * transit mode; each of these, like onResume once a fix exists, starts a new search for the
 * current mode.
 */
package com.norrolio.youyibao.ui.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.norrolio.arad.base.ToolBarFragment;
import com.norrolio.arad.widget.SlidingUpPanelLayout;
import com.norrolio.youyibao.MapHolder;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.adapter.TransListAdapter;
import com.norrolio.youyibao.bean.TransPlan;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图定位界面 
 */
public class EnterprisePositionFragment extends ToolBarFragment {
	
	/**
	 * Argument keys. The value under mapx becomes the destination longitude and the value under
	 * mapy its latitude, as set in onCreateView.
	 */
	private static final String ARG_PARAM1 = "name";
	private static final String ARG_PARAM2 = "address";
	private static final String ARG_PARAM3 = "mapx";
	private static final String ARG_PARAM4 = "mapy";
	
    LocationClient mLocClient;
    private MyLocationOverlay myLocationOverlay = null;
    /**
     * Last device fix in degrees. It stays null until the first location callback, and
     * getRouteByType does nothing while it is null.
     */
    private LocationData locData = null;
    private BDLocationListener myListener = new MyLocationListener();
    
    private PopupOverlay pop  = null;//弹出泡泡图层，浏览节点时使用
    private TextView  popupText =null;//泡泡view

	private MapController mapController;
    /**
     * Cleared after the first fix, so only that fix moves the camera and starts a route search;
     * later fixes only update the location marker.
     */
    private boolean isFirstLoc = true;// 是否首次定位
    private MapView mapView;
    private RadioGroup radioGroup;
    
	/**
	 * Values of tran_type; getRouteByType and the list tap switch on them.
	 */
	private static final int DRIVE = 0;
	private static final int BUS = 1;
	
	private MKSearch mkSearch;
	private TransitOverlay transitOverlay=null;
	private RouteOverlay	routeOverlay=null;
	
	private ListView mListView;		//方案列表
	/**
	 * Rows shown by mAdapter; each search result replaces this with the list MyPositionDao
	 * returns.
	 */
	private List<TransPlan> mList=new ArrayList<TransPlan>();
	private TransListAdapter mAdapter;
	private SlidingUpPanelLayout slidingLayout;
	private LinearLayout touchedView;
    private MyPositionDao dao;
	private MapHolder holder;
	
    /**
     * City of the latest fix, passed to transitSearch; null before any fix.
     */
    private String city;
    /**
     * Index into the transit result's plans that setTransPlan draws. It changes when a list row is
     * tapped in bus mode, and goes back to 0 when a result has fewer plans.
     */
    private int transPosition;
    
    String name ;	//分站名
    String address;
    double mapx ;
    double mapy ;
    /**
     * Destination in degrees; both stay 0 unless mapx and mapy are both nonzero.
     */
    private double endlongitude;
    private double endlatitude;
    
    //路线标识
   private int tran_type = DRIVE;
   
	public EnterprisePositionFragment() {
	}
	
	/**
	 * Keeps the destination in the argument bundle, so onCreate reads it back even when the system
	 * recreates the fragment.
	 */
	public static EnterprisePositionFragment newInstance(String  name , String address ,double mapx , double mapy) {
		EnterprisePositionFragment fragment = new EnterprisePositionFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, name);
		args.putString(ARG_PARAM2, address);
		args.putDouble(ARG_PARAM3, mapx);
		args.putDouble(ARG_PARAM4, mapy);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The holder is a shared instance whose mBMapManager is later given to MKSearch, and
		// onDestroy destroys that manager and sets it to null.
		holder = MapHolder.getInstance();
		holder.initManager(getActivity());

		Toast.makeText(getActivity(), "定位中……", Toast.LENGTH_LONG).show();

		dao = new MyPositionDao();
		if (getArguments() != null) {
			name = getArguments().getString(ARG_PARAM1);
			address = getArguments().getString(ARG_PARAM2);
			// Missing coordinates default to 0, which onCreateView treats as no destination.
			mapx = getArguments().getDouble(ARG_PARAM3, 0);
			mapy = getArguments().getDouble(ARG_PARAM4, 0);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.enterprise_position_fragment, null);
		mapView = (MapView) view.findViewById(R.id.bmapsView);
		touchedView = (LinearLayout) view.findViewById(R.id.bmaps_touched);
		mListView = (ListView) view.findViewById(R.id.listview);
		
		slidingLayout = (SlidingUpPanelLayout) view.findViewById(R.id.sliding_layout);
		
		TextView txtName = (TextView) view.findViewById(R.id.bmaps_subsiteName);
		txtName.setText(name);
		
		TextView txtAddr = (TextView) view.findViewById(R.id.bmaps_subsiteAddr);
		txtAddr.setText(address);
				
		radioGroup = (RadioGroup) view.findViewById(R.id.mylocation_tab_parent);
		
		RadioButton btnLeft = (RadioButton) view.findViewById(R.id.mylocation_tab_left);
		// Checked before the listener below is set, so starting in driving mode runs no search
		// here.
		btnLeft.setChecked(true);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Each tab records the mode and searches again; getRouteByType returns at
						// once if no fix has arrived yet.
						if (checkedId == R.id.mylocation_tab_left){
							tran_type = DRIVE;
                      	    getRouteByType(tran_type);
						}
						if (checkedId == R.id.mylocation_tab_right) {
							tran_type = BUS;
							getRouteByType(tran_type);
						}
					}
				});
		
		slidingLayout.setDragView(touchedView);
		
		mAdapter = new TransListAdapter(getActivity(), mList);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {		
						// Only transit mode keeps the tapped row, because its rows are whole
						// plans; driving rows are steps of one route, so a tap there just redraws
						// that route.
						switch (tran_type) {
						case BUS:
							transPosition = position;
							break;
						default:
							break;
						}
						slidingLayout.collapsePane();
						// Searches again rather than reusing the last result; setTransPlan then
						// draws the plan at transPosition.
						getRouteByType(tran_type);
					}
				});

		// 初始化地图Controller
		mapController = mapView.getController();
		mapController.enableClick(true);
		// Starting zoom only; setDrivePlas and setTransPlan later zoom to fit each route.
		mapController.setZoom(14);

		// 定位图层
		myLocationOverlay = new MyLocationOverlay(mapView);

		// 路线图层
		routeOverlay = new RouteOverlay(getActivity(), mapView);

		// 图层加入地图
		mapView.getOverlays().add(myLocationOverlay);
		// This first route overlay holds no route; each result clears the overlay list and adds a
		// new overlay instead.
		mapView.getOverlays().add(routeOverlay);

		// 弹出图层
		pop = new PopupOverlay(mapView, null);

		// Both coordinates must be nonzero to be used; otherwise the destination stays at 0,0 and
		// the map centers there.
		if(mapx != 0 && mapy != 0){
			endlongitude = mapx;
			endlatitude = mapy;
			}
		
		// GeoPoint takes integer millionths of a degree, latitude first; the cast truncates, so
		// 39.75 and 116.5 become GeoPoint(39750000, 116500000).
		mapController.setCenter(new GeoPoint((int) (endlatitude * 1e6),
				(int) (endlongitude * 1e6)));
		
		//设置终点气泡
		createPopView(endlatitude, endlongitude , name);
		
		// 定位初始化
		mLocClient = new LocationClient(getActivity());
		// Fixes arrive through myListener; the first one stores locData and starts the route
		// search.
		mLocClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setAddrType("all");// 返回的定位结果包含地址信息
		option.setCoorType("bd09ll");// 设置坐标类型
		option.disableCache(true);// 禁止启用缓存定位
		mLocClient.setLocOption(option);
		// Starts the client and, once it reports started, asks for a fix straight away.
		mLocClient.start();

		if (mLocClient != null && mLocClient.isStarted()) {
			
			mLocClient.requestLocation();

		}

		// 初始化搜索模块，注册搜索事件监听
		mkSearch = new MKSearch();
		// searchListener is a field initialized at construction, before onCreateView runs, so it
		// is already set when passed here.
		mkSearch.init(MapHolder.getInstance().mBMapManager, searchListener);

		return view;
	}

	/**
	 * 根据type进行路线搜索
	 * 
	 * @param type 路线类型（驾车或公交）
	 */
	public void getRouteByType(int type) {

		// 尚未定位时无法规划路线
		if (locData == null) {
			return;
		}

		// Start is the latest fix and end the destination, both scaled to millionths of a degree
		// as in onCreateView.
		MKPlanNode stNode = new MKPlanNode();
		stNode.pt = new GeoPoint((int) (locData.latitude * 1e6),
				(int) (locData.longitude * 1e6));
		MKPlanNode enNode = new MKPlanNode();
		enNode.pt = new GeoPoint((int) (endlatitude * 1e6), (int) (endlongitude * 1e6));

		switch (type) {

		case DRIVE:

			// The driving search is given only the two points, with null for both city arguments.
			mkSearch.setDrivingPolicy(0);
			mkSearch.drivingSearch(null, stNode, null, enNode);

			break;

		case BUS:

			// The transit search uses the city taken from the most recent fix.
			mkSearch.transitSearch(city, stNode, enNode);

			break;

		default:
			break;
		}
	}
	
	private MKSearchListener searchListener = new MKSearchListener() {
		public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
			System.out.println("driving");
			// Error code 4 returns quietly; other nonzero codes or a null result show a toast. In
			// both cases the list and map keep what they showed before.
			if (error == 4) {
				return;
			}
			if (error != 0 || res == null) {
				Toast.makeText(getActivity(), "抱歉，未找到结果",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// mList becomes the dao's own list, refilled on each driving result, and the adapter
			// gets it before the route is drawn.
			mList = dao.getDrivePlans(res);
			mAdapter.setData(mList);
			mAdapter.notifyDataSetChanged();
			setDrivePlas(res);
		}

		public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
			System.out.println("trans");
			if (error == 4) {
				return;
			}
			if (error != 0 || res == null) {
				Toast.makeText(getActivity(), "抱歉，未找到合适路线",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// One row per plan in plan order, so a tapped row's position is the plan index
			// setTransPlan draws.
			mList = dao.getTransPlans(res);
			mAdapter.setData(mList);
			mAdapter.notifyDataSetChanged();
			setTransPlan(res);
		}

		// Walking, address, POI, bus line, suggestion and POI detail results are not used by this
		// screen.
		public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
		}

		public void onGetAddrResult(MKAddrInfo res, int error) {
		}

		public void onGetPoiResult(MKPoiResult res, int arg1, int arg2) {
		}

		public void onGetBusDetailResult(MKBusLineResult result, int iError) {
		}

		@Override
		public void onGetSuggestionResult(MKSuggestionResult res, int arg1) {
		}

		@Override
		public void onGetPoiDetailSearchResult(int type, int error) {
		}
	};

	/**
	 * 设置驾车路线
	 * 
	 * @param result 驾车路线搜索结果
	 */
	private void setDrivePlas(MKDrivingRouteResult result) {
		// A new overlay for each result; clearing the list removes the previous route and every
		// other overlay, so only this route remains. Only the first plan's first route is drawn,
		// the same route getDrivePlans lists.
		routeOverlay = new RouteOverlay(getActivity(), mapView);
		routeOverlay.setData(result.getPlan(0).getRoute(0));
		mapView.getOverlays().clear();
		mapView.getOverlays().add(routeOverlay);
		mapView.refresh();
        //使用zoomToSpan()绽放地图，使路线能完全显示在地图上
		mapController.zoomToSpan(routeOverlay.getLatSpanE6(), routeOverlay.getLonSpanE6());
		// After fitting the route's span, centers on the result's end point; the destination
		// bubble is then shown again.
		mapController.animateTo(result.getEnd().pt);
		
		//设置终点气泡
		createPopView(endlatitude, endlongitude , name);
		
	}

	/**
	 * Draws the transit plan at transPosition in the same order as setDrivePlas: new overlay,
	 * cleared list, refresh, zoom to the plan, center on the end point, then the destination
	 * bubble.
	 */
	private void setTransPlan(MKTransitRouteResult result) {
		transitOverlay = new TransitOverlay(getActivity(), mapView);
		// A plan tapped in an earlier result may be past this result's plans: then the first is drawn.
		if (transPosition >= result.getNumPlan())
			transPosition = 0;
		transitOverlay.setData(result.getPlan(transPosition));
		mapView.getOverlays().clear();
		mapView.getOverlays().add(transitOverlay);
		mapView.refresh();
		// 使用zoomToSpan()绽放地图，使路线能完全显示在地图上
		mapController.zoomToSpan(transitOverlay.getLatSpanE6(),
				transitOverlay.getLonSpanE6());
		mapController.animateTo(result.getEnd().pt);
		//设置终点气泡
		createPopView(endlatitude, endlongitude , name);
	}

	/****
	 * 创建弹出泡泡图
	 */
	private void createPopView(double latitude, double longitude , String title) {
	
    	//自定义弹出泡泡		    	
    	LayoutInflater inflater = getActivity().getLayoutInflater();
	   	// Inflated with no parent, so the view has no size until getBitmapFromView measures and
	   	// lays it out; a new bubble view is built on each call.
	   	View popupViewEn = inflater.inflate(R.layout.pop_text_view, null);
	   	popupText = (TextView) popupViewEn.findViewById(R.id.textcache);
	   	//设置弹出泡泡内容内容
	   	popupText.setText(title);
    	//在终点位置显示泡泡
	   	pop.showPopup(getBitmapFromView(popupText),
				new GeoPoint((int) (latitude * 1e6), (int) (longitude * 1e6)), 8);

	}
	
	@Override
	public void onPause() {
		// Pauses the view and stops the shared manager while hidden; onResume starts both again.
		mapView.onPause();
		if (holder.mBMapManager != null) {
			holder.mBMapManager.stop();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		mapView.onResume();
		if (holder.mBMapManager != null) {
			holder.mBMapManager.start();
		}
		// After a return, runs the search again for the current mode once a fix exists.
		if (locData != null) {
			getRouteByType(tran_type);
		}

		super.onResume();
	}

	@Override
	public void onDestroy() {
		// Stops location updates, destroys the map view, then destroys the shared manager and sets
		// it to null in the holder, so other users of MapHolder then see no manager.
		if (mLocClient.isStarted())
			mLocClient.stop();
		if (mapView != null) {
			mapView.destroy(); 
			mapView = null;
		}
		if (holder.mBMapManager != null) {
			holder.mBMapManager.destroy();
			holder.mBMapManager = null;
		}
		super.onDestroy();
	}

	/**
	 * 将路线搜索结果整理成方案列表
	 * 
	 */
	public static class MyPositionDao {
		/**
		 * Each list is created once and reused: every call clears and refills the same object, so
		 * a list returned earlier changes on the next call of the same kind.
		 */
		private List<TransPlan> drivePlans;
		private List<TransPlan> transPlans;

		/**
		 * One row per step of the first route of the first plan, with only the content set.
		 */
		public List<TransPlan> getDrivePlans(MKDrivingRouteResult result) {
			drivePlans = (drivePlans == null ? new ArrayList<TransPlan>()
					: drivePlans);
			drivePlans.clear();
			for (int j = 0; j < result.getPlan(0).getRoute(0).getNumSteps(); j++) {
				TransPlan plan = new TransPlan();
				plan.setContent(result.getPlan(0).getRoute(0).getStep(j)
						.getContent());
				drivePlans.add(plan);
			}

			return drivePlans;
		}

		/****
		 * 获取方案列表数据、方案名集合
		 * @param result 公交路线搜索结果
		 * @return 方案列表
		 */
		public List<TransPlan> getTransPlans(MKTransitRouteResult result) {
			transPlans = (transPlans == null ? new ArrayList<TransPlan>()
					: transPlans);
			transPlans.clear();
			// One row per plan: the title is the plan's content and the content joins the tips of
			// its lines with commas, so tips "A" and "B" give "A,B". A result with no plans gives
			// an empty list.
			for (int i = 0; i < result.getNumPlan(); i++) {
				StringBuffer str = new StringBuffer();
				TransPlan plan = new TransPlan();
				plan.setTitle(result.getPlan(i).getContent());// 标题，如：方案1
				for (int j = 0; j < result.getPlan(i).getNumLines(); j++) {
					String separator = j == 0 ? "" : ",";//第一条不加逗号
					str.append(separator + result.getPlan(i).getLine(j).getTip());
				}
				plan.setContent(str.toString());

				transPlans.add(plan);
			}

			return transPlans;
		}
	}

	/**
	 * 定位SDK监听函数
	 */
	public class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// The fix is kept twice: as millionths of a degree for the GeoPoint below, and in
			// degrees in locData, which getRouteByType scales again.
			int latitude = (int) (location.getLatitude() * 1e6);
			int longtitude = (int) (location.getLongitude() * 1e6);
			// Every fix overwrites city and replaces locData, so a later search starts from the
			// newest position.
			city = location.getCity();
			locData = new LocationData();
			locData.latitude = location.getLatitude();
			locData.longitude = location.getLongitude();

			myLocationOverlay.setData(locData);
            mapView.refresh();
			if (isFirstLoc) {
				GeoPoint geoPoint = new GeoPoint(latitude, longtitude);
				mapController.animateTo(geoPoint);
				// The first route search waits for this point because getRouteByType needs
				// locData.
				getRouteByType(tran_type);
				isFirstLoc = false;
			}
		}

		@Override
		public void onReceivePoi(BDLocation arg0) {
		}
	}
	
	
	
	/**
	 * 将View转换成Bitmap
	 * @param v 要转换的View
	 * @return View的绘图缓存
	 */
	public  Bitmap getBitmapFromView(View v) {
	    
		// Drops any earlier cache so the bitmap shows the view's current content.
		v.destroyDrawingCache();
	    // Measures with no limits so the view takes its natural size, then lays it out at that
	    // size; a view that was never attached has no size otherwise.
	    v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
	            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
	    v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
	    v.setDrawingCacheEnabled(true);
	    // Returns the view's own drawing cache, which the next call on the same view destroys
	    // first.
	    return v.getDrawingCache(true);
	}


}
