/*
 * Lists the current user's goods in a pull-to-refresh list, loading one page at a time from
 * ShopApi. initData shows the progress bar and loads page 1, and the refresh and item-click
 * listeners are built with this activity. Static accessors expose the list, adapter, views and
 * loader to code outside the class. A broadcast receiver registered after init changes a listed
 * item's status when that item is taken down or edited, then redraws the list.
 */
package com.fensarel.everyonelove.controller.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import java.util.ArrayList;
import java.util.List;

import st.widget.pullToRefresh.PullToRefreshSwipeListView;

import unnamed.BaseListAdapter;
import unnamed.Goods;
import unnamed.LoadingDrawable;
import unnamed.MyGoodsAdapter;
import unnamed.MyGoodsItemClickListener;
import unnamed.MyGoodsLoadCallback;
import unnamed.MyGoodsRefreshListener;
import unnamed.ShopApi;

public class MyGoodsActivity extends BaseExitActivity implements View.OnClickListener {

    private PullToRefreshSwipeListView listView;
    private ProgressBar progressBar;

    private BaseListAdapter<Goods> goodsAdapter;

    /**
     * The same list object is passed to the adapter and searched by the receiver; it starts empty.
     */
    private List<Goods> goodsList = new ArrayList<>();
    /**
     * Holds the last page requested. It stays 0 until the first load, and initData makes that load
     * with reload set, so the first request is for page 1.
     */
    private int pageNo = 0;

    public static List<Goods> getGoodsList(MyGoodsActivity activity) {
        return activity.goodsList;
    }

    public static void loadGoods(MyGoodsActivity activity, boolean reload) {
        activity.loadGoods(reload);
    }

    public static BaseListAdapter getGoodsAdapter(MyGoodsActivity activity) {
        return activity.goodsAdapter;
    }

    public static PullToRefreshSwipeListView getListView(MyGoodsActivity activity) {
        return activity.listView;
    }

    public static ProgressBar getProgressBar(MyGoodsActivity activity) {
        return activity.progressBar;
    }

    class ActivityGoodsReceiver extends BroadcastReceiver {
        private ActivityGoodsReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            // A take-down broadcast gives the matching item status 9, and an edit success gives it
            // status 1. The search stops at the first matching goodsId, a missing goodsId extra
            // reads as 0, and an id not in the list changes nothing.
            if (intent.getAction().equals("fensarel.everyonelove.goods.under")){
                long goodsId = intent.getLongExtra("goodsId", 0);
                for (Goods goods:goodsList){
                    if (goods.goodsId==goodsId){
                        goods.status=9;
                        goodsAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }else if (intent.getAction().equals("fensarel.everyonelove.edit.success")){
                long goodsId = intent.getLongExtra("goodsId", 0);
                for (Goods goods:goodsList){
                    if (goods.goodsId==goodsId){
                        goods.status=1;
                        goodsAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void onAfterInit() {
        super.onAfterInit();
        // The receiver is registered for exactly the two actions its onReceive checks.
        registerActionReceiver(new ActivityGoodsReceiver(), new String[]{"fensarel.everyonelove.goods.under", "fensarel.everyonelove.edit.success"});
    }

    @Override
    protected void initView() {
        bindClickIds(new int[]{R.id.imgbtn_action_back});
        progressBar = findView(R.id.progress);
        listView = findView(R.id.listview);

        progressBar.setIndeterminateDrawable(new LoadingDrawable.Builder(this)
                .setInterpolator(new DecelerateInterpolator())
                .setCircular(false)
                .build()
        );

        goodsAdapter = new MyGoodsAdapter(this, this, goodsList, R.layout.item_goods);
        listView.getRefreshableView().setAdapter(goodsAdapter);
        // This image is the list's empty view, shown when the adapter has no rows.
        ImageView iv = new ImageView(this);
        iv.setImageResource(R.drawable.list_empty);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);//设置居中
        listView.getRefreshableView().setEmptyView(iv);

        listView.setOnRefreshListener(new MyGoodsRefreshListener(this));
        listView.getRefreshableView().setOnItemClickListener(new MyGoodsItemClickListener(this));
    }

    @Override
    protected void initData() {
        setActionTitle("我的宝贝");

        progressBar.setVisibility(View.VISIBLE);
        loadGoods(true);
    }

    /**
     * reload resets the page to 1; otherwise the next page is requested. After a reload, for
     * example, two load-more calls request pages 2 and 3.
     */
    private void loadGoods(boolean reload){
        if (reload){
            pageNo = 1;
        }else{
            pageNo +=1;
        }
        // pageNo is advanced before the request is sent, whatever the outcome, and the callback
        // receives the reload flag.
        ShopApi.listGoods(App.userId, pageNo, new MyGoodsLoadCallback(this,reload));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imgbtn_action_back:
                finish();
                break;
        }
    }
}
