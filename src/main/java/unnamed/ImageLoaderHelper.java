package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

public class ImageLoaderHelper {

	private NetImageLoader imageLoader = new NetImageLoader();
	

	/**
	 * 在承载显示图片的ImageView中显示[缩略图]
	 * 
	 * @param imageUrl
	 *            图片的URL地址
	 * @param imageView
	 *            显示图片的ImageView
	 */
	public void displayThumbnail(String imageUrl, ImageView imageView) {

		String thumbnailUrl = imageUrl;
		if(!TextUtils.isEmpty(imageUrl)&&imageUrl.contains("oos")){
			thumbnailUrl = imageUrl + "@80w_80h.jpg";
		}
		imageLoader.display(thumbnailUrl, imageView);
	}  
	
	/** 
	 * 加载图片
	 * @param imageUrl 图片网络地址
	 * @param imageview
	 */ 
	public void loadImage(String imageUrl,ImageView imageview){
		imageLoader.display(imageUrl, imageview);
	}

	/**
	 * Shows the image shrunk to 1/16 of its size; the ImageView stretches it back, which blurs it.
	 */
	public void loadBlurredImage(String imageUrl, ImageView imageView) {
		imageLoader.load(imageUrl, new ImageViewListener(this, imageView) {
			@Override
			public void onLoadingComplete(String url, View view, Bitmap bitmap) {
				super.onLoadingComplete(url, view, Bitmap.createScaledBitmap(bitmap,
						Math.max(1, bitmap.getWidth() / 16), Math.max(1, bitmap.getHeight() / 16), true));
			}
		});
	}
	
	/**
	 * 在承载显示图片的ImageView中显示图片
	 * 
	 * @param imageUrl
	 *            图片的URL地址
	 * @param imageView
	 *            显示图片的ImageView
	 * @param options
	 *            图片加载配置
	 */
	public void displayImageWithOptions(String imageUrl, ImageView imageView,
			DisplayOptions options) {
		// This skips NetImageLoader.display and goes straight to the underlying loader with the
		// given options.
		imageLoader.getLoader().display(imageUrl, imageView, options);
	}
	
	/** 
	 * 显示图片
	 * @param imageUrl
	 * @param imageView
	 * @param listener
	 */ 
	public void displayImageWithListener(String imageUrl, ImageView imageView,
			LoadTarget listener) {
		// The listener gets its callbacks, and ImageViewListener also sets the bitmap on
		// imageView.
		imageLoader.getLoader().load(imageUrl, listener,
				new ImageViewListener(this, imageView));
	}

	public void loadImageWithListener(String imageUrl,
			ImageLoadListener listener) {
		imageLoader.getLoader().load(imageUrl, listener);
	}
	
	public Bitmap loadBitmap(String imageUrl){
		return imageLoader.getLoader().loadBitmap(imageUrl);
	}
}
