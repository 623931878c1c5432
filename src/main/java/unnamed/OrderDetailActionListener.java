/*
 * Routes a tap on the detail screen's action button by the current order status, read from the
 * activity on each check. Status 0 opens the payment screen, status 1 gives a non-owner
 * self-pickup confirmation or the shipping dialog, and status 2 asks the owner to confirm receipt.
 * Any other status does nothing, and so does a status-1 tap by the owner or a status-2 tap by a
 * non-owner. Dialog answers are told apart only by their request codes, 104 and 101.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.mine.OrderDetailActivity;

import st.widget.dialog.SimpleDialogFragment;

public class OrderDetailActionListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    public OrderDetailActionListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 支付订单
        if (OrderDetailActivity.getOrderStatus(activity) == 0) {
            // Opens payment with the order id read from the activity at tap time and a fixed last
            // argument of 0.
            Navigator.openOrderPay(v.getContext(), OrderDetailActivity.getOrderId(activity), 0);
        }
        else if (OrderDetailActivity.getOrderStatus(activity) == 1) {
            // At status 1 only a non-owner acts. Delivery type 2 asks to confirm self pickup with
            // request code 104, and other types open the shipping dialog.
            if (!activity.isOwner()) {
                // 配送方式为 2 时确认买家自取
                if (OrderDetailActivity.getDeliveryType(activity) == 2) {
                    SimpleDialogFragment.createBuilder(activity, activity.getSupportFragmentManager())
                            .setTitle("确认买家自取？")
                            .setPositiveButtonText("确认").setNegativeButtonText("取消")
                            .setMessage("确认买家自取？").setRequestCode(104).show();
                } else {
                    OrderDetailActivity.showShipDialog(activity, activity.getSupportFragmentManager(), OrderDetailActivity.getOrderId(activity));
                }
            }
        }
        // 确认收货
        else if (OrderDetailActivity.getOrderStatus(activity) == 2) {
            if (activity.isOwner()) {
                // Request code 101 tags the confirm-receipt answer, and only the owner is offered
                // it.
                SimpleDialogFragment.createBuilder(activity, activity.getSupportFragmentManager())
                        .setTitle("确认收货")
                        .setPositiveButtonText("确认").setNegativeButtonText("取消")
                        .setMessage("确认收货？").setRequestCode(101).show();
            }
        }
    }
}
