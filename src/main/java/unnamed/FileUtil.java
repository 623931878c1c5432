/*
 * Deletes the file at path only when it exists as a regular file; a null path or a directory is
 * ignored, and the result of delete is not checked.
 */
package unnamed;

import java.io.File;

/**
 * Removes the temporary (compressed) image files once they are uploaded.
 */
public class FileUtil {

    public static void deleteFile(String path) {
        if (path != null) {
            File file = new File(path);
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
