/*
 * Compressor callback that packs the compressed paths into a Message and sends it to
 * PublishActivity's Handler.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.fensarel.everyonelove.controller.publish.PublishActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the compressed image paths to the activity's Handler, so they are processed on that
 * handler's thread.
 */
public class PublishUploadListener implements BitmapCompressor.Callback {
	final PublishActivity activity;
	public PublishUploadListener(PublishActivity activity) {
		this.activity = activity;
	}

	public void onComplete(final List<String> list) {
		Message message = new Message();
		// The activity's Handler recognises this message by what = 200.
		message.what = 200;
		Bundle bundle = new Bundle();
		ArrayList<String> paths = new ArrayList<String>();
		// Bundle.putStringArrayList needs an ArrayList, so the given list is copied.
		paths.addAll(list);
		// The handler must read the paths under the key "list" with getStringArrayList.
		bundle.putStringArrayList("list", paths);
		message.setData(bundle);
		// sendMessage may be called from the compressor's thread, because the Handler queues the
		// message for its own looper.
		PublishActivity.getHandler(activity).sendMessage(message);
	}
}
