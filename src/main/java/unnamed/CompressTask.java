/*
 * Runs on the background thread that BitmapCompressor.compressImages starts, and passes each path
 * that ImageFileUtils.isImageFile accepts through compressImage. The returned path goes into the
 * shared results list, and other paths are dropped. The callback is then called on this worker
 * thread, not the caller's thread.
 */
package unnamed;

import android.content.Context;

import java.util.List;

final class CompressTask implements Runnable {

    final List paths;
    final Context context;
    final List results;
    final BitmapCompressor.Callback callback;

    CompressTask(List paths, Context context, List results, BitmapCompressor.Callback callback) {
        this.paths = paths;
        this.context = context;
        this.results = results;
        this.callback = callback;
    }

    @Override
    public void run() {
        for (int i = 0; i < paths.size(); i++) {
            if (ImageFileUtils.isImageFile((String) paths.get(i))) {
                String imagePath = (String) paths.get(i);
                try {
                    imagePath = BitmapCompressor.compressImage(context, (String) paths.get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If compressImage throws, the original path is kept, as compressImage itself
                // returns it when it fails.
                results.add(imagePath);
            }
        }
        // If no path passes the image check, the callback is never called, whereas compressImages
        // calls it with an empty list when the input is null or empty.
        if (!results.isEmpty()) {
            callback.onComplete(results);
        }
    }

}
