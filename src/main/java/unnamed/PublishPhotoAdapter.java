/*
 * Binds the publish screen's photo grid, where each entry is either the "add" marker or an image
 * path.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.publish.PublishActivity;

import java.util.List;

/**
 * 发布页面里相册的适配器
 * <p/>
 * 此页面包括添加照片图标和相片
 */
public class PublishPhotoAdapter extends PublishActivity.ImageAdapter {
	final PublishActivity activity;

	public PublishPhotoAdapter(PublishActivity activity, Context context,
			List<String> list, int layoutId) {
		// ImageAdapter is an inner class of PublishActivity, so its constructor call is qualified
		// by activity, which becomes the enclosing instance.
		activity.super(context, list, layoutId);
		this.activity = activity;
	}

	public void convert(ViewHolder holder, String path) {
		ImageView imageView = holder.getView(R.id.img_photo);
		// Paths that contain "http" anywhere are loaded as remote URLs, and everything else goes
		// to ImageLoader.
		if (path.equals("add"))
			holder.setImageResource(R.id.img_photo, R.drawable.publish_add);
		else if (path.contains("http")) {
			new NetImageLoader().display(path, imageView);
		} else
			ImageLoader.getInstance().loadImage(path, imageView);
	}
}
