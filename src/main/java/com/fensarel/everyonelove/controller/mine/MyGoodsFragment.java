/*
 * Shows the fragment form of the same goods list. It pages the current user's goods from ShopApi
 * into a pull-to-refresh list and keeps each listed item's status in step with take-down and edit
 * broadcasts. Unlike the activity, it also holds the row binding in bindGoodsItem, which static
 * accessors expose along with the list, adapter, views and loader. Each row shows a delivery or
 * price label chosen by goods type, and a red status tag before the goods name.
 */
package com.fensarel.everyonelove.controller.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import st.widget.pullToRefresh.PullToRefreshListView;

import unnamed.BaseListAdapter;
import unnamed.DateFormatter;
import unnamed.Goods;
import unnamed.GoodsAdapter;
import unnamed.GoodsItemClickListener;
import unnamed.GoodsLoadCallback;
import unnamed.GoodsRefreshListener;
import unnamed.LoadingDrawable;
import unnamed.ShopApi;
import unnamed.ViewHolder;

public class MyGoodsFragment extends BaseFragment {

    private PullToRefreshListView listView;
    private ProgressBar progressBar;

    private BaseListAdapter<Goods> goodsAdapter;

    /**
     * The same list object is handed to GoodsAdapter and searched by the receiver; it starts
     * empty.
     */
    private List<Goods> goodsList = new ArrayList<>();
    /**
     * Holds the last page requested. It is 0 until initData's first load, which passes reload and
     * so asks for page 1.
     */
    private int pageNo = 0;

    public static List<Goods> getGoodsList(MyGoodsFragment fragment) {
        return fragment.goodsList;
    }

    public static void bindGoodsItem(MyGoodsFragment fragment, ViewHolder holder, Goods goods) {
        fragment.bindGoodsItem(holder, goods);
    }

    public static void loadGoods(MyGoodsFragment fragment, boolean reload) {
        fragment.loadGoods(reload);
    }

    public static BaseListAdapter getGoodsAdapter(MyGoodsFragment fragment) {
        return fragment.goodsAdapter;
    }

    public static PullToRefreshListView getListView(MyGoodsFragment fragment) {
        return fragment.listView;
    }

    public static ProgressBar getProgressBar(MyGoodsFragment fragment) {
        return fragment.progressBar;
    }

    class FragmentGoodsReceiver extends BroadcastReceiver {
        private FragmentGoodsReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            // A take-down broadcast sets the first item with a matching goodsId to status 9, and
            // an edit success sets it to 1; bindGoodsItem then shows these as the taken-down and
            // publishing tags. A missing goodsId extra reads as 0.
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
        return R.layout.fragment_list_divider;
    }

    @Override
    protected void onAfterCreate() {
        super.onAfterCreate();
        // Registered in onAfterCreate for the two actions that onReceive handles.
        registerActionReceiver(new FragmentGoodsReceiver(), new String[]{"fensarel.everyonelove.goods.under", "fensarel.everyonelove.edit.success"});
    }

    @Override
    protected void initView() {
        progressBar = findView(R.id.progress);
        listView = findView(R.id.pull_to_refresh_listview);

        progressBar.setIndeterminateDrawable(new LoadingDrawable.Builder(getActivity())
                .setInterpolator(new DecelerateInterpolator())
                .setCircular(false)
                .build()
        );

        goodsAdapter = new GoodsAdapter(this, getActivity(), goodsList, R.layout.item_goods);
        listView.getRefreshableView().setAdapter(goodsAdapter);
        // This image is the list's empty view, shown when the adapter has no rows.
        ImageView iv = new ImageView(getActivity());
        iv.setImageResource(R.drawable.list_empty);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);//设置居中
        listView.getRefreshableView().setEmptyView(iv);

        listView.setOnRefreshListener(new GoodsRefreshListener(this));
        listView.getRefreshableView().setOnItemClickListener(new GoodsItemClickListener(this));
    }

    @Override
    protected void initData() {
        setActionTitle("我的宝贝");

        progressBar.setVisibility(View.VISIBLE);
        loadGoods(true);
    }

    /**
     * reload restarts at page 1; otherwise pageNo is raised before the request, so two load-more
     * calls after a reload ask for pages 2 and 3.
     */
    private void loadGoods(boolean reload){
        if (reload){
            pageNo = 1;
        }else{
            pageNo +=1;
        }
        ShopApi.listGoods(App.userId, pageNo, new GoodsLoadCallback(this,reload));
    }

    private void bindGoodsItem(ViewHolder holder, Goods goods) {
        // The divider view in the item layout is hidden on every row.
        holder.getView(R.id.v_line).setVisibility(View.GONE);
        holder.setImageUrl(R.id.iv_fashion, goods.imageUrl);
        holder.setText(R.id.tv_love_num, String.valueOf(goods.loveNum));
        TextView goodsType = holder.getView(R.id.tv_goods_type);
        TextView priceNew = holder.getView(R.id.tv_price_new);
        TextView priceOld = holder.getView(R.id.tv_price_old);
        TextView place = holder.getView(R.id.tv_place);
        TextView time = holder.getView(R.id.tv_time);

        // Types 0 and 1 show a logistics label: self-pickup in the invite colour when deliveryMode
        // is 2, and express for any other mode. Both prices are hidden, and the place and creation
        // time are shown.
        if (goods.goodsType == 0||goods.goodsType == 1) {//快递或自取
            goodsType.setVisibility(View.VISIBLE);

            if (goods.deliveryMode == 2) {//自取
                goodsType.setBackgroundColor(getResources().getColor(R.color.logistics_invite));
                goodsType.setText("自取");
                goodsType.setTextColor(getResources().getColor(R.color.white));
            } else {
                goodsType.setBackgroundColor(getResources().getColor(R.color.logistics_express));
                goodsType.setText("快递");
                goodsType.setTextColor(getResources().getColor(R.color.white));
            }

            priceNew.setVisibility(View.GONE);
            priceOld.setVisibility(View.GONE);
            // City and district are joined with no separator between them.
            place.setText(goods.city + goods.district);
            time.setVisibility(View.VISIBLE);
            time.setText(DateFormatter.formatTime(goods.createTime));
        } else if (goods.goodsType == 2 || goods.goodsType == 8) {//爱心价
            // Types 2 and 8 show the price in red above the market price struck through, for
            // example "¥ 20" with "¥ 50" crossed out.
            goodsType.setVisibility(View.VISIBLE);
            goodsType.setBackgroundResource(R.drawable.btn_red_stroke);
            goodsType.setTextColor(getResources().getColor(R.color.red));
            goodsType.setText("爱心价");

            priceNew.setVisibility(View.VISIBLE);
            priceNew.setTextColor(getResources().getColor(R.color.red));
            priceOld.setVisibility(View.VISIBLE);
            priceNew.setText("¥ " + String.valueOf(goods.price));
            priceOld.setText("¥ " + String.valueOf(goods.marketPrice));
            priceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            place.setText(String.format("该特价商品由[%s]提供", goods.nickname));
            time.setVisibility(View.GONE);
        } else if (goods.goodsType == 9) {//礼品
            goodsType.setVisibility(View.GONE);
            priceNew.setVisibility(View.VISIBLE);
            priceNew.setTextColor(getResources().getColor(R.color.gray));
            priceNew.setText(Html.fromHtml("剩余<font color=\"red\">" + goods.num + "</font>件"));
            priceOld.setVisibility(View.GONE);
            place.setText(String.format("该礼品由[%s]提供", goods.nickname));
            time.setVisibility(View.GONE);
        }

        // For types other than 0, 1, 2, 8 and 9, the label, prices, place and time keep whatever
        // state they had before this call. The status tag is always set: 1, 2, 3 and 9 each have
        // their own text, and any other value shows the error text.
        String status;
        switch (goods.status){
            case 1:
                status = "发布中";
                break;
            case 2:
                status = "正在交易";
                break;
            case 3:
                status = "交易成功";
                break;
            case 9:
                status = "已下架";
                break;
            default:
                status = "宝贝异常";
                break;
        }
        TextView title = holder.getView(R.id.tv_title);
        // The status is wrapped in a red font tag, so status 9 shows [已下架] in red before the goods
        // name.
        title.setText(Html.fromHtml(String.format("<font color=\"red\">[%s]</font>%s", status, goods.goodsName)));
    }
}
