/*
 * Lists a target user's donation history in a pull-to-refresh list, fetched page by page through
 * ShopApi.listDonateHistory. initData shows the progress bar and asks for page 1. fetchPage then
 * either resets or advances the page counter and passes the first-page flag to
 * DonateHistoryLoadCallback. The adapter, the refresh and item-click listeners, and the callback
 * reach the item list, list view, progress bar and bindItem through static accessors. bindItem
 * maps each record's donationFlag to a type label, a background colour and a content line.
 */
package com.fensarel.everyonelove.controller.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import st.widget.pullToRefresh.PullToRefreshListView;

import unnamed.BaseListAdapter;
import unnamed.DateFormatter;
import unnamed.DonateHistoryAdapter;
import unnamed.DonateHistoryItemClickListener;
import unnamed.DonateHistoryLoadCallback;
import unnamed.DonateHistoryRefreshListener;
import unnamed.DonationItem;
import unnamed.LoadingDrawable;
import unnamed.ShopApi;
import unnamed.ViewHolder;

public class DonateHistoryListFragment
  extends BaseFragment
{
  public static final String targetUserIdExtra = "targetUserId";
  private PullToRefreshListView listView;
  private List<DonationItem> items = new ArrayList();
  /**
   * The last page number requested, 1-based, set only by fetchPage.
   */
  private int page;
  private BaseListAdapter<DonationItem> adapter;
  /**
   * Read from the arguments in onCreate, so the fragment must be created through newInstance.
   */
  private long targetUserId;
  private ProgressBar progressBar;

  // Accessors used by the adapter, listeners and load callback
  public static List<DonationItem> getItems(DonateHistoryListFragment fragment)
  {
    return fragment.items;
  }

  public static void bindItem(DonateHistoryListFragment fragment, ViewHolder holder, DonationItem item)
  {
    fragment.bindItem(holder, item);
  }

  /**
   * Static bridge for the listeners: true restarts at page 1 and false requests the page after the
   * last one.
   */
  public static void fetchPageOf(DonateHistoryListFragment fragment, boolean fetchFirstPage)
  {
    fragment.fetchPage(fetchFirstPage);
  }

  public static BaseListAdapter getAdapter(DonateHistoryListFragment fragment)
  {
    return fragment.adapter;
  }

  public static PullToRefreshListView getListView(DonateHistoryListFragment fragment)
  {
    return fragment.listView;
  }

  public static ProgressBar getProgressBar(DonateHistoryListFragment fragment)
  {
    return fragment.progressBar;
  }

  public static DonateHistoryListFragment newInstance(long targetUserId)
  {
    DonateHistoryListFragment f = new DonateHistoryListFragment();
    Bundle args = new Bundle();
    args.putLong("targetUserId", targetUserId);
    f.setArguments(args);
    return f;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    this.targetUserId = getArguments().getLong("targetUserId");
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.fragment_list_divider;
  }

  @Override
  protected void initView()
  {
    this.progressBar = findView(R.id.progress);
    // Replaces the default spinner with a LoadingDrawable that uses a decelerating, non-circular
    // animation.
    this.progressBar.setIndeterminateDrawable(new LoadingDrawable.Builder(getActivity()).setInterpolator(new DecelerateInterpolator()).setCircular(false).build());
    // initData makes the bar visible before the first request, and getProgressBar exposes it to
    // the load callback.
    this.progressBar.setVisibility(View.GONE);

    this.listView = findView(R.id.pull_to_refresh_listview);
    ImageView emptyView = new ImageView(getActivity());
    emptyView.setImageResource(R.drawable.list_empty);
    emptyView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    ((ViewGroup)this.listView.getRefreshableView().getParent()).addView(emptyView);
    this.listView.getRefreshableView().setEmptyView(emptyView);
    this.listView.setOnRefreshListener(new DonateHistoryRefreshListener(this));
    this.listView.getRefreshableView().setOnItemClickListener(new DonateHistoryItemClickListener(this));

    // The adapter shares the items list, so the callback can fill it and then notify the adapter.
    this.adapter = new DonateHistoryAdapter(this, getActivity(), this.items, R.layout.item_donate_history);
    this.listView.getRefreshableView().setAdapter(this.adapter);
  }

  private void bindItem(ViewHolder holder, DonationItem item)
  {
    holder.setImageUrl(R.id.img_cover, item.donationImageUrl);
    holder.setText(R.id.tv_title, item.donationName);
    TextView typeView = holder.getView(R.id.tv_type);
    // Flag 1 is a money donation on a green badge. The (int) cast drops any fraction, so an amount
    // of 12.9 shows as "¥12".
    if (item.donationFlag == 1)
    {
      typeView.setText("捐款");
      typeView.setBackgroundResource(R.drawable.shape_solid_green_small);
      holder.setText(R.id.tv_content, "¥" + (int)item.donationAmount);
    }
    else if (item.donationFlag == 2)
    {
      // Flag 2 is a donation of goods, so the memo text is shown instead of an amount.
      typeView.setText("捐物");
      typeView.setBackgroundResource(R.drawable.shape_solid_blue_small);
      holder.setText(R.id.tv_content, item.memo);
    }
    else if (item.donationFlag == 3)
    {
      typeView.setText("义拍");
      typeView.setBackgroundResource(R.drawable.shape_solid_blue_small);
      holder.setText(R.id.tv_content, "¥" + (int)item.donationAmount);
    }
    else if (item.donationFlag == 4)
    {
      typeView.setText("活动购票");
      typeView.setBackgroundResource(R.drawable.shape_solid_blue_small);
      holder.setText(R.id.tv_content, "¥" + (int)item.donationAmount);
    }
    else if (item.donationFlag == 5)
    {
      typeView.setText("活动投票");
      typeView.setBackgroundResource(R.drawable.shape_solid_blue_small);
      holder.setText(R.id.tv_content, "¥" + (int)item.donationAmount);
    }

    // A count of zero hides the whole love-count row instead of showing "0".
    if (item.loveNum == 0)
      holder.getView(R.id.ll_love_num).setVisibility(View.GONE);
    else
    {
      // Concatenating with "" turns the number into text for setText.
      holder.setText(R.id.tv_love_num, "" + item.loveNum);
      holder.getView(R.id.ll_love_num).setVisibility(View.VISIBLE);
    }

    holder.setText(R.id.tv_time, DateFormatter.formatDate(item.createTime));
  }

  @Override
  protected void initData()
  {
    this.progressBar.setVisibility(View.VISIBLE);
    fetchPage(true);
  }

  /**
   * Page arithmetic: a first-page fetch sets page to 1, and each later call adds one, so after the
   * first page a load-more asks for page 2. The callback gets the flag so it can tell a fresh
   * first page from an appended one.
   */
  private void fetchPage(boolean fetchFirstPage) {
    if (fetchFirstPage)
      this.page = 1;
    else {
      this.page += 1;
    }
    ShopApi.listDonateHistory(this.targetUserId, this.page, new DonateHistoryLoadCallback(this, fetchFirstPage));
  }

  /**
   * The argument is ignored; a refresh always restarts from page 1.
   */
  public void refresh(boolean isFirstPage)
  {
    fetchPage(true);
  }
}
