package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Load callback bound to one ImageView. On completion it runs the base callback, then sets the
 * delivered bitmap on that view. It also keeps the ImageLoaderHelper that created it.
 */
class ImageViewListener extends ImageLoadListener {
final ImageLoaderHelper owner;
final ImageView imageView;

ImageViewListener(ImageLoaderHelper owner, ImageView imageView) {
	super();
	this.owner = owner;
	this.imageView = imageView;
}

@Override
public void onLoadingComplete(String imageUrl, View view, Bitmap bitmap) {
	super.onLoadingComplete(imageUrl, view, bitmap);
	// The bitmap shown is whichever one reaches this method, so a subclass that passes a scaled
	// bitmap through super gets that bitmap displayed.
	imageView.setImageBitmap(bitmap);
}
}
