/*
 * Checks a path's extension against common image suffixes, ignoring case: "IMG_1.JPG" lowercases
 * to "img_1.jpg" and matches, while null or any other ending gives false. Locale.US keeps the
 * lowercasing the same on every device locale.
 */
package unnamed;

import java.util.Locale;

/**
 * Tells image files from other files by their name, before they are compressed for upload.
 */
public class ImageFileUtils {

    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    public static boolean isImageFile(String path) {
        if (path == null) {
            return false;
        }
        String name = path.toLowerCase(Locale.US);
        for (String suffix : IMAGE_SUFFIXES) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
