/*
 * Click handler on the order detail screen that opens the goods page of the order that screen
 * holds, passing true as Navigator's third argument.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.mine.OrderDetailActivity;

public class OrderDetailThankListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    public OrderDetailThankListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the detail page of the order's goods, so the order must already be loaded.
        Navigator.openGoodsDetail(activity, OrderDetailActivity.getOrder(activity).goodsId, true);
    }
}
