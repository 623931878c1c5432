/*
 * Filters a directory listing. Regular files pass only with a .jpg, .png or .jpeg ending, matched
 * case-sensitively. Any other entry passes unless the folder being listed has a name starting with
 * a dot.
 */
package unnamed;

import com.fensarel.everyonelove.tools.album.AlbumActivity;

import java.io.File;
import java.io.FilenameFilter;

public class ImageFileFilter implements FilenameFilter {
    final AlbumActivity activity;

    public ImageFileFilter(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean accept(File dir, String filename) {
        // dir is the folder being listed; the entry itself decides which check applies.
        if(new File(dir, filename).isFile()){
            return filename.endsWith(".jpg") || filename.endsWith(".png") || filename.endsWith(".jpeg");
        }else{
            if(dir.getName().startsWith(".")){
                return false;
            }
            return true;
        }
    }
}
