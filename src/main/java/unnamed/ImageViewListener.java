package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Sets the bitmap on the ImageView given at construction, not on the view passed to the callback.
 */
class ImageViewListener extends ImageLoadListener {
final ImageLoaderHelper owner;
final ImageView imageView;

ImageViewListener(ImageLoaderHelper owner1, ImageView imageview) {
	super();
	owner = owner1;
	imageView = imageview;
}

@Override
public void onLoadingComplete(String s, View view, Bitmap bitmap) {
	super.onLoadingComplete(s, view, bitmap);
	imageView.setImageBitmap(bitmap);
}
}
