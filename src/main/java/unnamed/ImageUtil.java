/*
 * Static helpers over BitmapFactory. Each decode first reads only the bounds, picks a power-of-two
 * sample size with sampleSize, and then decodes for real. saveBitmap writes JPEG at quality 90,
 * and compressImage reuses it to overwrite the original file in place. notifyGallery is a separate
 * step, to be called with the saved Uri.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Prepares a photo just taken with the camera: read it at a reduced size, write it back as jpg,
 * shrink the file to a display size and tell the gallery about it.
 */
public class ImageUtil {

    /** The image at uri, decoded at the largest power-of-two reduction whose sides stay >= minSide. */
    public static Bitmap decodeBitmap(Context context, Uri uri, int minSide) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bounds pass returns no bitmap and only fills outWidth and outHeight, so the uri is
        // opened and read twice.
        decode(context, uri, options);
        options.inSampleSize = sampleSize(options, minSide, minSide);
        options.inJustDecodeBounds = false;
        return decode(context, uri, options);
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private static int sampleSize(BitmapFactory.Options options, int width, int height) {
        int sample = 1;
        // Example: a 3264x2448 photo with minSide 800 gives 2 (1632x1224), because 4 would make
        // 816x612, and 612 is below 800.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }

    /** Writes the bitmap as jpg to path (replacing that file) and returns the file's Uri. */
    public static Uri saveBitmap(String path, Bitmap bitmap) throws IOException {
        File file = new File(path);
        // FileOutputStream truncates an existing file, so its old contents are replaced, not
        // appended to.
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return Uri.fromFile(file);
    }

    /** Rewrites the jpg at path reduced to about width x height, when it is larger. */
    public static void compressImage(String path, int width, int height) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, width, height);
        // At sample size 1 the file is left as it is, so images already small enough keep their
        // original bytes.
        if (options.inSampleSize > 1) {
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            saveBitmap(path, bitmap);
            // recycle frees the pixel memory at once, since the bitmap is no longer needed after
            // saving.
            bitmap.recycle();
        }
    }

    /** Asks the media scanner to add the file, so MediaStore (and the album) lists it. */
    public static void notifyGallery(Context context, Uri uri) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }
}
