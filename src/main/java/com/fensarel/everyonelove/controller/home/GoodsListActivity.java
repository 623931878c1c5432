/*
 * Hosts the goods list screen and keeps its filter state. initData reads the goods type from the
 * launching intent, shows the filter rows for that type and puts a list fragment into fl_content.
 * City, category and sort choices live in fields here, and each change calls refreshGoodsList,
 * which hands all three to the fragment's loadGoods. The static accessors let separate listener
 * and callback classes read and change this activity's private fields and views. updateCategories
 * writes into categoryView, so initCategoryPopup must have run before categories are applied.
 */
package com.fensarel.everyonelove.controller.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;
import com.fensarel.everyonelove.controller.publish.PublishActivity;
import com.fensarel.everyonelove.view.ViewMiddle;

import java.util.ArrayList;
import java.util.List;

import st.widget.FlowRadioGroup;

import unnamed.CategoryPopup;
import unnamed.GoodsListCategoryListener;
import unnamed.DataCache;
import unnamed.FilterPanelListener;
import unnamed.GoodsCategory;
import unnamed.GoodsListCategoryCallback;
import unnamed.Navigator;
import unnamed.RankRadioChangeListener;
import unnamed.RegionApi;

public class GoodsListActivity extends BaseExitActivity implements View.OnClickListener {
	public static final String EXTRA_GOODS_TYPE = "goodsType";
	private static final int REQUEST_CODE_CITY = 102;
	private ToggleButton tvTitle;
	private FlowRadioGroup rgGroup;
	private RadioButton rbCity, rbLoveNum, rbPrice;
	/**
	 * The parity of this count picks the sort direction on each click. An odd value gives sortFlag
	 * "2"; any other value gives "3". In Java -1 % 2 is -1, so the starting value -1 takes the "3"
	 * branch.
	 */
	private int loveNumSortCount = -1;
	private int priceSortCount = -1;
	/**
	 * goodsType is replaced in initData. sortFlag stays null until a sort button is clicked, and a
	 * null flag is passed on to the fragment as is.
	 */
	private String goodsType = "1", sortFlag;
	private String city = "";// 空字符串表示不限
	private String categoryId;
	private CategoryPopup allCategoryPopup;
	private ViewMiddle categoryView;
	private IGoodsListFragment listFragment;

	// 供外部监听器类访问
	public static int getPriceSortCount(GoodsListActivity activity) {
		return activity.priceSortCount;
	}

	/**
	 * Each setter returns the value it stored, so a caller can use it inside an expression.
	 */
	public static int setPriceSortCount(GoodsListActivity activity, int count) {
		activity.priceSortCount = count;
		return count;
	}

	public static String setCategoryId(GoodsListActivity activity, String id) {
		activity.categoryId = id;
		return id;
	}

	public static void showSortDrawable(GoodsListActivity activity, TextView textView, int drawableId) {
		activity.applyDrawable(textView, drawableId);
	}

	public static void setCategories(GoodsListActivity activity, List<GoodsCategory> categoryList) {
		activity.updateCategories(categoryList);
	}

	public static int setLoveNumSortCount(GoodsListActivity activity, int count) {
		activity.loveNumSortCount = count;
		return count;
	}

	public static RadioButton getPriceButton(GoodsListActivity activity) {
		return activity.rbPrice;
	}

	public static int getLoveNumSortCount(GoodsListActivity activity) {
		return activity.loveNumSortCount;
	}

	public static RadioButton getLoveNumButton(GoodsListActivity activity) {
		return activity.rbLoveNum;
	}

	public static ToggleButton getTitleToggle(GoodsListActivity activity) {
		return activity.tvTitle;
	}

	public static CategoryPopup getCategoryPopup(GoodsListActivity activity) {
		return activity.allCategoryPopup;
	}

	public static void requestRefresh(GoodsListActivity activity) {
		activity.refreshGoodsList();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_goods_list;
	}

	@Override
	protected void initView() {
		bindClickIds(new int[]{R.id.imgbtn_action_back, R.id.tv_action_title, R.id.rb_city, R.id.rb_default, R.id.rb_time, R.id.rb_price, R.id.rb_love_num, R.id.ib_publish});
		tvTitle = findView(R.id.tv_action_title);
		rgGroup = findView(R.id.frg_group);
		rbCity = findView(R.id.rb_city);
		rbLoveNum = findView(R.id.rb_love_num);
		rbPrice = findView(R.id.rb_price);
		rgGroup.setOnCheckedChangeListener(new RankRadioChangeListener(this));
		initCategoryPopup();
	}

	@Override
	protected void initData() {
		// The launching intent must carry EXTRA_GOODS_TYPE. initTypeVisibility and initFragment
		// call equals on this value, so a missing extra fails there.
		goodsType = getIntent().getStringExtra(EXTRA_GOODS_TYPE);
		initTypeVisibility();
		// The fragment is placed before the categories are loaded, so the list can start loading
		// on its own.
		initFragment();
		// A non-empty cache is reused. Only an empty one triggers a load through
		// GoodsListCategoryCallback.
		if (DataCache.categories.isEmpty()) {// 尚未加载过类别数据
			RegionApi.getCategories(new GoodsListCategoryCallback(this));
		} else {
			updateCategories(DataCache.categories);
		}
	}

	private void initCategoryPopup() {
		allCategoryPopup = new CategoryPopup(this, tvTitle);
		categoryView = new ViewMiddle(this);
		ArrayList<View> listViews = new ArrayList<View>();
		listViews.add(categoryView);
		allCategoryPopup.setContentViews(listViews);
		bindListeners();
	}

	/**
	 * Puts "全部类别" with id 0 in front, so entry i+1 of names and ids matches categoryList[i]. For
	 * example, with categories A(5) and B(8), names become [全部类别, A, B] and ids become [0, 5, 8].
	 */
	private void updateCategories(List<GoodsCategory> categoryList) {
		List<String> names = new ArrayList<String>();
		List<Integer> ids = new ArrayList<Integer>();
		names.add("全部类别");
		ids.add(0);
		for (int i = 0; i < categoryList.size(); i++) {
			names.add(categoryList.get(i).categoryName);
			ids.add(categoryList.get(i).categoryId);
		}
		categoryView.setItems(names);
		categoryView.setItemsValue(ids);
	}

	private void bindListeners() {
		allCategoryPopup.setListener(new FilterPanelListener(this));
		categoryView.setOnSelectListener(new GoodsListCategoryListener(this));
	}

	/**
	 * Puts the drawable on the right side only; the left, top and bottom drawables are cleared.
	 */
	private void applyDrawable(TextView textView, int drawableId) {
		Drawable drawable = getResources().getDrawable(drawableId);
		// /// 这一步必须要做,否则不会显示.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		textView.setCompoundDrawables(null, null, drawable, null);
	}

	private void initTypeVisibility() {
		// Type "1" shows the city filter and the publish button, and type "3" shows the price sort
		// row. Any other type, "2" included, keeps the layout's default visibility.
		if (goodsType.equals("1")) {
			// 只有时尚显示城市筛选功能
			findView(R.id.rl_city).setVisibility(View.VISIBLE);
			findView(R.id.ib_publish).setVisibility(View.VISIBLE);
		} else if (goodsType.equals("3")) {
			findView(R.id.rl_price).setVisibility(View.VISIBLE);
		}
	}

	private void initFragment() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Types "1" and "2" share GoodsListFragment, which receives the type as an argument. Type
		// "3" uses the charity fragment, which takes no type.
		if (goodsType.equals("1") || goodsType.equals("2")) {
			listFragment = GoodsListFragment.newInstance(goodsType);
		} else if (goodsType.equals("3")) {
			listFragment = GoodsCharityListFragment.newInstance();
		}
		transaction.replace(R.id.fl_content, listFragment);
		transaction.commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rb_city :
				startActivityForResult(new Intent(this, ChooseCityActivity.class), REQUEST_CODE_CITY);
				break;
			case R.id.rb_default :
				// Sort flags in use: "0" default, "1" time, "2"/"3" love count, "4"/"5" price.
				sortFlag = "0";
				refreshGoodsList();
				break;
			case R.id.rb_time :
				sortFlag = "1";
				refreshGoodsList();
				break;
			case R.id.rb_love_num :
				if (loveNumSortCount % 2 == 1) {// 爱心数从多到少并选中
					applyDrawable(rbLoveNum, R.drawable.goods_list_radio_less_checked);
					sortFlag = "2";
				} else {
					applyDrawable(rbLoveNum, R.drawable.goods_list_radio_more_checked);
					sortFlag = "3";
				}
				loveNumSortCount++;
				refreshGoodsList();
				break;
			case R.id.rb_price :
				// Uses the same parity scheme as the love count: an odd value gives "4", any other
				// value gives "5", and the count goes up after every click.
				if (priceSortCount % 2 == 1) {
					applyDrawable(rbPrice, R.drawable.goods_list_radio_less_checked);
					sortFlag = "4";
				} else {
					applyDrawable(rbPrice, R.drawable.goods_list_radio_more_checked);
					sortFlag = "5";
				}
				priceSortCount++;
				refreshGoodsList();
				break;
			case R.id.imgbtn_action_back :
				finish();
				break;
			case R.id.tv_action_title :// 点击显示或关闭全部分类选择界面
				allCategoryPopup.show(0);
				break;
			case R.id.ib_publish :
				// The publish screen opens only when checkLoggedIn returns true.
				if (Navigator.checkLoggedIn(this)) {
					Navigator.openActivity(this, PublishActivity.class);
				}
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only handles a successful reply from the city chooser that comes back with data.
		if (requestCode == REQUEST_CODE_CITY && resultCode == RESULT_OK && null != data) {
			String selectedCity = data.getStringExtra("city");
			String cityId = data.getStringExtra("cityId");
			rbCity.setText(selectedCity);
			// The chosen text always goes on the button. A choice containing "不限" is stored as "",
			// which the city field treats as no limit.
			city = selectedCity.contains("不限") ? "" : selectedCity;
			refreshGoodsList();
		}
	}

	/**
	 * Sends the current city, category and sort together, so one change never drops the other
	 * filters. categoryId is null until a category is chosen.
	 */
	private void refreshGoodsList() {
		listFragment.loadGoods(city, categoryId, sortFlag);
	}
}
