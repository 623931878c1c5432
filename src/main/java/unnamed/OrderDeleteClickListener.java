/*
 * Handles the secondary order button. Statuses 0 and 1 open OrderActivity's close dialog, 9 and 10
 * open its delete dialog, matching the labels OrderAdapter sets, and any other status ignores the
 * click.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.mine.OrderActivity;

class OrderDeleteClickListener implements View.OnClickListener {
	final OrderAdapter adapter;
	final Order order;
	OrderDeleteClickListener(OrderAdapter adapter, Order order) {
		this.adapter = adapter;
		this.order = order;
	}

    @Override
    public void onClick(View v) {

        if (order.status == 0 || order.status == 1) { // 关闭订单
            OrderActivity.showCloseDialog(adapter.activity, order.orderId);

        } else if (order.status == 9 || order.status == 10) { // 删除订单
            OrderActivity.showDeleteDialog(adapter.activity, order.orderId);
        }
    }
	
}
