/*
 * One loader per process: the first getInstance call fixes the pool. Each loadImage call computes
 * a target size, tags the view with a key made of path and size, and either sets a cached bitmap
 * at once or queues a decode. The decode fills the shared LruCache and hands the bitmap to the
 * main thread, where it is set only if the view's tag still equals the key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads local image files (album, picked photos) into ImageViews: decoded on a small thread pool,
 * scaled down to the view's size, set on the main thread and kept in memory. The view's tag holds
 * the image it wants, so a recycled row never shows an older image.
 */
public class ImageLoader {

    /** Order in which queued images are decoded: LIFO shows the rows just scrolled to first. */
    public enum Type {
        FIFO, LIFO
    }

    /** Shared with NetImageLoader: one eighth of the heap. */
    static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
            (int) (Runtime.getRuntime().maxMemory() / 8)) {
        // Entries are measured in bytes to match the byte budget: a 64 MB heap gives an 8 MB
        // cache, and a 400x400 ARGB_8888 bitmap counts as 640,000 bytes.
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    };

    private static ImageLoader instance;
    private final ExecutorService pool;

    private ImageLoader(int threads, final Type type) {
        // The core and maximum thread counts are equal and the queue is unbounded, so the pool
        // never grows and execute never rejects a task.
        pool = new ThreadPoolExecutor(threads, threads, 0, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<Runnable>() {
                    @Override
                    public boolean offer(Runnable task) {
                        // ThreadPoolExecutor adds tasks through offer and its workers take from
                        // the head, so offerFirst makes the newest task the next one to run.
                        return type == Type.LIFO ? offerFirst(task) : offerLast(task);
                    }
                });
    }

    public static ImageLoader getInstance() {
        return getInstance(3, Type.LIFO);
    }

    /** The first call sets the pool; later calls get the same loader. */
    public static synchronized ImageLoader getInstance(int threads, Type type) {
        if (instance == null) {
            instance = new ImageLoader(threads, type);
        }
        return instance;
    }

    public void loadImage(final String path, final ImageView imageView) {
        DisplayMetrics screen = imageView.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // A view not yet measured whose width is MATCH_PARENT (-1) falls through to the screen
        // width.
        final int width = size(imageView.getWidth(), params == null ? 0 : params.width, screen.widthPixels);
        final int height = size(imageView.getHeight(), params == null ? 0 : params.height, screen.heightPixels);
        final String key = path + "@" + width + "x" + height;
        // The tag is set before the cache check, so a decode still pending for this view's
        // previous key is discarded when it finishes.
        imageView.setTag(key);
        Bitmap bitmap = cache.get(key);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        pool.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap decoded = decode(path, width, height);
                // A file that cannot be decoded is skipped, and the view keeps what it showed
                // before.
                if (decoded == null) {
                    return;
                }
                cache.put(key, decoded);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (key.equals(imageView.getTag())) {
                            imageView.setImageBitmap(decoded);
                        }
                    }
                });
            }
        });
    }

    private static int size(int measured, int wanted, int screen) {
        return measured > 0 ? measured : wanted > 0 ? wanted : screen;
    }

    /** Decodes the file at the largest power-of-two reduction still at least width x height. */
    private static Bitmap decode(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Example: for a 4000x3000 file and a 500x500 view, 2 gives 2000x1500 and 4 gives
        // 1000x750; 8 would give 375 rows, below 500, so 4 is used.
        while (options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
