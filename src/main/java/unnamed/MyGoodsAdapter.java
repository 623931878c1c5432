/*
 * Binds one row of the user's own goods. The goods type decides the badge, the price, place and
 * time lines, and the status decides the red label before the title.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.mine.MyGoodsActivity;

import java.util.List;

public class MyGoodsAdapter extends BaseListAdapter<Goods> {

	final MyGoodsActivity activity;

	public MyGoodsAdapter(MyGoodsActivity activity, Context context, List<Goods> items, int itemLayoutId) {
		super(context, items, itemLayoutId);

		this.activity = activity;
	}

	@Override
	public void convert(ViewHolder viewHolder, Goods item) {
		// The divider line is hidden on every row.
		viewHolder.getView(R.id.v_line).setVisibility(View.GONE);
		viewHolder.setImageUrl(R.id.iv_fashion, item.imageUrl);
		viewHolder.setText(R.id.tv_love_num, String.valueOf(item.loveNum));
		TextView goodsTypeView = viewHolder.getView(R.id.tv_goods_type);
		TextView priceNewView = viewHolder.getView(R.id.tv_price_new);
		TextView priceOldView = viewHolder.getView(R.id.tv_price_old);
		TextView placeView = viewHolder.getView(R.id.tv_place);
		TextView timeView = viewHolder.getView(R.id.tv_time);

		// Types 0 and 1 share the delivery badge layout. Types other than 0, 1, 8 and 9 match no
		// case here, so those rows set none of the badge, price, place or time views.
		switch (item.goodsType) {
			case 0 :
			case 1 :
				goodsTypeView.setVisibility(View.VISIBLE);
				// A delivery mode of 2 shows the self-pickup badge on the invite colour. Any other
				// mode shows the express badge on the express colour.
				if (item.deliveryMode == 2) {
					goodsTypeView.setBackgroundColor(activity.getResources().getColor(R.color.logistics_invite));
					goodsTypeView.setText("自取");
					goodsTypeView.setTextColor(activity.getResources().getColor(R.color.white));
				} else {

					goodsTypeView.setBackgroundColor(activity.getResources().getColor(R.color.logistics_express));
					goodsTypeView.setText("快递");
					goodsTypeView.setTextColor(activity.getResources().getColor(R.color.white));
				}
				priceNewView.setVisibility(View.GONE);
				priceOldView.setVisibility(View.GONE);
				// The city and district are joined with no separator.
				placeView.setText(item.city + item.district);
				timeView.setVisibility(View.VISIBLE);
				timeView.setText(DateFormatter.formatTime(item.createTime));
				break;
			// Type 8 shows a red love-price badge, the new price in red, the old market price
			// struck through, and the supplier's nickname.
			case 8 :
				goodsTypeView.setVisibility(View.VISIBLE);
				goodsTypeView.setBackgroundResource(R.drawable.btn_red_stroke);
				goodsTypeView.setTextColor(activity.getResources().getColor(R.color.red));
				goodsTypeView.setText("爱心价");
				priceNewView.setVisibility(View.VISIBLE);
				priceNewView.setTextColor(activity.getResources().getColor(R.color.red));
				priceOldView.setVisibility(View.VISIBLE);
				priceNewView.setText("¥ " + String.valueOf(item.price));
				priceOldView.setText("¥ " + String.valueOf(item.marketPrice));
				// setFlags replaces the paint's flags with strike-through, which crosses out the
				// old price.
				priceOldView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				placeView.setText(String.format("该特价商品由[%s]提供", item.nickname));
				timeView.setVisibility(View.GONE);
				break;
			// Type 9 shows no badge. It shows the remaining count in grey with the number in red,
			// for example num 3 gives "剩余3件".
			case 9 :
				goodsTypeView.setVisibility(View.GONE);
				priceNewView.setVisibility(View.VISIBLE);
				priceNewView.setTextColor(activity.getResources().getColor(R.color.gray));
				priceNewView.setText(Html.fromHtml("剩余<font color=\"red\">" + item.num + "</font>件"));

				priceOldView.setVisibility(View.GONE);
				placeView.setText(String.format("该礼品由[%s]提供", item.nickname));
				timeView.setVisibility(View.GONE);
				break;
		}

		// The status label is later shown in red brackets before the name. For example, status 3
		// with goodsName "Cup" gives "[交易成功]Cup".
		String status = null;

		// Statuses 1, 2, 3 and 9 each have their own label.
		switch (item.status) {
			case 1 :
				status = "发布中";
				break;
			case 2 :
				status = "正在交易";
				break;
			case 3 :
				status = "交易成功";
				break;
			case 9 :
				status = "已下架";
				break;
			// Every other status falls back to the abnormal-item label, so status is never null
			// when the title is built.
			default :
				status = "宝贝异常";
		}
		((TextView) viewHolder.getView(R.id.tv_title)).setText(Html.fromHtml(String.format(
				"<font color=\"red\">[%s]</font>%s",
				status,
				item.goodsName)));
	}
}
