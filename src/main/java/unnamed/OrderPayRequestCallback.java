/*
 * On a pay request response, shows a success toast, sets the owner's order to status 1 in
 * OrderActivity and opens the share screen, using the owner's activity and order fields.
 */
package unnamed;

import com.fensarel.everyonelove.controller.mine.OrderActivity;

import org.json.JSONObject;

class OrderPayRequestCallback extends JsonResponseHandler<JSONObject> {
	final OrderPayConfirmListener owner;
	OrderPayRequestCallback(OrderPayConfirmListener owner) {
		this.owner = owner;
	}

	@Override
	protected void handleResult(JSONObject result) {
        ToastUtil.show("支付成功！");
        // 更新界面
        OrderActivity.updateOrderStatus(owner.activity, owner.order.orderId, 1);
        Navigator.openShareAfterBuy(owner.activity, owner.order.goodsName, owner.order.imageUrl);
	}
}
