/*
 * Accepts file names ending in lower-case .jpg, .jpeg or .png only; the match is case-sensitive,
 * so "IMG.JPG" is not counted.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Counts the images of one album folder: the jpeg and png files AlbumLoader asks MediaStore for.
 */
class ImageNameFilter implements FilenameFilter {
    final AlbumLoader loader;

    ImageNameFilter(AlbumLoader loader) {
        this.loader = loader;
    }

    @Override
    public boolean accept(File dir, String filename) {
        return filename.endsWith(".jpg") || filename.endsWith(".png") || filename.endsWith(".jpeg");
    }
}
