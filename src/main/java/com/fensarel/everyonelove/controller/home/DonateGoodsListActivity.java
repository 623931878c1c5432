/*
 * Shows a paged, pull-to-refresh list of the goods donated to one donation project, named by the
 * donateId extra, with a button that opens the goods-donation screen for that project. initView
 * builds the views and wires the adapter and the refresh and item-click listeners. initData then
 * reads the id, shows the progress bar and asks ShopApi for page 1. The adapter, listener and
 * callback classes have no field access of their own. They reach the item list, adapter, list
 * view, progress bar, row rendering and page loading through the static accessors, with this
 * activity passed in.
 */
package com.fensarel.everyonelove.controller.home;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import java.util.ArrayList;
import java.util.List;

import st.widget.pullToRefresh.PullToRefreshSwipeListView;

import unnamed.BaseListAdapter;
import unnamed.DateFormatter;
import unnamed.DonateGoodsItemClickListener;
import unnamed.DonateGoodsListAdapter;
import unnamed.DonateGoodsListCallback;
import unnamed.DonateGoodsRefreshListener;
import unnamed.DonationItem;
import unnamed.LoadingDrawable;
import unnamed.Navigator;
import unnamed.ShopApi;
import unnamed.ViewHolder;

public class DonateGoodsListActivity extends BaseExitActivity implements
        View.OnClickListener {

    /**
     * Intent extra key for the donation id; initData falls back to 0 when it is absent.
     */
    public static final String DONATE_ID_EXTRA = "donateId";

    private LinearLayout wantLayout;
    private Button submitButton;
    private long donateId;
    private PullToRefreshSwipeListView listView;
    /**
     * Handed to the adapter in initView, so the adapter and anything reading getItems share this
     * one instance; it is never replaced.
     */
    private List<DonationItem> items = new ArrayList<DonationItem>();
    private BaseListAdapter<DonationItem> adapter;
    private ProgressBar progressBar;
    /**
     * Last page requested; requestItems sets or advances it before each call to ShopApi.
     */
    private int pageNumber = 0;

    // Accessors used by the adapter, listener and callback classes
    public static List getItems(DonateGoodsListActivity activity) {
        return activity.items;
    }

    public static void renderItemFor(DonateGoodsListActivity activity, ViewHolder viewHolder, DonationItem item) {
        activity.renderItem(viewHolder, item);
    }

    public static void loadData(DonateGoodsListActivity activity, boolean refresh) {
        activity.requestItems(refresh);
    }

    public static BaseListAdapter getAdapter(DonateGoodsListActivity activity) {
        return activity.adapter;
    }

    public static PullToRefreshSwipeListView getListView(DonateGoodsListActivity activity) {
        return activity.listView;
    }

    public static ProgressBar getProgressBar(DonateGoodsListActivity activity) {
        return activity.progressBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_donate_pay_list;
    }

    @Override
    protected void initView() {
        setActionTitle("捐物明细");
        bindClickIds(new int[]{R.id.imgbtn_action_back, R.id.btn_submit});
        submitButton = findView(R.id.btn_submit);
        submitButton.setText("我要捐物");

        wantLayout = findView(R.id.ll_want);

        listView = findView(R.id.listview);
        progressBar = findView(R.id.progress);

        progressBar.setIndeterminateDrawable(new LoadingDrawable.Builder(this).setInterpolator(
                new DecelerateInterpolator()).setMirrorMode(false).build());

        // The adapter gets this activity twice: once as its owner for renderItemFor and once as
        // the context. It also gets the shared items list and the row layout.
        adapter = new DonateGoodsListAdapter(this, this, items, R.layout.item_donate_goods);

        listView.getRefreshableView().setAdapter(adapter);

        ImageView mEmptyView = new ImageView(this);
        mEmptyView.setImageResource(R.drawable.list_empty);
        mEmptyView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // The empty-list image is built in code and shown by the list view while the adapter has
        // no rows.
        listView.getRefreshableView().setEmptyView(mEmptyView);

        listView.setOnRefreshListener(new DonateGoodsRefreshListener(this));
        listView.getRefreshableView()
                .setOnItemClickListener(new DonateGoodsItemClickListener(this));
    }

    @Override
    protected void initData() {
        // Depends on initView having run first: progressBar is assigned there and would still be
        // null here otherwise.
        donateId = getIntent().getLongExtra(DONATE_ID_EXTRA, 0);

        progressBar.setVisibility(View.VISIBLE);
        requestItems(true);
    }

    private void renderItem(ViewHolder viewHolder, DonationItem item) {
        viewHolder.setImageUrl(R.id.img_cover, item.donationGoodsImageUrl);
        viewHolder.setText(R.id.tv_title, item.memo);

        viewHolder.setText(R.id.tv_name, item.nickname);
        viewHolder.setText(R.id.tv_place, item.city);

        viewHolder.setText(R.id.tv_express, item.expressCompany + " " + item.expressNo);

        viewHolder.setText(R.id.tv_time, DateFormatter.formatTime(item.createTime));

        // wantLayout belongs to the activity, not to the row, so each rendered row resets its
        // visibility and the item rendered last decides whether it shows; a status of 9 hides it.
        if (item.status == 9) {
            wantLayout.setVisibility(View.GONE);
        } else {
            wantLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A refresh restarts at page 1, and any other call moves to the next page before the response
     * is known. For example, a refresh followed by two load-more calls requests pages 1, 2 and 3.
     * The same flag goes to the callback along with this activity.
     */
    private void requestItems(boolean refresh) {
        if (refresh) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }

        ShopApi.getDonateGoodsList(donateId, pageNumber, new DonateGoodsListCallback(this,
                refresh));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_action_back:
                this.finish();
                break;

            case R.id.btn_submit:
                // The goods-donation screen opens only when checkLoggedIn returns true.
                if (Navigator.checkLoggedIn(this)) {
                    Navigator.openDonateGoods(this, donateId);
                }

                break;

            default:
                break;
        }

    }

}
