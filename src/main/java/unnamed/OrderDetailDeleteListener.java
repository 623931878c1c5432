/*
 * Chooses what the detail screen's delete button does from the order status. Statuses 0 and 1 open
 * the close-order dialog, and statuses 9 and 10 ask to confirm deletion under request code 100.
 * Any other status ignores the tap.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.mine.OrderDetailActivity;

import st.widget.dialog.SimpleDialogFragment;

/**
 * Holds no state of its own; the order id and status come from the activity each time the button
 * is tapped.
 */
public class OrderDetailDeleteListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    public OrderDetailDeleteListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (OrderDetailActivity.getOrderStatus(activity) == 0 ||
                OrderDetailActivity.getOrderStatus(activity) == 1) {
            // 未付款或未发货时关闭订单
            OrderDetailActivity.showCloseDialog(activity, OrderDetailActivity.getOrderId(activity));
        } else if (OrderDetailActivity.getOrderStatus(activity) == 10 || OrderDetailActivity.getOrderStatus(activity) == 9) {
            // 已关闭或已确认收货的订单可删除
            SimpleDialogFragment.createBuilder(activity, activity.getSupportFragmentManager())
                    .setTitle("删除订单")
                    .setMessage("你确定要删除此订单吗？")
                    .setPositiveButtonText("确认").setNegativeButtonText("取消")
                    .setRequestCode(100).show();
        }
    }
}
