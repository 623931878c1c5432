/*
 * Shows a city picker: a list of cities under a header grid of hot cities, with a vertical letter
 * bar beside it. initView finds the views and calls loadCities, which clears the two shared lists
 * and starts two RegionApi requests whose handlers receive the activity. initData attaches
 * adapters that wrap those same list instances. Helper classes reach the private state through the
 * static accessors. The letter bar is built once in initData and rebuilt on the first window focus
 * change, because only then does the filter layout have a measured height to share among the
 * letters.
 */
package com.fensarel.everyonelove.controller.home;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import java.util.ArrayList;
import java.util.HashMap;

import st.widget.HeadListView;

import unnamed.Area;
import unnamed.BaseListAdapter;
import unnamed.CitySectionAdapter;
import unnamed.CityListHandler;
import unnamed.CityNameAdapter;
import unnamed.CitySelectDataHandler;
import unnamed.CitySelectItemClickListener;
import unnamed.CitySelectTouchListener;
import unnamed.RegionApi;

public class CitySelectActivity extends BaseExitActivity implements OnClickListener {
	
	private HeadListView listView;
	private LinearLayout filterLayout;
	private GridView hotCityGrid;
	private View headerView;
	private CitySectionAdapter listAdapter;
	/**
	 * Backs the hot-city grid: initData passes this same instance to CityNameAdapter, and
	 * getCityNames hands it out.
	 */
	private ArrayList<String> cityNames = new ArrayList<String>();
	private BaseListAdapter<String> cityAdapter;
	/**
	 * Row order of the letter bar: entry i becomes row i, with "#" at the top; the touch listener
	 * reads the array through getLetters.
	 */
	private String[] letters = { "#", "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
			"V", "W", "X", "Y", "Z" };
	/**
	 * Height of one letter row; it stays 0 until onWindowFocusChanged divides the measured bar
	 * height by the letter count.
	 */
	private int itemHeight;
	public ArrayList<Area> cities = new ArrayList<Area>();
	private TextView showView;
	/**
	 * Maps a letter to the first index in cityNames whose entry equals that letter; it is filled
	 * in initView.
	 */
	private HashMap<String, Integer> letterPositions;
	/**
	 * Ensures the measurement and rebuild in onWindowFocusChanged run once, not on every focus
	 * change.
	 */
	private boolean layoutMeasured = false;

 
	/**
	 * These static accessors expose private fields to helper classes that are constructed with the
	 * activity; they return the live objects, not copies.
	 */
	public static ArrayList getCityNames(CitySelectActivity activity) {
		return activity.cityNames;
	}

	public static HashMap<String, Integer> getLetterPositions(CitySelectActivity activity) {
		return activity.letterPositions;
	}

	public static String[] getLetters(CitySelectActivity activity) {
		return activity.letters;
	}

	public static BaseListAdapter getCityAdapter(CitySelectActivity activity) {
		return activity.cityAdapter;
	}

	public static HeadListView getListView(CitySelectActivity activity) {
		return activity.listView;
	}

	public static int getItemHeight(CitySelectActivity activity) {
		return activity.itemHeight;
	}

	public static TextView getShowView(CitySelectActivity activity) {
		return activity.showView;
	}

	public static LinearLayout getFilterLayout(CitySelectActivity activity) {
		return activity.filterLayout;
	}

	/**
	 * Both lists are cleared before the requests start, so a reload replaces entries instead of
	 * appending to old ones.
	 */
	private void loadCities() {
		if (!cityNames.isEmpty()) {
			cityNames.clear();
		}
		RegionApi.getHotCities(9,
				new CitySelectDataHandler(this));

		if (!cities.isEmpty()) {
			cities.clear();
		}
		String province = null;
		// When the location has no province, province stays null and is passed to getCities as
		// null.
		if (!TextUtils.isEmpty(App.location.getProvince())) {
			province = App.location.getProvince();
			System.out.println(province);
		}
		RegionApi.getCities(province, new CityListHandler(this));
	}

	/**
	 * Clearing first lets this run twice, from initData and after measuring, without doubling the
	 * rows. All rows share one LayoutParams of height itemHeight.
	 */
	public void buildLetterBar() {
		filterLayout.removeAllViews();
		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, itemHeight);
		for (int i = 0; i < letters.length; i++) {
			TextView textView = new TextView(this);
			textView.setLayoutParams(layoutParams);
			textView.setText(letters[i]);
			textView.setPadding(10, 0, 10, 0);
			filterLayout.addView(textView);
			// The listener goes on the container, not on each row, so each pass replaces the
			// previous one and one listener serves the whole bar.
			filterLayout.setOnTouchListener(new CitySelectTouchListener(this));
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		// The first focus change comes after layout, so the measured height is real here. Integer
		// division truncates: 550 px / 27 letters gives 20 px rows and leaves 10 px unused.
		if (!layoutMeasured) {
			itemHeight = filterLayout.getMeasuredHeight() / letters.length;
			buildLetterBar();
			layoutMeasured = true;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgbtn_action_back:
             finish();
			break;
		}

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_city;
	}

	@Override
	protected void initView() {
		setActionTitle("选择城市");
		bindClickIds(new int[] { R.id.imgbtn_action_back });
		headerView = LayoutInflater.from(this).inflate(
				R.layout.layout_city_header, null);
		hotCityGrid = findChildView(headerView, R.id.gv_hotcity);
		listView = findView(R.id.head_listview);
		filterLayout = findView(R.id.ll_filter);

		// Alpha 00 makes the bar fully transparent over the list.
		filterLayout.setBackgroundColor(Color.parseColor("#00ffffff"));

		showView = findView(R.id.tv_show);
		loadCities();
		// Scans cityNames once per letter; the containsKey check keeps only the first match, so if
		// "A" sits at indexes 3 and 8, "A" maps to 3.
		letterPositions = new HashMap<String, Integer>();
		for (int i = 0; i < letters.length; i++) {
			for (int j = 0; j < cityNames.size(); j++) {
				if (cityNames.get(j).equals(letters[i])
						&& !letterPositions.containsKey(letters[i])) {
					letterPositions.put(letters[i], j);
				}
			}
		}

	}

	@Override
	protected void initData() {
		// getCityAdapter exposes this adapter to the helper classes.
		cityAdapter = new CityNameAdapter(this, this, cityNames,
				R.layout.item_city);
		hotCityGrid.setAdapter(cityAdapter);

		listAdapter = new CitySectionAdapter(this, cities);
		// The header is added before setAdapter, as older ListView versions require.
		listView.addHeaderView(headerView);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new CitySelectItemClickListener(this));
		// itemHeight is still 0 at this point unless focus came earlier, so the rows only get
		// their real height when onWindowFocusChanged rebuilds the bar.
		buildLetterBar();
	}

}
