/*
 * Handles one image-upload round for the publish screen. Returned URLs replace their local paths
 * in the publish data, control then returns to PublishActivity.publishOrUploadImagesFor, and the
 * temporary upload files are deleted once the request finishes.
 */
package unnamed;

import com.fensarel.everyonelove.controller.publish.PublishActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;

public class PhotoUploadCallback extends JsonResponseHandler<List<String>> {

	final PublishActivity activity;
	final List targets;
	final ArrayList uploadPaths;

	public PhotoUploadCallback(PublishActivity activity, List targets,
			ArrayList uploadPaths) {
		super();
		this.activity = activity;
		this.targets = targets;
		this.uploadPaths = uploadPaths;
	}

	protected void handleResult(List<String> urlList) {
		// The retry count rises on every result, including a null or size-mismatched one.
		++PublishActivity.getPublishData(activity).uploadRetryCount;
		if (urlList != null) {
			int size = urlList.size();
			// URLs pair with pendingImagePaths by index, so they must come back in upload order;
			// if their count differs from the size of targets, the whole batch is discarded.
			if (size == this.targets.size()) {
				for (int i = 0; i < size; ++i) {
					String path = PublishActivity.getPublishData(activity).pendingImagePaths
							.get(i);
					PublishActivity.getPublishData(activity).imagePaths
							.remove(path);
					PublishActivity.getPublishData(activity).uploadedImageUrls
							.add(urlList.get(i));
				}
			}
		}
		PublishActivity.publishOrUploadImagesFor(activity);
	}

	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		if (PublishActivity.getProgressDialog(activity) != null)
			PublishActivity.getProgressDialog(activity).dismiss();
	}

	public void onFinish() {
		super.onFinish();
		// Deletion runs in onFinish, not in handleResult, so it does not depend on a valid result.
		if ((this.uploadPaths != null) && (this.uploadPaths.size() > 0)) {
			Iterator<String> it = this.uploadPaths.iterator();
			while (it.hasNext()) {
				FileUtil.deleteFile(it.next());
			}

		}
	}
}
