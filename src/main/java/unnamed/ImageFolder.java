/*
 * Holds one image folder's path, cover image path, display name and image count.
 */
package unnamed;

/**
 * 该类用于封装图片文件夹信息
 */
public class ImageFolder {
    private String path;//路径名
    private String cover;//封面文件 第一张图片
    private String name;//文件名
    private int count;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
        // The derived name keeps the last slash, so "/sdcard/DCIM" gives "/DCIM". A path with no
        // slash gives index -1, and substring(-1) throws.
        int lastIndexOf = this.path.lastIndexOf("/");
        this.name = this.path.substring(lastIndexOf);
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
