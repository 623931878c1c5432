/*
 * Handles the action button of an order row by choosing a step from the screen's order type and
 * the order's status: pay, confirm receipt or ship. Built with an OrderAdapter, it works through
 * OrderActivity's dialogs. Built with an OrderListFragment, onClick routes to onFragmentClick,
 * which opens the pay screen and uses the fragment's dialogs instead. Each constructor sets only
 * one of adapter and fragment, and a non-null fragment decides the path.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.fensarel.everyonelove.controller.mine.OrderActivity;
import com.fensarel.everyonelove.controller.mine.OrderListFragment;

import st.widget.dialog.SimpleDialogFragment;

public class OrderActionClickListener implements View.OnClickListener {

	final OrderAdapter adapter;
	final Order order;
	final OrderListFragment fragment;
	/**
	 * Used by OrderAdapter, so fragment stays null and onClick takes the activity branch.
	 */
	OrderActionClickListener(OrderAdapter adapter, Order order) {
		this.adapter = adapter;
		this.order = order;
		this.fragment = null;
	}

	/**
	 * The same row button in OrderListFragment, whose buyer pays on the pay screen.
	 */
	public OrderActionClickListener(OrderListFragment fragment, Order order) {
		this.adapter = null;
		this.order = order;
		this.fragment = fragment;
	}
	
    @Override
    public void onClick(View v) {
        if (fragment != null) {
            onFragmentClick(v);
            return;
        }

        // Type and status pairs not listed here, such as type 2 with status 0, match no branch,
        // and the click does nothing.
        if (OrderActivity.getOrderType(adapter.activity) == 1
        		&& order.status == 0) { // 我要付款
            OrderActivity.showPayDialog(adapter.activity, order);

        } else if (OrderActivity.getOrderType(adapter.activity) == 1
        		&& order.status == 2) { // 确认收货
            OrderActivity.showReceiveDialog(adapter.activity, order.orderId);

        } else if (OrderActivity.getOrderType(adapter.activity) == 2
        		&& order.status == 1) { // 发货
            // Delivery mode 2 shows a confirm dialog instead of the ship dialog. Its answer is
            // keyed by request code 104 and carries the order id in the extras under "id".
            if (order.deliveryMode == 2) {
                Bundle extras = new Bundle();
                extras.putLong("id", order.orderId);
                SimpleDialogFragment.createBuilder(adapter.activity, adapter.activity.getSupportFragmentManager())
                        .setTitle("确认买家自取？").setPositiveButtonText("确认").setNegativeButtonText("取消")
                        .setMessage("确认买家自取？").setRequestCode(104).setData(extras).show();
            } else {
                OrderActivity.showShipDialog(adapter.activity, order.orderId);
            }

        }
    }

    private void onFragmentClick(View v) {
        int orderType = OrderListFragment.getOrderType(fragment);
        if (orderType == 1 && order.status == 0) { // 我要付款
            // In the fragment path, payment opens the pay screen with the order id and 0 rather
            // than a dialog.
            Navigator.openOrderPay(v.getContext(), order.orderId, 0);
        } else if (orderType == 1 && order.status == 2) { // 确认收货
            OrderListFragment.showReceiptDialog(fragment, order.orderId);
        } else if (orderType == 2 && order.status == 1) { // 发货
            if (order.deliveryMode == 2) {
                Bundle extras = new Bundle();
                extras.putLong("id", order.orderId);
                // The child fragment manager ties the confirm dialog to this fragment rather than
                // to its activity.
                SimpleDialogFragment.createBuilder(fragment.getActivity(), fragment.getChildFragmentManager())
                        .setTitle("确认买家自取？").setPositiveButtonText("确认").setNegativeButtonText("取消")
                        .setMessage("确认买家自取？").setRequestCode(104).setData(extras).show();
            } else {
                OrderListFragment.showShipDialog(fragment, order.orderId);
            }
        }
    }
}
