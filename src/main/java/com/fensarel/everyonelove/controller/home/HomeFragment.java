/*
 * Home screen with a pager of three goods-list pages and a filter bar. The filter bar holds a city
 * picker plus one drop-down menu carrying a category panel and a sort panel. The chosen city,
 * category and sort live in fields; they change through onActivityResult and the static setters,
 * and refreshGoodsList hands them to the page on screen. Category names come from DataCache or a
 * region request, and populateCategories turns them into the category panel's items.
 */
package com.fensarel.everyonelove.controller.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseFragment;
import com.fensarel.everyonelove.view.ViewMiddle;
import com.fensarel.everyonelove.view.ViewRight;

import java.util.ArrayList;
import java.util.List;

import st.widget.FlowRadioGroup;

import unnamed.CategoryPopup;
import unnamed.DataCache;
import unnamed.GoodsCategory;
import unnamed.HomeCategoryListener;
import unnamed.HomeFilterPanelListener;
import unnamed.HomeCategoryCallback;
import unnamed.HomePageChangeListener;
import unnamed.HomeSortListener;
import unnamed.HomeTabCheckListener;
import unnamed.RegionApi;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    private TextView locationText;//城市选择控件
    private ToggleButton actionToggle;//标题栏切换按钮
    private ViewPager viewPager;//items页面
    private FlowRadioGroup bottomRadioGroup;

    private CategoryPopup dropDownMenu;
    private ViewMiddle middleView;
    private ViewRight rightView;

    private TabFragmentPagerAdapter pagerAdapter;
    /**
     * Empty means no city filter; onActivityResult sets it either to the chosen city or back to
     * empty.
     */
    private String cityFilter = "";// 筛选城市
    /**
     * Null until setSortOrder sets it, and passed to loadGoods as it is.
     */
    private String sortOrder;//商品排序方式
    /**
     * Null until a category is set, and reset to "0" whenever the city changes.
     */
    private String categoryId;//筛选类别Id

    private static final int REQUEST_CHOOSE_CITY = 102;//选择城市

    // 供外部监听器类访问
    public static ToggleButton getActionToggle(HomeFragment fragment) {
        return fragment.actionToggle;
    }

    public static FlowRadioGroup getBottomRadioGroup(HomeFragment fragment) {
        return fragment.bottomRadioGroup;
    }

    public static CategoryPopup getDropDownMenu(HomeFragment fragment) {
        return fragment.dropDownMenu;
    }

    public static ViewRight getRightView(HomeFragment fragment) {
        return fragment.rightView;
    }

    public static ViewPager getViewPager(HomeFragment fragment) {
        return fragment.viewPager;
    }

    public static void setSortOrder(HomeFragment fragment, String sortOrder) {
        fragment.sortOrder = sortOrder;
    }

    public static void setCategoryId(HomeFragment fragment, String categoryId) {
        fragment.categoryId = categoryId;
    }

    /**
     * Fills the category panel from a list such as a request result; middleView must already
     * exist, which initView's call to initPopups ensures.
     */
    public static void updateCategories(HomeFragment fragment, List<GoodsCategory> categories) {
        fragment.populateCategories(categories);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_home;
    }

    @Override
    protected void initView() {
        setActionTitleRes(R.string.app_name);
        bindClickIds(new int[]{R.id.tv_location, R.id.tv_action_title, R.id.ib_publish});
        locationText = findView(R.id.tv_location);
        actionToggle = findView(R.id.tv_action_title);

        viewPager = findView(R.id.pager);
        // The adapter starts empty; initData adds the pages and then notifies the adapter.
        pagerAdapter = new TabFragmentPagerAdapter(getFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // rebuild a list.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(new HomePageChangeListener(this));

        bottomRadioGroup = findView(R.id.rg_action_bar_bottom);
        bottomRadioGroup.setOnCheckedChangeListener(new HomeTabCheckListener(this));

        initPopups();
    }

    @Override
    protected void initData() {
        locationText.setText("不限城市");
        // Categories are fetched only when the cache is empty; otherwise the cached list fills the
        // panel at once.
        if (DataCache.categories.isEmpty()) {
            RegionApi.getCategories(new HomeCategoryCallback(this));
        } else {
            populateCategories(DataCache.categories);
        }

        // Each page gets a string key through newInstance; the order of these calls fixes the
        // index refreshGoodsList uses for each page.
        pagerAdapter.addFragment(GoodsListFragment.newInstance("1"));
        pagerAdapter.addFragment(GoodsListFragment.newInstance("8"));
        pagerAdapter.addFragment(GoodsListFragment.newInstance("9"));
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads only the page at the pager's current index, using the three filters; other pages
     * keep their data. The index must be below the number of pages added.
     */
    public void refreshGoodsList() {
        int index = viewPager.getCurrentItem();
        GoodsListFragment fragment = pagerAdapter.getFragments().get(index);
        fragment.loadGoods(cityFilter, categoryId, sortOrder);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_action_title:
                // Panel 0 is the category view and panel 1 the sort view, matching the order in
                // which initPopups adds them.
                dropDownMenu.showPanel(0);
                break;
            case R.id.ib_publish:
                dropDownMenu.showPanel(1);
                break;
            case R.id.tv_location:
                Intent intent = new Intent(getActivity(), ChooseCityActivity.class);
                startActivityForResult(intent, REQUEST_CHOOSE_CITY);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data is used; cancelling the picker leaves the filters as
        // they were.
        if (requestCode == REQUEST_CHOOSE_CITY && resultCode == Activity.RESULT_OK && data != null) {
            String cityName = data.getStringExtra("city");
            data.getStringExtra("cityId");

            locationText.setText(cityName);
            // A city change resets the category to 0, the value populateCategories gives the 全部类别
            // entry.
            categoryId = "0";
            // A name containing 不限, such as the initial 不限城市 label, clears the city filter.
            cityFilter = cityName.contains("不限") ? "" : cityName;
            refreshGoodsList();
        }
    }

    /**
     * 初始化下拉列表控件，包括分类和排序等控件
     */
    private void initPopups() {
        dropDownMenu = new CategoryPopup(getActivity(), actionToggle);
        middleView = new ViewMiddle(getActivity());
        rightView = new ViewRight(getActivity());

        ArrayList<View> views = new ArrayList<>();
        views.add(middleView);
        views.add(rightView);

        dropDownMenu.setPanelViews(views);
        bindListeners();
    }

    /**
     * 绑定类别数据给指定控件
     */
    private void populateCategories(List<GoodsCategory> categories) {
        List<String> items = new ArrayList<>();
        List<Integer> itemValues = new ArrayList<>();
        items.add("全部类别");
        itemValues.add(0);
        for (int i = 0; i < categories.size(); i++) {
            String key = categories.get(i).categoryName;
            int value = categories.get(i).categoryId;
            items.add(key);
            itemValues.add(value);
        }
        middleView.setItems(items);
        middleView.setItemsValue(itemValues);
    }

    private void bindListeners() {
        dropDownMenu.setOnPanelListener(new HomeFilterPanelListener(this));
        middleView.setOnSelectListener(new HomeCategoryListener(this));
        rightView.setOnSelectListener(new HomeSortListener(this));
    }

    /**
     * Keeps the page fragments in the order they were added; a fragment's index in the list is its
     * pager position.
     */
    public static class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<GoodsListFragment> fragments = new ArrayList<>();

        public TabFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * A page the fragment manager still holds (the view was re-created) is shown instead of
         * getItem's; the list takes that page, so refreshGoodsList reloads what is shown.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GoodsListFragment fragment = (GoodsListFragment) super.instantiateItem(container, position);
            // set needs the position to exist already, so every page must be added before the
            // pager instantiates it.
            fragments.set(position, fragment);
            return fragment;
        }

        public void addFragment(GoodsListFragment fragment) {
            fragments.add(fragment);
        }

        /**
         * Returns null past the end instead of throwing; getFragments below returns the field
         * itself.
         */
        public GoodsListFragment getFragment(int index) {
            if (index < fragments.size()) {
                return fragments.get(index);
            }
            return null;
        }

        public List<GoodsListFragment> getFragments() {
            return fragments;
        }
    }
}
