/*
 * Passes a goods detail parsed by the base JSON handler straight to PublishActivity.setGoodsDetail
 * and keeps no state besides the target activity.
 */
package unnamed;

import com.fensarel.everyonelove.controller.publish.PublishActivity;

/**
 * 物品载入成功的回调
 *
 */
public class PublishGoodsLoadCallback extends JsonResponseHandler<GoodsDetail> {
    final PublishActivity activity;

    public PublishGoodsLoadCallback(PublishActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Hands the loaded detail to the activity, which applies it.
     */
    protected void handleResult(GoodsDetail detail) {
        PublishActivity.setGoodsDetail(activity, detail);
    }
}
