/*
 * Builds the file Uri that a camera intent can write a new photo to, creating the shared
 * EveryoneLove pictures folder when it does not exist.
 */
package unnamed;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Where the camera writes a photo taken from the album: a new file in the device's pictures
 * folder, so the photo shows in the album afterwards.
 */
public class CameraUtil {

    /**
     * A new, not yet existing jpg file; the caller's code becomes part of its name, e.g.
     * IMG_202_1700000000000.jpg.
     */
    public static Uri createImageUri(int code) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "EveryoneLove");
        dir.mkdirs();
        // The millisecond timestamp keeps names apart between calls, and Uri.fromFile gives a
        // file: Uri.
        return Uri.fromFile(new File(dir, "IMG_" + code + "_" + System.currentTimeMillis() + ".jpg"));
    }
}
