/*
 * Fills the order screen's address area from the user's default address, or shows a prompt to
 * create one when no usable address comes back.
 */
package unnamed;

import android.text.TextUtils;

import com.fensarel.everyonelove.controller.home.GoodsOrderInfoActivity;

public class DefaultAddressCallback extends JsonResponseHandler<UserAddress> {
    final GoodsOrderInfoActivity activity;

    public DefaultAddressCallback(GoodsOrderInfoActivity goodsOrderInfoActivity) {
        this.activity = goodsOrderInfoActivity;
    }

    @Override
    protected void handleResult(UserAddress userAddress) {
        // An address is unusable when the object is null, its address is empty, or it holds the
        // literal text null. In that case the phone field carries the prompt and the other two
        // fields are cleared.
        if (userAddress == null || TextUtils.isEmpty(userAddress.address) || userAddress.address.equals("null")) {
            GoodsOrderInfoActivity.getPhoneView(activity).setText("请创建默认收货地址！");
            GoodsOrderInfoActivity.getProvinceCityView(activity).setText("");
            GoodsOrderInfoActivity.getStreetView(activity).setText("");
            return;
        }
        GoodsOrderInfoActivity.triggerApplyAddress(activity, userAddress);
    }
}
