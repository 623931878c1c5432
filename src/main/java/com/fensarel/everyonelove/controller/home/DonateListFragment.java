/*
 * Lists donation projects, either goods or money donations, in a pull-to-refresh list that ShopApi
 * fills page by page. newInstance stores the kind in the argument bundle and onCreate reads it
 * back. initView then builds the views and adapter, and initData shows the progress bar and
 * requests page 1. The adapter draws each row through renderItemFor. The other static accessors
 * give the listener and callback classes the item list, adapter, list view and progress bar, and
 * refresh lets the host restart from the first page.
 */
package com.fensarel.everyonelove.controller.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import st.widget.LinkClickTextView;
import st.widget.pullToRefresh.PullToRefreshListView;

import unnamed.BaseListAdapter;
import unnamed.DateFormatter;
import unnamed.DonationDetail;
import unnamed.DonateListAdapter;
import unnamed.DonateListCallback;
import unnamed.DonateListItemClickListener;
import unnamed.DonateListRefreshListener;
import unnamed.LoadingDrawable;
import unnamed.ShopApi;
import unnamed.ViewHolder;

public class DonateListFragment extends BaseFragment {

    public static final String IS_DONATE_GOODS_ARG = "isDonateGoods";

    /**
     * Set once in onCreate from the arguments; it picks both the request flags and the branch
     * renderItem takes.
     */
    private boolean isDonateGoods;
    private PullToRefreshListView listView;
    private List<DonationDetail> items = new ArrayList<DonationDetail>();
    private BaseListAdapter<DonationDetail> adapter;
    /**
     * Last page requested; 0 until the first requestItems call.
     */
    private int pageNumber;
    private ProgressBar progressBar;

    // Accessors used by the adapter, listener and callback classes
    public static List getItems(DonateListFragment fragment) {
        return fragment.items;
    }

    public static void renderItemFor(DonateListFragment fragment, ViewHolder viewHolder, DonationDetail item) {
        fragment.renderItem(viewHolder, item);
    }

    public static void loadData(DonateListFragment fragment, boolean refresh) {
        fragment.requestItems(refresh);
    }

    public static BaseListAdapter getAdapter(DonateListFragment fragment) {
        return fragment.adapter;
    }

    public static PullToRefreshListView getListView(DonateListFragment fragment) {
        return fragment.listView;
    }

    public static ProgressBar getProgressBar(DonateListFragment fragment) {
        return fragment.progressBar;
    }

    /**
     * The kind travels as a fragment argument rather than a constructor parameter, because Android
     * recreates fragments through the no-argument constructor and restores only their arguments.
     */
    public static DonateListFragment newInstance(boolean isDonateGoods) {
        DonateListFragment listFragment = new DonateListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_DONATE_GOODS_ARG, isDonateGoods);

        listFragment.setArguments(bundle);

        return listFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on the fragment having been built through newInstance; without arguments,
        // getArguments returns null and this line throws.
        isDonateGoods = getArguments().getBoolean(IS_DONATE_GOODS_ARG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_no_divider;
    }

    @Override
    protected void initView() {
        progressBar = findView(R.id.progress);
        progressBar.setIndeterminateDrawable(new LoadingDrawable.Builder(getActivity())
                .setInterpolator(new DecelerateInterpolator()).setMirrorMode(false).build());
        // Hidden here and shown in initData just before the first request.
        progressBar.setVisibility(View.GONE);

        listView = findView(R.id.pull_to_refresh_listview);

        ImageView mEmptyView = new ImageView(getActivity());
        mEmptyView.setImageResource(R.drawable.list_empty);
        mEmptyView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        listView.getRefreshableView().setEmptyView(mEmptyView);

        listView.setOnRefreshListener(new DonateListRefreshListener(this));
        listView.getRefreshableView().setOnItemClickListener(new DonateListItemClickListener(this));

        // The adapter gets this fragment for renderItemFor and the activity as context, plus the
        // shared items list.
        adapter = new DonateListAdapter(this, getActivity(), items, R.layout.item_donate);

        listView.getRefreshableView().setAdapter(adapter);
    }

    private void renderItem(ViewHolder viewHolder, DonationDetail item) {

        viewHolder.setImageUrl(R.id.img_cover, item.imageUrl);
        viewHolder.setText(R.id.tv_title, item.donationName);

        // Both branches set the visibility of tv_content and ll_progress, because a recycled row
        // may have been drawn for the other kind.
        if (isDonateGoods) {
            viewHolder.getView(R.id.ll_progress).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_content).setVisibility(View.VISIBLE);

            // The placeholder text is covered by the box icon span, so the icon appears before the
            // memo.
            SpannableString ss = new SpannableString("盒子");

            Drawable boxIcon = getResources().getDrawable(R.drawable.donate_item_box);
            // ImageSpan draws the drawable within its bounds, which are empty until set; this line
            // gives the icon its natural size.
            boxIcon.setBounds(0, 0, boxIcon.getIntrinsicWidth(), boxIcon.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(boxIcon);
            ss.setSpan(span, 0, "盒子".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            LinkClickTextView textView = viewHolder.getView(R.id.tv_content);
            textView.setText(ss);
            // The memo is parsed as HTML and appended after the icon; LinkMovementMethod lets any
            // links in it be tapped.
            textView.append(Html.fromHtml(item.donateGoodsMemo));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            viewHolder.getView(R.id.tv_content).setVisibility(View.GONE);

            // The amounts are cast to int, which drops the fraction: 99.9 shows as "¥99".
            viewHolder.setText(R.id.tv_pro_price, "¥" + (int) item.donateAmount);
            // The bar then gets donatePercent times 100, also truncated: 0.456 gives 45.
            viewHolder.getView(R.id.ll_progress).setVisibility(View.VISIBLE);
            ((ProgressBar) viewHolder.getView(R.id.numberbar)).setProgress((int) (item.donatePercent * 100));
            viewHolder.setText(R.id.tv_money, "¥" + (int) item.targetAmount);
        }

        // Only the donor count sits inside the red font tag, so just the number is red.
        viewHolder.setText(R.id.tv_donate_num, Html.fromHtml("共" + "<font color=\"red\">"
                + item.donateTotalNum + "</font>" + "人捐助"));

        viewHolder.setText(R.id.tv_time, DateFormatter.formatTime(item.beginDate));
    }

    @Override
    protected void initData() {
        progressBar.setVisibility(View.VISIBLE);
        requestItems(true);
    }

    private void requestItems(boolean refresh) {
        if (refresh) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }

        // The two flags are always opposite: a goods list sends true, false and a money list sends
        // false, true.
        ShopApi.getDonateList(isDonateGoods, !isDonateGoods, pageNumber,
                new DonateListCallback(this, refresh));
    }

    /**
     * Restarts the list from page 1; the host can call it from outside the fragment.
     */
    public void refresh(boolean showLoading) {
        requestItems(true);
    }

}
