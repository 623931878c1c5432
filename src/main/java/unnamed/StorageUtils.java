/*
 * Returns the external cache folder's absolute path, falling back to the internal cache when
 * getExternalCacheDir gives null.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Where the app writes its temporary files: the external cache when there is one, else the
 * internal cache. The folder exists when the path is returned.
 */
public class StorageUtils {

    public static String getCacheDirPath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // mkdirs also creates missing parents, and does nothing for a folder that already exists.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
