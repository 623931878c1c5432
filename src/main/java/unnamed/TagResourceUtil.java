/*
 * Turns numeric codes for goods and users into what a TextView or ImageView shows: a coloured
 * label, a level image, a status colour, or text with a drawable on its left. Every drawable
 * placed on text passes through setLeftIcon. It sizes the drawable to its minimum bounds, because
 * setCompoundDrawables draws nothing for a drawable without bounds.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensarel.everyonelove.R;

/**
 * Goods type, goods status and user level shown as tags, marks and level bars, and the
 * "love + ￥price" text.
 */
public class TagResourceUtil {

	/** The highest user level; the level bar is full there. */
	private static final int MAX_LEVEL = 9;

	/** 1 免费赠送, 2 爱心特供, 3 公益商品, 4 义拍, 8 爱心价, 9 礼品; other types show no tag. */
	public static void setTagText(TextView view, int goodsType) {
		String text;
		// Types 2, 3, 4 and 8 keep this default colour; only types 1 and 9 replace it.
		int color = R.color.tag_heart_send;
		switch (goodsType) {
			case 1:
				text = "免费赠送";
				color = R.color.tag_free_send;
				break;
			case 2:
				text = "爱心特供";
				break;
			case 3:
				text = "公益商品";
				break;
			case 4:
				text = "义拍";
				break;
			case 8:
				text = "爱心价";
				break;
			case 9:
				text = "礼品";
				color = R.color.tag_gift_exchange;
				break;
			default:
				view.setVisibility(View.GONE);
				return;
		}
		view.setVisibility(View.VISIBLE);
		view.setText(text);
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(view.getResources().getColor(color));
	}

	public static void setLevelImage(ImageView view, int level) {
		view.setImageResource(R.drawable.level);
		// This is integer arithmetic on the level-list range: level 9 gives 10000, level 4 gives
		// 40000 / 9 = 4444, and levels above 9 go past 10000.
		view.setImageLevel(level * 10000 / MAX_LEVEL);
	}

	/** Goods status 1 发布中, 2 正在交易, 3 交易成功; anything else (9 已下架) is off. */
	public static int getStatusIcon(int status) {
		// The value returned is a colour resource id, not a resolved colour.
		switch (status) {
			case 1:
				return R.color.status_selling;
			case 2:
				return R.color.status_trading;
			case 3:
				return R.color.status_done;
			default:
				return R.color.status_off;
		}
	}

	public static void setIconText(TextView view, int drawableId, String text) {
		setLeftIcon(view, drawableId);
		view.setText(text);
	}

	/** A heart, then the love count, then " + ￥price" unless the price is 0. */
	public static void setLovePrice(TextView txtLovePrice, int loveNum, double
			rmbPrice) {
		setLeftIcon(txtLovePrice, R.drawable.logo_heart);
		txtLovePrice.setCompoundDrawablePadding(5);
		// A zero money part shows only the heart count. For example, 10 and 5.5 give "10 + ￥5.5".
		if (rmbPrice != 0) {
			// The price prints through Java's double-to-string conversion, so whole prices keep
			// their .0: 10 and 3.0 give "10 + ￥3.0".
			txtLovePrice.setText(loveNum + " + " + "￥" + rmbPrice);
		} else {
			txtLovePrice.setText(String.valueOf(loveNum));
		}
	}

	private static void setLeftIcon(TextView view, int drawableId) {
		Drawable drawable = view.getResources().getDrawable(drawableId);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
				.getMinimumHeight());
		view.setCompoundDrawables(drawable, null, null, null);
	}
}
