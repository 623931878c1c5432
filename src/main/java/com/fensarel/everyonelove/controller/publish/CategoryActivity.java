/*
 * Lists goods categories for the user to pick from. Cached categories are used when present;
 * otherwise they are requested through a load callback. The categories field is the list the
 * adapter shows, and the static getCategories hands that same list to outside code.
 * Pull-to-refresh is turned off and the progress bar starts hidden.
 */
package com.fensarel.everyonelove.controller.publish;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import java.util.ArrayList;
import java.util.List;

import st.widget.pullToRefresh.PullToRefreshSwipeListView;

import unnamed.BaseListAdapter;
import unnamed.CategoryAdapter;
import unnamed.CategoryItemClickListener;
import unnamed.CategoryLoadCallback;
import unnamed.DataCache;
import unnamed.GoodsCategory;
import unnamed.LoadingDrawable;
import unnamed.RegionApi;

/**
 * 宝贝分类
 */
public class CategoryActivity extends BaseExitActivity implements View.OnClickListener {

    protected ProgressBar progressBar;
    protected PullToRefreshSwipeListView listView;
    public static final String EXTRA_CATEGORY_ID = "categoryId";
    public static final String EXTRA_CATEGORY_NAME = "categoryName";
    /**
     * This adapter is bound to the categories list. Any code that changes that list must call
     * notifyDataSetChanged on it before the rows update.
     */
    public BaseListAdapter<GoodsCategory> adapter;
    /**
     * The same instance is given to the adapter and returned by getCategories. Contents must be
     * changed in place, because assigning a new list would leave the adapter showing the old one.
     */
    private List<GoodsCategory> categories = new ArrayList<>();

    public static List<GoodsCategory> getCategories(CategoryActivity activity) {
        return activity.categories;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        bindClickIds(new int[]{R.id.imgbtn_action_back});
        progressBar = findView(R.id.progress);
        listView = findView(R.id.listview);
        // A non-animated loading drawable with a decelerating interpolator.
        progressBar.setIndeterminateDrawable(new LoadingDrawable.Builder(this)
                .setInterpolator(new DecelerateInterpolator()).setAnimated(false).build());
        progressBar.setVisibility(View.GONE);
        adapter = new CategoryAdapter(this, this, categories, R.layout.item_category);
        listView.getRefreshableView().setAdapter(adapter);
        listView.setPullToRefreshEnabled(false);
        listView.getRefreshableView()
                .setOnItemClickListener(new CategoryItemClickListener(this));
    }

    @Override
    protected void initData() {
        setActionTitle("宝贝类别");
        // An empty DataCache.categories triggers a load through the callback. Otherwise the
        // cached categories are copied into the list.
        if (DataCache.categories.isEmpty()) {
            RegionApi.getCategories(new CategoryLoadCallback(this));
        } else {
            // The cached items are added to this screen's own list, so adding or removing entries
            // here does not change DataCache.categories.
            categories.addAll(DataCache.categories);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgbtn_action_back:
                finish();
                break;

            default:
                break;
        }
    }

}
