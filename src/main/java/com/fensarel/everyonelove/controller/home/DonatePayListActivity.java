/*
 * Shows a paged, pull-to-refresh list of the money donations made to one donation project, named
 * by the donateId extra, with a button that opens the payment screen for that project. initView
 * builds the views and wires the adapter and refresh listener. initData then reads the id, shows
 * the progress bar and requests page 1 from ShopApi. The adapter, refresh listener and callback
 * classes reach the item list, adapter, list view, progress bar, row rendering and page loading
 * through the static accessors. No item-click listener is set on this list.
 */
package com.fensarel.everyonelove.controller.home;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import java.util.ArrayList;
import java.util.List;

import st.widget.pullToRefresh.PullToRefreshSwipeListView;

import unnamed.BaseListAdapter;
import unnamed.DateFormatter;
import unnamed.DonatePayListAdapter;
import unnamed.DonatePayListCallback;
import unnamed.DonatePayListRefreshListener;
import unnamed.DonationRecord;
import unnamed.LoadingDrawable;
import unnamed.Navigator;
import unnamed.ShopApi;
import unnamed.TagResourceUtil;
import unnamed.ViewHolder;

public class DonatePayListActivity extends BaseExitActivity implements
        View.OnClickListener {

    /**
     * Read in initData with 0 as the default.
     */
    public static final String DONATE_ID_EXTRA = "donateId";

    private LinearLayout wantLayout;
    private Button submitButton;
    private long donateId;
    private PullToRefreshSwipeListView listView;
    /**
     * One instance, shared with the adapter from initView onward and never replaced.
     */
    private List<DonationRecord> items = new ArrayList<DonationRecord>();
    private BaseListAdapter<DonationRecord> adapter;
    private ProgressBar progressBar;
    /**
     * Last page requested; requestItems sets or advances it before each request.
     */
    private int pageNumber = 0;

    // Accessors used by the adapter, listener and callback classes
    public static List getItems(DonatePayListActivity activity) {
        return activity.items;
    }

    public static void renderItemFor(DonatePayListActivity activity, ViewHolder viewHolder, DonationRecord item) {
        activity.renderItem(viewHolder, item);
    }

    public static void loadData(DonatePayListActivity activity, boolean refresh) {
        activity.requestItems(refresh);
    }

    public static BaseListAdapter getAdapter(DonatePayListActivity activity) {
        return activity.adapter;
    }

    public static PullToRefreshSwipeListView getListView(DonatePayListActivity activity) {
        return activity.listView;
    }

    public static ProgressBar getProgressBar(DonatePayListActivity activity) {
        return activity.progressBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_donate_pay_list;
    }

    @Override
    protected void initView() {
        setActionTitle("捐款明细");
        bindClickIds(new int[]{R.id.imgbtn_action_back, R.id.btn_submit});

        progressBar = findView(R.id.progress);
        submitButton = findView(R.id.btn_submit);
        submitButton.setText("我要捐款");

        wantLayout = findView(R.id.ll_want);

        listView = findView(R.id.listview);
        progressBar.setIndeterminateDrawable(new LoadingDrawable.Builder(this).setInterpolator(
                new DecelerateInterpolator()).setMirrorMode(false).build());

        // The adapter gets this activity both as owner for renderItemFor and as context, plus the
        // shared items list and row layout.
        adapter = new DonatePayListAdapter(this, this, items, R.layout.item_donate_pay);

        listView.getRefreshableView().setAdapter(adapter);

        ImageView mEmptyView = new ImageView(this);
        mEmptyView.setImageResource(R.drawable.list_empty);
        mEmptyView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        listView.getRefreshableView().setEmptyView(mEmptyView);

        listView.setOnRefreshListener(new DonatePayListRefreshListener(this));
    }

    @Override
    protected void initData() {
        // Depends on initView having run first, since progressBar is assigned there.
        donateId = getIntent().getLongExtra(DONATE_ID_EXTRA, 0);

        progressBar.setVisibility(View.VISIBLE);
        requestItems(true);
    }

    private void renderItem(ViewHolder viewHolder, DonationRecord item) {
        viewHolder.setImageUrl(R.id.img_header, item.headImageUrl);
        viewHolder.setText(R.id.tv_title, item.nickname);

        // The cast drops the fraction, so 25.8 shows as "¥25".
        viewHolder.setText(R.id.tv_money, "¥" + (int) item.donationAmount);

        // A non-empty memo is made visible and given the note icon before the text; an empty memo
        // hides tv_memo, also on a row recycled from one that showed a memo.
        if (!TextUtils.isEmpty(item.memo)) {
            TextView tv = viewHolder.getView(R.id.tv_memo);
            tv.setVisibility(View.VISIBLE);
            TagResourceUtil.setIconText(tv, R.drawable.donate_pay_list_note, item.memo);
        } else {
            viewHolder.getView(R.id.tv_memo).setVisibility(View.GONE);
        }

        viewHolder.setText(R.id.tv_time, DateFormatter.formatTime(item.createTime));

        // wantLayout is an activity view, not part of the row, so each rendered row resets it and
        // the last item rendered decides its visibility; a status of 9 hides it.
        if (item.status == 9) {
            wantLayout.setVisibility(View.GONE);
        } else {
            wantLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A refresh restarts at page 1, and any other call moves to the next page before the response
     * is known. For example, a refresh and then one load-more request pages 1 and 2. The flag also
     * goes to the callback along with this activity.
     */
    private void requestItems(boolean refresh) {
        if (refresh) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }

        ShopApi.getDonatePayList(donateId, pageNumber, new DonatePayListCallback(this,
                refresh));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_action_back:
                this.finish();
                break;

            case R.id.btn_submit:
                // The payment screen opens only when checkLoggedIn returns true.
                if (Navigator.checkLoggedIn(this)) {
                    Navigator.openDonatePay(this, donateId);
                }
                break;

            default:
                break;
        }
    }

}
