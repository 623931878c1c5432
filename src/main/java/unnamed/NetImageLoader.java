package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads http images (goods, avatars, banners) and local file:// photos off the main thread and
 * sets them on the main thread. Images are kept in memory, http ones also as files under the app's
 * cache dir. A failed load leaves the view as it is.
 */
public class NetImageLoader {

    /**
     * Three worker threads, so at most three images load at once; later requests wait in the
     * pool's queue.
     */
    private static final ExecutorService pool = Executors.newFixedThreadPool(3);
    /** Where downloaded images are kept; set at start by AppInitializer. */
    private static File cacheDir;
    /** The URL each view last asked for (its tag belongs to the screens); older results are dropped. */
    private static final Map<ImageView, String> wanted = new WeakHashMap<ImageView, String>();

    static void setCacheDir(File dir) {
        cacheDir = dir;
    }

    public NetImageLoader getLoader() {
        return this;
    }

    public void display(String imageUrl, ImageView imageView) {
        display(imageUrl, imageView, null);
    }

    public void display(String imageUrl, final ImageView imageView, DisplayOptions options) {
        // Recorded before the cache check, so a cache hit also outranks any load still running for
        // this view's earlier URL.
        wanted.put(imageView, imageUrl);
        Bitmap bitmap = TextUtils.isEmpty(imageUrl) ? null : ImageLoader.cache.get(imageUrl);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        load(imageUrl, new ImageLoadListener() {
            @Override
            public void onLoadingComplete(String url, View view, Bitmap loaded) {
                // Example: a recycled row asks for A, then for B; when A finishes, wanted holds B,
                // so A's bitmap is dropped. url is not null here, because a bitmap is only posted
                // for a non-empty URL.
                if (url.equals(wanted.get(imageView))) {
                    imageView.setImageBitmap(loaded);
                }
            }
        });
    }

    public void load(String imageUrl, ImageLoadListener listener) {
        load(imageUrl, null, listener);
    }

    public void load(final String imageUrl, final LoadTarget target, final ImageLoadListener listener) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = loadBitmap(imageUrl);
                if (bitmap == null) {
                    return;
                }
                // A null bitmap returned before this point, so neither target nor listener is told
                // of a failure; both run on the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (target != null) {
                            target.onLoadingComplete(imageUrl, null, bitmap);
                        }
                        listener.onLoadingComplete(imageUrl, null, bitmap);
                    }
                });
            }
        });
    }

    /**
     * Loads on the calling thread: from memory, else a file:// URL from its file, else from the file
     * cache, else over http. Null on failure.
     */
    public Bitmap loadBitmap(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        Bitmap bitmap = ImageLoader.cache.get(imageUrl);
        if (bitmap != null) {
            return bitmap;
        }
        File dir = cacheDir;
        boolean local = imageUrl.startsWith("file://");
        File file = local ? new File(imageUrl.substring("file://".length())) : new File(dir, HashUtil.hash(imageUrl));
        try {
            // Downloads only when no cached file exists and the directory exists or can be made;
            // if mkdirs fails, decodeFile finds no file and null is returned.
            if (!local && !file.exists() && (dir.isDirectory() || dir.mkdirs())) {
                download(imageUrl, dir, file);
            }
        } catch (IOException e) {
            return null;
        }
        bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap != null) {
            ImageLoader.cache.put(imageUrl, bitmap);
        } else if (!local) {
            file.delete();
        }
        return bitmap;
    }

    private static void download(String imageUrl, File dir, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
        // The body goes to a temp .part file in the same directory and is renamed to the final
        // name only after the whole stream is copied.
        File part = File.createTempFile("image", ".part", dir);
        try {
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1;) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            part.renameTo(file);
        } finally {
            // After a successful rename, the part path no longer exists; after a failure, this
            // removes the partial data.
            part.delete();
            connection.disconnect();
        }
    }
}
