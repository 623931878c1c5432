/*
 * Span placed in the order screen's text whose tap calls
 * GoodsOrderInfoActivity.triggerLoadRandomDonation. All loading logic and state stay in that
 * activity; the span holds only the activity reference.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.fensarel.everyonelove.controller.home.GoodsOrderInfoActivity;

/**
 * Clickable text span that loads another random donation when tapped.
 */
public class OrderSpanClickListener extends ClickableSpan {
    final GoodsOrderInfoActivity activity;

    public OrderSpanClickListener(GoodsOrderInfoActivity goodsOrderInfoActivity) {
        this.activity = goodsOrderInfoActivity;
    }

    @Override
    public void onClick(View view) {
        GoodsOrderInfoActivity.triggerLoadRandomDonation(activity);
    }
}
