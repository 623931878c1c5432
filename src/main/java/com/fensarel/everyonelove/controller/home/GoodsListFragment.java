/*
 * Shows a paged goods list in a pull-to-refresh list view. requestGoods builds the search
 * parameters from the filter fields and the page index. It sends them to ShopApi.searchGoods with
 * a GoodsListFragmentCallback that is told whether this is a refresh. The adapter binds each row
 * through bindGoodsItem to fillGoodsItem and shares goodsList with this fragment. A broadcast
 * receiver keeps the loaded list in step with other screens: it removes taken-down goods, reloads
 * after a publish and lowers stock after an order.
 */
package com.fensarel.everyonelove.controller.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fensarel.everyonelove.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import st.widget.pullToRefresh.PullToRefreshListView;

import unnamed.BaseListAdapter;
import unnamed.DateFormatter;
import unnamed.Goods;
import unnamed.GoodsListAdapter;
import unnamed.GoodsListFragmentCallback;
import unnamed.GoodsListItemClickListener;
import unnamed.GoodsListRefreshListener;
import unnamed.LoadingDrawable;
import unnamed.ShopApi;
import unnamed.ViewHolder;

public class GoodsListFragment extends IGoodsListFragment {
	public static final String EXTRA_GOODS_TYPE = "goodsType";
	private PullToRefreshListView listView;
	private BaseListAdapter<Goods> adapter;
	/**
	 * The same list object is handed to the adapter, so in-place changes show after
	 * notifyDataSetChanged.
	 */
	private List<Goods> goodsList = new ArrayList<Goods>();
	/**
	 * Page numbers start at 1. A refresh resets the index to 1, and each load-more adds one.
	 */
	private int pageIndex;
	private ProgressBar progressBar;
	private String city = "";// 空字符串表示不限
	private String categoryId, sortFlag;
	private String goodsType = "1";

	// 供外部监听器和适配器类访问
	public static List<Goods> getGoodsList(GoodsListFragment fragment) {
		return fragment.goodsList;
	}

	public static void bindGoodsItem(GoodsListFragment fragment, ViewHolder holder, Goods item) {
		fragment.fillGoodsItem(holder, item);
	}

	public static void requestGoodsPage(GoodsListFragment fragment, boolean isRefresh) {
		fragment.requestGoods(isRefresh);
	}

	public static BaseListAdapter<Goods> getAdapter(GoodsListFragment fragment) {
		return fragment.adapter;
	}

	public static PullToRefreshListView getListView(GoodsListFragment fragment) {
		return fragment.listView;
	}

	public static ProgressBar getProgressBar(GoodsListFragment fragment) {
		return fragment.progressBar;
	}

	/**
	 * The type is stored in the fragment arguments, which Android keeps when it recreates the
	 * fragment, and onCreate reads it back.
	 */
	public static GoodsListFragment newInstance(String type) {
		GoodsListFragment fragment = new GoodsListFragment();
		Bundle args = new Bundle();
		args.putString(EXTRA_GOODS_TYPE, type);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// getArguments is dereferenced here, so the fragment must be created through newInstance.
		goodsType = args.getString(EXTRA_GOODS_TYPE);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_list_no_divider;
	}

	@Override
	protected void initView() {
		progressBar = findView(R.id.progress);
		progressBar.setIndeterminateDrawable(new LoadingDrawable.Builder(getActivity()).setInterpolator(new DecelerateInterpolator()).setRound(false).build());
		// Hidden until initData starts the first load.
		progressBar.setVisibility(View.GONE);
		listView = findView(R.id.pull_to_refresh_listview);
		// 空数据显示
		ImageView empty = new ImageView(getActivity());
		empty.setImageResource(R.drawable.list_empty);
		empty.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// The list view shows this image when the adapter has no rows.
		listView.getRefreshableView().setEmptyView(empty);
		listView.setOnRefreshListener(new GoodsListRefreshListener(this));
		listView.getRefreshableView().setOnItemClickListener(new GoodsListItemClickListener(this));
		adapter = new GoodsListAdapter(this, getActivity(), goodsList, R.layout.item_goods);
		listView.getRefreshableView().setAdapter(adapter);
	}

	/**
	 * Views are reused between rows, so each branch sets the visibility, text and style of every
	 * view it touches. For a goodsType other than 1 or 2, only the image and the title are set.
	 */
	private void fillGoodsItem(ViewHolder holder, Goods item) {
		holder.setImageUrl(R.id.iv_fashion, item.imageUrl);
		// The stripped name is written back into the item, so later binds of the same item skip
		// the replace.
		if (item.goodsName.contains("\n")) {
			item.goodsName = item.goodsName.replaceAll("\n", "");
		}
		holder.setText(R.id.tv_title, item.goodsName);
		TextView loveNum = holder.getView(R.id.tv_love_num);
		TextView goodsType = holder.getView(R.id.tv_goods_type);
		TextView priceNew = holder.getView(R.id.tv_price_new);
		TextView priceOld = holder.getView(R.id.tv_price_old);
		TextView tvPlace = holder.getView(R.id.tv_place);
		TextView tvTime = holder.getView(R.id.tv_time);
		if (item.goodsType == 1) {
			loveNum.setVisibility(View.VISIBLE);
			loveNum.setText(String.valueOf(item.loveNum));
			goodsType.setVisibility(View.VISIBLE);
			// A row last bound to a type-2 item carries its heart and larger text.
			goodsType.setCompoundDrawables(null, null, null, null);
			goodsType.setTextSize(12);
			// Delivery mode 2 gets the "自取" label on the invite colour. Any other mode uses the
			// express colour, with "包邮" when the fee is 0 and "快递" otherwise.
			if (item.deliveryMode == 2) {
				goodsType.setBackgroundColor(getResources().getColor(R.color.logistics_invite));
				goodsType.setText("自取");
				goodsType.setTextColor(getResources().getColor(R.color.white));
			} else {
				goodsType.setBackgroundColor(getResources().getColor(R.color.logistics_express));
				if (item.deliveryFee == 0) {
					goodsType.setText("包邮");
				} else {
					goodsType.setText("快递");
				}
				goodsType.setTextColor(getResources().getColor(R.color.white));
			}
			priceNew.setVisibility(View.GONE);
			priceOld.setVisibility(View.GONE);
			StringBuilder sb = new StringBuilder();
			// The item's city is shown only when no city filter is set or the filter contains
			// "全部". For example, with the filter "" and an item in city A, district B, the text is
			// "AB"; with a city filter set, it is just "B".
			if (TextUtils.isEmpty(this.city) || this.city.contains("全部")) {
				sb.append(item.city);
			}
			String place = sb.append(item.district).toString();
			tvPlace.setVisibility(View.VISIBLE);
			tvPlace.setText(place);
			tvTime.setVisibility(View.VISIBLE);
			tvTime.setText(DateFormatter.formatDate(item.createTime));
		} else if (item.goodsType == 2) {
			loveNum.setVisibility(View.GONE);
			goodsType.setVisibility(View.VISIBLE);
			Drawable drawable = getResources().getDrawable(R.drawable.home_heart);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			goodsType.setCompoundDrawables(drawable, null, null, null);
			goodsType.setTextColor(getResources().getColor(R.color.red));
			goodsType.setText(String.valueOf(item.loveNum));
			goodsType.setTextSize(16);
			goodsType.setCompoundDrawablePadding(2);
			goodsType.setBackgroundResource(0);
			if (item.price > 0) {// 价格
				priceNew.setVisibility(View.VISIBLE);
				priceNew.setTextColor(getResources().getColor(R.color.red));
				// Shows as " + ¥price", with the plus drawn in gray and the rest in red.
				priceNew.setText(Html.fromHtml(" <font color=\"gray\">+</font> " + "¥" + item.price));
			} else {
				priceNew.setVisibility(View.GONE);
			}
			if (item.marketPrice > 0) {// 市场价格
				priceOld.setVisibility(View.VISIBLE);
				priceOld.setText("¥ " + item.marketPrice);
				// Strike-through is added to the paint's flags, keeping anti-aliasing.
				priceOld.getPaint().setFlags(priceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			} else {
				priceOld.setVisibility(View.GONE);
			}
			tvPlace.setVisibility(View.GONE);
			tvTime.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initData() {
		// The first load always starts from page 1, with the spinner visible.
		progressBar.setVisibility(View.VISIBLE);
		requestGoods(true);
	}

	@Override
	protected void onAfterCreate() {
		super.onAfterCreate();
		// Listens for three actions: goods taken down, publish success and order success.
		registerActionReceiver(new GoodsReceiver(), new String[]{"fensarel.everyonelove.goods.under", "fensarel.everyonelove.publish.success", "fensarel.everyonelove.order.success"});
	}

	class GoodsReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("fensarel.everyonelove.goods.under")) {
				// goodsId defaults to 0 when the extra is missing, so only a goods item with id 0
				// would be matched.
				long id = intent.getLongExtra("goodsId", 0);
				removeGoods(id);// 删除
			} else if (intent.getAction().equals("fensarel.everyonelove.publish.success")) {
				requestGoods(true);// 发布了新商品，重新请求商品列表
			} else if (intent.getAction().equals("fensarel.everyonelove.order.success")) {// 用户下单成功，仅减少库存量，不重新加载列表
				long id = intent.getLongExtra("goodsId", 0);
				decrementGoodsCount(id);// 减少库存
			}
		}
	}

	/**
	 * Example: a refresh followed by two load-mores sends PageIndex 1, then 2, then 3, with 10
	 * items per page.
	 */
	private void requestGoods(boolean isRefresh) {
		if (isRefresh) {
			pageIndex = 1;
		} else {
			pageIndex++;
		}
		// 筛选参数设置
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		// categoryId and sortFlag can be null here; they are put into the map as they are.
		paramsMap.put("CategoryID", categoryId);
		paramsMap.put("City", city);
		paramsMap.put("SortFlag", sortFlag);
		paramsMap.put("GoodsType", goodsType);
		paramsMap.put("PageIndex", pageIndex);
		paramsMap.put("PageSize", 10);
		ShopApi.searchGoods(paramsMap, new GoodsListFragmentCallback(this, isRefresh));
	}

	/**
	 * Removes the first item with this id only. The break stops the for-each loop right after the
	 * remove, which keeps the iterator from running on a changed list. The adapter is notified
	 * even when nothing matched.
	 */
	private void removeGoods(long id) {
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
				// Stock drops by one per order. At 1 it becomes 0, and the item is removed from
				// the list.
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
	public void loadGoods(String city, String categoryId, String sortFlag) {
		this.city = city;
		this.categoryId = categoryId;
		this.sortFlag = sortFlag;
		requestGoods(true);
	}
}
