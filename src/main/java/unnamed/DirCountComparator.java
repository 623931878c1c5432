/*
 * Orders ImageFolder entries by image count, largest first, for sorting the album folder list.
 */
package unnamed;

import java.util.Comparator;

/**
 *比较器传入两个文件夹，比较其中的文件数量，由大到小排列。
 */
class DirCountComparator implements Comparator<ImageFolder> {
    final AlbumLoader loader;

    DirCountComparator(AlbumLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compare(ImageFolder lhs, ImageFolder rhs) {
        return compareByCount(lhs,rhs);
    }
    /**
     * Returns 1 when f1 has fewer images, so counts 3 and 7 put the 7 first.
     */
    public int compareByCount(ImageFolder f1, ImageFolder f2){
        if(f1.getCount()<f2.getCount()){
            return 1;
        }else if(f1.getCount()>f2.getCount()){
            return -1;
        }else{
            return 0;
        }
    }
}
