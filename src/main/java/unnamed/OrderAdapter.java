/*
 * Renders order rows for OrderActivity: image, title, price, a status label and up to two buttons,
 * chosen from the order status, the delivery mode and the activity's order type. Each bind
 * attaches new click listeners tied to this adapter and this order. Those listeners call back into
 * OrderActivity through the adapter's activity field.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.mine.OrderActivity;

import java.util.List;

public class OrderAdapter extends BaseListAdapter<Order> {
	
	/**
	 * The row listeners read this field to get the order type and to show dialogs.
	 */
	final OrderActivity activity;
	public OrderAdapter(OrderActivity activity, Context context, List<Order> orders, int layoutId) {
		super(context, orders, layoutId);
		this.activity = activity;
	}

	@Override
	public void convert(ViewHolder holder, final Order order) {
        holder.setImageUrl(R.id.img_photo, order.imageUrl);
        holder.setText(R.id.tv_title, order.goodsName);
        
        // 设置价格
        TextView tvPrice = holder.getView(R.id.tv_price);
        // Clears any side drawables before setLovePrice formats the price text.
        tvPrice.setCompoundDrawables(null, null, null, null);
        
        // 显示价格
        TagResourceUtil.setLovePrice(tvPrice, order.loveNum, order.amount);
        
        // 隐藏操作按钮
        Button btnInfo = holder.getView(R.id.btn_info);
        // The cases below only turn buttons on, so this reset is what leaves the default case and
        // failed type checks with no buttons.
        btnInfo.setVisibility(View.GONE);
        Button btnAction = holder.getView(R.id.btn_comment);
        btnAction.setVisibility(View.GONE);
        
        // 显示相应操作按钮
        String state = "";
        // Statuses 0 and 1 offer a close button, 9 and 10 offer delete, and 2 offers only the
        // receipt action, to order type 1. Any other value shows an error label with no buttons.
        switch (order.status) {
            case 10:    // 交易关闭
                state = "交易关闭";
                // 删除订单
                btnInfo.setVisibility(View.VISIBLE);
                btnInfo.setText("删除订单");
                break;
            case 9:     // 交易成功
                state = "交易成功";
                // 删除订单
                btnInfo.setVisibility(View.VISIBLE);
                btnInfo.setText("删除订单");
                break;
            case 2:     // 已发货
                state = (order.deliveryMode == 2) ? "待自取" : "待收货";
                // 确认收货
                if (OrderActivity.getOrderType(activity) == 1) {
                    btnAction.setVisibility(View.VISIBLE);
                    btnAction.setText("确认收货");
                }
                break;
            case 1:     // 已付款
                // Example: status 1 with delivery mode 2 on order type 2 shows the confirm-order
                // action, which OrderActionClickListener answers with the pickup confirm dialog.
                // On order type 1 the same order shows only the close button.
                if (order.deliveryMode == 2) {
                    state = "待确认";
                    // 确认订单
                    if (OrderActivity.getOrderType(activity) == 2) {
                        btnAction.setVisibility(View.VISIBLE);
                        btnAction.setText("确认订单");
                    }
                } else {
                    state = "待发货";
                    // 发货
                    if (OrderActivity.getOrderType(activity) == 2) {
                        btnAction.setVisibility(View.VISIBLE);
                        btnAction.setText("我要发货");
                    }
                }
                // 关闭订单
                btnInfo.setVisibility(View.VISIBLE);
                btnInfo.setText("关闭订单");
                break;
            case 0:     // 待付款
                state = "待付款";
                // 付款
                if (OrderActivity.getOrderType(activity) == 1) {
                    btnAction.setVisibility(View.VISIBLE);
                    btnAction.setText("我要付款");
                }
                // 关闭订单
                btnInfo.setVisibility(View.VISIBLE);
                btnInfo.setText("关闭订单");
                break;
            default:
                state = "订单异常";
                break;
        }
        
        // Listeners are set even on hidden buttons, and each one checks the status again on click.
        btnAction.setOnClickListener(new OrderActionClickListener(this, order));
        btnInfo.setOnClickListener(new OrderDeleteClickListener(this, order));
        
        holder.setText(R.id.tv_state, state);
	}

}
