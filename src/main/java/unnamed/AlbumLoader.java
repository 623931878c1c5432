/*
 * Scans MediaStore for JPEG and PNG images on whichever thread runs it, filling the activity's
 * image list newest first and its folder list with one entry per parent directory, after a leading
 * all-images entry. Both lists are cleared at the start, so each run replaces earlier results.
 * Folders are then sorted by image count, largest first, and a message to the activity's handler
 * triggers the UI refresh.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.fensarel.everyonelove.tools.album.AlbumActivity;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;

public class AlbumLoader implements Runnable{
    final AlbumActivity activity;

    public AlbumLoader(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Absolute paths of folders already added, so each directory yields one ImageFolder
        // however many images share it.
        HashSet<String> dirPaths = new HashSet<>();
        ImageFolder allDir = new ImageFolder();
        allDir.setName("所有图片");
        AlbumActivity.getImageList(activity).clear();
        AlbumActivity.getDirList(activity).clear();
        AlbumActivity.getDirList(activity).add(allDir);

        /**
         * 扫描MediaStore中的jpeg和png图片，按修改时间排序
         */
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = activity.getContentResolver();

        Cursor cursor = contentResolver.query(imageUri, null, MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED);

        String firstPath = null;
        /**
         * 1获得所有图片的路径，放入imageList集合。2遍历文件夹，判断是否该文件夹已存在于dirList中
         *
         * 遍历所有的图片，并筛选出文件夹（即父目录），判断一下这个文件夹是否已经在Set集合中了，如果已经存在 就跳过
         *
         * 不存在 则把这个文件夹放到Set集合中
         */
        if(cursor.moveToLast()){
            do{
                String curPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                AlbumActivity.getImageList(activity).add(curPath);
                if(firstPath==null){
                    firstPath = curPath;
                    allDir.setCover(curPath);
                }
                // An image with no parent directory is still listed but adds no folder.
                File parentFile = new File(curPath).getParentFile();
                if(parentFile==null){
                    continue;
                }
                String dirPath = parentFile.getAbsolutePath();
                if(dirPaths.contains(dirPath)){
                    continue;
                }else{
                    dirPaths.add(dirPath);
                    //构建imageFolder（文件夹）
                    ImageFolder imageFolder = new ImageFolder();
                    imageFolder.setPath(dirPath);
                    imageFolder.setCover(curPath);
                    /**
                     * 遍历这个父文件夹的所有图片，需要一个FilenameFilter 来进行筛选 图片
                     */
                    String[] files = parentFile.list(new ImageNameFilter(this));
                    // list returns null when the directory can't be read, which counts as zero
                    // images.
                    int length = files == null? 0 : files.length;
                    imageFolder.setCount(length);
                    //总的文件数量
                    allDir.setCount(length+allDir.getCount());
                    AlbumActivity.getDirList(activity).add(imageFolder);
                }

            }while(cursor.moveToPrevious());
        }
        cursor.close();

        /**
         * 对文件夹集合进行排序，以文件个数由大到小排列，传入比较器DirCountComparator进行比较。
         */
        Collections.sort(AlbumActivity.getDirList(activity), new DirCountComparator(this));
        //扫描结束，通知界面刷新
        AlbumActivity.getHandler(activity).sendEmptyMessage(272);
    }
}
