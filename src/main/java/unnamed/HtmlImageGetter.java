/*
 * Html.fromHtml calls getDrawable once for each image and keeps the returned drawable in the text.
 * NetImageLoader fetches the image and later swaps it into that same drawable. Setting the text
 * again makes the TextView measure the new bounds, because the drawable was empty at the first
 * layout.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

/**
 * Loads the images of an HTML text: each <img> first takes no room, and once its image has loaded
 * it is drawn as wide as the text view (or its own width, if smaller) and the text is laid out
 * again.
 */
public class HtmlImageGetter implements Html.ImageGetter {
    final TextView textView;

    public HtmlImageGetter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        drawable.setBounds(0, 0, 0, 0);
        new NetImageLoader().load(source, new ImageLoadListener() {
            @Override
            public void onLoadingComplete(String imageUrl, View view, Bitmap bitmap) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (maxWidth > 0 && width > maxWidth) {
                    // Keeps the aspect ratio: a 1000x500 bitmap in a view with 400 pixels of
                    // content width becomes 400x200. A view not yet laid out (width 0) leaves the
                    // size unchanged.
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                // The empty drawable sits at level 0, where it has no child; level 1 selects the
                // bitmap just added.
                drawable.addLevel(1, 1, new BitmapDrawable(textView.getResources(), bitmap));
                drawable.setBounds(0, 0, width, height);
                drawable.setLevel(1);
                textView.setText(textView.getText());
            }
        });
        return drawable;
    }
}
