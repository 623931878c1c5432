/*
 * Handles taps in the publish screen's photo grid: a tap past the last image opens the
 * multi-select album, and a tap on an image opens the image viewer at that image.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.fensarel.everyonelove.controller.publish.PublishActivity;
import com.fensarel.everyonelove.tools.imagewatcher.ImageWatcherActivity;

/**
 * 发布页面中相册的点击事件
 */
public class PublishPhotoClickListener implements AdapterView.OnItemClickListener{
	final PublishActivity activity;

	public PublishPhotoClickListener(PublishActivity activity){
		this.activity=activity;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			final int position, long id) {
		// When the publish data carries a positive goodsId, every tap is ignored.
		if (PublishActivity.getPublishData(activity) != null
				&& PublishActivity.getPublishData(activity).goodsId > 0L)
			return;
		if (position >= PublishActivity.getPublishData(activity).imagePaths.size()){
			// Request codes 100 and 106 let the activity tell the album result apart from the
			// viewer result.
			Navigator.openAlbumMulti(activity, PublishActivity.getPublishData(activity).imagePaths, 100);
		}else{
			String path = PublishActivity.getPublishData(activity).imagePaths.get(position);
			// With duplicate paths, indexOf gives the first match, so the viewer opens at that
			// copy.
			Navigator.openImageWatcherForResult(activity, ImageWatcherActivity.toFileUrls(PublishActivity.getPublishData(activity).imagePaths), PublishActivity.getPublishData(activity).imagePaths.indexOf(path), 106);
		}
	}
}
