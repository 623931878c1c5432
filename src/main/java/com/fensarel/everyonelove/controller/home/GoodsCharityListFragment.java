/*
 * Shows a pull-to-refresh list of goods of type "3", fetched page by page through
 * ShopApi.searchGoods under an advertisement header, and keeps that list in step with app
 * broadcasts. initView builds the views and an adapter over the shared goodsList, then initData
 * shows the progress bar and requests page 1. The separate refresh listener, click listener,
 * adapter and load callback reach this fragment's private state through the static accessors.
 * loadGoods(city, category, sortFlag) swaps the filters and reloads. The receiver registered in
 * onAfterCreate removes, decrements or reloads items.
 */
package com.fensarel.everyonelove.controller.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.fensarel.everyonelove.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import st.widget.pullToRefresh.PullToRefreshListView;

import unnamed.BaseListAdapter;
import unnamed.ViewHolder;
import unnamed.ScreenUtils;
import unnamed.LoadingDrawable;
import unnamed.GoodsCharityRefreshListener;
import unnamed.GoodsCharityItemClickListener;
import unnamed.GoodsCharityListAdapter;
import unnamed.GoodsCharityListCallback;
import unnamed.ShopApi;
import unnamed.Goods;

public class GoodsCharityListFragment extends IGoodsListFragment {
    /**
     * The adapter is built over this same list instance, so code edits it in place and then calls
     * notifyDataSetChanged; replacing the list would detach it from the adapter.
     */
    private List<Goods> goodsList = new ArrayList<>();

    private String city = "";
    private String categoryId;
    private String sortFlag;
    private String goodsType = "3";
    public final static String GOODS_TYPE_KEY = "goodsType";

    /**
     * One-based page number of the latest request: a refresh resets it to 1, and a load-more
     * increments it before the request is built.
     */
    private int pageIndex;

    private BaseListAdapter<Goods> adapter;
    private PullToRefreshListView listView;
    private ProgressBar progressBar;

    // Accessors used by the refresh listener, item click listener, adapter and load callback
    public static List getGoodsList(GoodsCharityListFragment fragment) {
        return fragment.goodsList;
    }

    public static void bindItem(GoodsCharityListFragment fragment, ViewHolder holder, Goods item) {
        fragment.bindItem(holder, item);
    }

    public static void loadGoods(GoodsCharityListFragment fragment, boolean refresh) {
        fragment.loadGoods(refresh);
    }

    public static BaseListAdapter getAdapter(GoodsCharityListFragment fragment) {
        return fragment.adapter;
    }

    public static PullToRefreshListView getListView(GoodsCharityListFragment fragment) {
        return fragment.listView;
    }

    public static ProgressBar getProgressBar(GoodsCharityListFragment fragment) {
        return fragment.progressBar;
    }

    public static GoodsCharityListFragment newInstance() {
        return new GoodsCharityListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_no_divider;
    }

    @Override
    protected void initView() {
        progressBar = findView(R.id.progress);
        // The bar uses a custom indeterminate drawable and stays hidden until initData starts the
        // first load.
        progressBar.setIndeterminateDrawable(new LoadingDrawable.Builder(getActivity())
                .setInterpolator(new DecelerateInterpolator())
                .setCircular(false)
                .build());
        progressBar.setVisibility(View.GONE);
        listView = findView(R.id.pull_to_refresh_listview);
        ImageView emptyView = new ImageView(getActivity());
        emptyView.setImageResource(R.drawable.list_empty);
        emptyView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The image replaces the list only while the adapter reports no items.
        listView.getRefreshableView().setEmptyView(emptyView);
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_fragment,null);
        addAdvertise();
        // The header is added before setAdapter is called, because older ListView versions reject
        // addHeaderView once an adapter is set.
        listView.getRefreshableView().addHeaderView(headerView);
        listView.setOnRefreshListener(new GoodsCharityRefreshListener(this));
        listView.getRefreshableView().setOnItemClickListener(new GoodsCharityItemClickListener(this));
        adapter = new GoodsCharityListAdapter(this, getActivity(), goodsList, R.layout.item_goods_charity);
        listView.getRefreshableView().setAdapter(adapter);
    }


    private void addAdvertise(){

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // The advertisement height argument is a quarter of the screen width, so a 1080 px wide
        // screen passes 270.
        fragmentTransaction.replace(R.id.framelayout, AdvertiseFragment.newInstance(1, true, ScreenUtils.getScreenWidth(getActivity()) / 4));
        fragmentTransaction.commit();

    }
    private void bindItem(ViewHolder holder, Goods item) {
        holder.setImageUrl(R.id.iv_cover, item.imageUrl);
        // The newline is stripped from the model itself, so later binds of the same item find no
        // newline and skip the replace.
        if (item.goodsName.contains("\n")) {
            item.goodsName = item.goodsName.replaceAll("\n", "");
        }
        holder.setText(R.id.tv_title, item.goodsName);
        holder.setText(R.id.tv_price, "¥" + item.price);
        // The donation figure is five times loveNum; for example, a loveNum of 12 shows ¥60 in
        // green.
        holder.setText(R.id.tv_donate_percent, Html.fromHtml("<font color='#97d15c'>¥" + item.loveNum * 5 + "</font>善款"));
        holder.setText(R.id.tv_love_num, String.valueOf(item.loveNum));
    }

    @Override
    protected void initData() {
        progressBar.setVisibility(View.VISIBLE);
        loadGoods(true);
    }

    @Override
    protected void onAfterCreate() {
        super.onAfterCreate();
        registerActionReceiver(new GoodsActionReceiver(), new String[] {
                "fensarel.everyonelove.goods.under",
                "fensarel.everyonelove.publish.success",
                "fensarel.everyonelove.order.success"
        });
    }

    /**
     * Passing true asks for the first page again, and false asks for the next page. After a
     * refresh and two load-mores the request carries PageIndex 3 with PageSize 10.
     */
    private void loadGoods(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        Map<String, Object> params = new HashMap<>();
        // categoryId and sortFlag stay null until the public loadGoods sets them, and HashMap
        // stores those nulls as they are.
        params.put("CategoryID", categoryId);
        params.put("City", city);
        params.put("SortFlag", sortFlag);
        params.put("GoodsType", goodsType);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 10);

        // The refresh flag goes on to the callback along with the fragment.
        ShopApi.searchGoods(params, new GoodsCharityListCallback(this, refresh));
    }

    private void removeGoods(long id) {
        // Only the first goods with a matching id is removed. The break matters because continuing
        // a for-each after remove would throw ConcurrentModificationException.
        for (Goods goods : goodsList) {
            if (goods.goodsId == id) {
                goodsList.remove(goods);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void decrementGoodsCount(long id) {
        for (Goods goods : goodsList) {
            if (goods.goodsId == id) {
                // Each order lowers the stock by one, and the item leaves the list once the stock
                // drops below 1; a stock of 1 becomes 0 and is removed.
                goods.stockNum--;
                if (goods.stockNum < 1) {
                    goodsList.remove(goods);
                }
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadGoods(String city, String category, String sortFlag) {
        this.city = city;
        this.categoryId = category;
        this.sortFlag = sortFlag;
        // A filter change always restarts from page 1.
        loadGoods(true);
    }

    class GoodsActionReceiver extends BroadcastReceiver {
        private GoodsActionReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("fensarel.everyonelove.goods.under")) {
                // When the extra is absent the id defaults to 0, so only a goods whose id is 0
                // would be removed.
                long goodsId = intent.getLongExtra("goodsId", 0);
                removeGoods(goodsId);
            } else if (intent.getAction().equals("fensarel.everyonelove.publish.success")) {
                // A successful publish reloads the first page so the new item can appear.
                loadGoods(true);
            } else if (intent.getAction().equals("fensarel.everyonelove.order.success")) {
                long goodsId = intent.getLongExtra("goodsId", 0);
                decrementGoodsCount(goodsId);
            }
        }
    }
}
