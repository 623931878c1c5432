/*
 * Empty base callback: callers subclass it anonymously and override onLoadingComplete, which does
 * nothing by default.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Callback of NetImageLoader.load, called on the main thread once the image is loaded. A failed
 * load calls nothing.
 */
public class ImageLoadListener {

    public void onLoadingComplete(String imageUrl, View view, Bitmap bitmap) {
    }
}
