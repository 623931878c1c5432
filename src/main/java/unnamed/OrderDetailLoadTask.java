/*
 * Receives the parsed order detail, stores it in the activity and refreshes the screen from it.
 * When the request finishes, it hides the activity's progress bar.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.mine.OrderDetailActivity;

/**
 * 订单明细加载
 */
public class OrderDetailLoadTask extends JsonResponseHandler<OrderDetail> {

    final OrderDetailActivity activity;

    public OrderDetailLoadTask(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleResult(OrderDetail data) {
        OrderDetailActivity.setOrder(activity, data);
        OrderDetailActivity.refreshOrder(activity);
    }

    @Override
    public void onFinish() {
        // The base onFinish runs first; the visibility check makes hiding the spinner a no-op when
        // it is already gone.
        super.onFinish();

        if (OrderDetailActivity.getProgressBar(activity).getVisibility() == View.VISIBLE) {
            OrderDetailActivity.getProgressBar(activity).setVisibility(View.GONE);
        }
    }
}
