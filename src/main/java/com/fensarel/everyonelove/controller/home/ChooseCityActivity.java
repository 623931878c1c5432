/*
 * City picker. The list header holds an unlimited option, the located city and a grid of hot
 * cities; below it is a sectioned list of all cities with a pinned section header and a touchable
 * letter bar. Both lists come from DataCache when filled, or else from RegionApi. In that case,
 * handlers fill the lists through the static accessors and call buildIndex. A choice returns the
 * city name and id as RESULT_OK extras. Letter row height is known only after layout, so it is
 * measured on the first window-focus change.
 */
package com.fensarel.everyonelove.controller.home;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

import st.widget.HeadListView;

import unnamed.Area;
import unnamed.BaseListAdapter;
import unnamed.CitySectionAdapter;
import unnamed.ChooseCityTouchListener;
import unnamed.CityListAdapter;
import unnamed.HotCityItemClickListener;
import unnamed.AllCityItemClickListener;
import unnamed.HotCityDataHandler;
import unnamed.AllCityDataHandler;
import unnamed.RegionApi;
import unnamed.DataCache;

public class ChooseCityActivity extends BaseExitActivity implements
		View.OnClickListener {
	public static final String EXTRA_CITY = "city";
	public static final String EXTRA_CITY_ID = "cityId";
	private HeadListView listView;
	private View headerView;
	private LinearLayout indexBar;
	private TextView indexHint;
	private GridView hotCityGrid;
	private TextView unlimitedView;
	private TextView locationCityView;
	private ArrayList<Area> hotCities = new ArrayList<Area>();
	private ArrayList<Area> allCities = new ArrayList<Area>();
	/**
	 * Order of the index bar entries, "#" first. Its 27 entries divide the bar's height.
	 */
	private String[] LETTERS = new String[] { "#", "A", "B", "C", "D", "E", "F",
			"G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
			"T", "U", "V", "W", "X", "Y", "Z" };
	/**
	 * Maps a letter to the first position in allCities whose firstLetter equals it.
	 */
	private HashMap<String, Integer> letterIndex = new HashMap<String, Integer>();
	private CitySectionAdapter sectionAdapter;
	private BaseListAdapter<Area> cityAdapter;
	/**
	 * Makes the bar measurement in onWindowFocusChanged run only once.
	 */
	private boolean indexBarMeasured = false;
	/**
	 * This is 0 until measured, so rows built before the first focus change are rebuilt once the
	 * height is known.
	 */
	private int itemHeight;

	// 供外部监听器和回调类访问
	public static void callBuildIndex(ChooseCityActivity activity) {
		activity.buildIndex();
	}

	public static void callFinishWithResult(ChooseCityActivity activity, String city, String cityId) {
		activity.finishWithCity(city, cityId);
	}

	public static ArrayList<Area> getAllCities(ChooseCityActivity activity) {
		return activity.allCities;
	}

	public static BaseListAdapter<Area> getCityAdapter(ChooseCityActivity activity) {
		return activity.cityAdapter;
	}

	public static ArrayList<Area> getHotCities(ChooseCityActivity activity) {
		return activity.hotCities;
	}

	public static LinearLayout getIndexBar(ChooseCityActivity activity) {
		return activity.indexBar;
	}

	public static TextView getIndexHint(ChooseCityActivity activity) {
		return activity.indexHint;
	}

	public static int getItemHeight(ChooseCityActivity activity) {
		return activity.itemHeight;
	}

	public static HashMap<String, Integer> getLetterIndex(ChooseCityActivity activity) {
		return activity.letterIndex;
	}

	public static String[] getLetters(ChooseCityActivity activity) {
		return activity.LETTERS;
	}

	public static HeadListView getListView(ChooseCityActivity activity) {
		return activity.listView;
	}

	public static CitySectionAdapter getSectionAdapter(ChooseCityActivity activity) {
		return activity.sectionAdapter;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_city;
	}

	@Override
	protected void initView() {
		setActionTitle("选择城市");
		bindClickIds(new int[] { R.id.imgbtn_action_back });
		// The header is inflated without a parent and added to the list before any adapter is set.
		headerView = LayoutInflater.from(this).inflate(
				R.layout.layout_city_header, null);
		unlimitedView = findChildView(headerView, R.id.tv_unlimited);
		unlimitedView.setOnClickListener(this);
		locationCityView = findChildView(headerView,
				R.id.tv_location_city);
		locationCityView.setOnClickListener(this);
		hotCityGrid = findChildView(headerView, R.id.gv_hotcity);
		listView = findView(R.id.head_listview);
		indexBar = findView(R.id.ll_filter);
		indexHint = findView(R.id.tv_show);
		listView.addHeaderView(headerView);
		// This adapter backs only the hot-city grid, over hotCities.
		cityAdapter = new CityListAdapter(this,
				this, hotCities, R.layout.item_city);
		hotCityGrid.setAdapter(cityAdapter);
		hotCityGrid.setOnItemClickListener(new HotCityItemClickListener(this));
		listView.setOnItemClickListener(new AllCityItemClickListener(this));
	}

	@Override
	protected void initData() {
		if (App.location == null) {
			locationCityView.setVisibility(View.GONE);
		} else {
			locationCityView.setVisibility(View.VISIBLE);
			locationCityView.setText(App.location.getCity());
		}
		// A cache hit fills the grid at once; otherwise 9 hot cities are requested, and
		// HotCityDataHandler fills them.
		if (!DataCache.hotCities.isEmpty()) {
			hotCities.addAll(DataCache.hotCities);
			cityAdapter.notifyDataSetChanged();
		} else {
			RegionApi.getHotCities(9, new HotCityDataHandler(
					this));
		}

		// sectionAdapter only exists after buildIndex, so the notify call must come after it.
		if (!DataCache.allCities.isEmpty()) {
			allCities.addAll(DataCache.allCities);
			buildIndex();
			sectionAdapter.notifyDataSetChanged();
		} else {
			RegionApi.getCities("",
					new AllCityDataHandler(this));
		}
	}

	/**
	 * For the unlimited option, cityId is null.
	 */
	private void finishWithCity(String city, String cityId) {
		Intent intent = new Intent();
		intent.putExtra(EXTRA_CITY, city);
		intent.putExtra(EXTRA_CITY_ID, cityId);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	/**
	 * Builds a new section adapter over allCities, which also serves as the scroll listener for
	 * the pinned header, then fills letterIndex and redraws the bar.
	 */
	private void buildIndex() {
		sectionAdapter = new CitySectionAdapter(this,
				allCities);
		listView.setAdapter(sectionAdapter);
		listView.setOnScrollListener(sectionAdapter);
		listView.setPinnedHeaderView(LayoutInflater.from(this).inflate(
				R.layout.layout_item_section, listView, false));
		for (int i = 0; i < LETTERS.length; i++) {
			for (int j = 0; j < allCities.size(); j++) {
				// containsKey keeps the smallest index for each letter. firstLetters [A, A, B]
				// give A→0 and B→2, and letters with no city get no entry.
				if (allCities.get(j).firstLetter.equals(LETTERS[i])
						&& !letterIndex.containsKey(LETTERS[i])) {
					letterIndex.put(LETTERS[i], j);
				}
			}
		}
		refreshIndexBar();
	}

	/**
	 * Replaces every letter view using the current itemHeight and 10 px side padding, then
	 * reattaches the touch listener.
	 */
	public void refreshIndexBar() {
		indexBar.removeAllViews();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, itemHeight);
		for (int i = 0; i < LETTERS.length; i++) {
			TextView text = new TextView(this);
			text.setLayoutParams(params);
			text.setText(LETTERS[i]);
			text.setPadding(10, 0, 10, 0);
			indexBar.addView(text);
		}
		indexBar.setOnTouchListener(new ChooseCityTouchListener(this));
	}

	/**
	 * Orders cities by firstLetter with String.compareTo only, so cities sharing a letter compare
	 * equal. "#" sorts before "A" because '#' has a lower char code.
	 */
	public class CityComparator implements Comparator {
		@Override
		public int compare(Object lhs, Object rhs) {
			Area first = (Area) lhs;
			Area second = (Area) rhs;
			return compareCity(first, second);
		}

		public int compareCity(Area first, Area second) {
			return first.firstLetter.compareTo(second.firstLetter);
		}

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (!indexBarMeasured) {
			// Integer division drops the remainder: a 540 px bar gives 540 / 27 = 20 px per
			// letter.
			this.itemHeight = this.indexBar.getMeasuredHeight()
					/ this.LETTERS.length;
			refreshIndexBar();
			this.indexBarMeasured = true;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgbtn_action_back:
			finish();
			break;
		case R.id.tv_unlimited:
			finishWithCity("不限城市", null);
			break;
		// This row is clickable only when App.location was non-null in initData, since the row is
		// hidden otherwise.
		case R.id.tv_location_city:
			finishWithCity(App.location.getCity(),
					App.location.getCityCode());
			break;
		default:
			break;
		}
	}
}
