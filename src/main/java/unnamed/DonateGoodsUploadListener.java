/*
 * Receives the compressed image paths and posts the first one to the activity's Handler as message
 * 200, with the path stored under the "path" key, so the Handler processes it on its own looper
 * thread.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.fensarel.everyonelove.controller.home.DonateGoodsActivity;

import java.util.List;

public class DonateGoodsUploadListener implements BitmapCompressor.Callback {
    final DonateGoodsActivity activity;

    public DonateGoodsUploadListener(DonateGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(List<String> paths) {
        Message msg = new Message();
        msg.what = 200;
        Bundle data = new Bundle();
        // Requires at least one path; an empty list would make get(0) throw.
        data.putString("path", paths.get(0));
        msg.setData(data);
        DonateGoodsActivity.getHandler(activity).sendMessage(msg);
    }
}
