package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩
 */


public class BitmapCompressor {

    public interface Callback{
        void onComplete(List<String> imagePaths);
    }

    public static void compressImages(final Context context,final List<String> imagePaths,Callback callback){
        final List<String> results=new ArrayList<>();
        // Null or empty input calls back at once on the caller's thread with an empty list.
        // Otherwise the callback runs on a new worker thread.
        if(imagePaths==null||imagePaths.isEmpty()){
            callback.onComplete(results);
            return;
        }
        new Thread(new CompressTask(imagePaths,context,results,callback)).start();
    }

    /**
     * 根据路径读取图片并压缩为临时jpg文件,成功时返回该文件路径,否则返回原路径
     */
    public static String compressImage(Context context,String filePath){
        if(TextUtils.isEmpty(filePath)||!new File(filePath).exists()){
            return filePath;
        }
        String imagePath;
        File file = new File(StorageUtils.getCacheDirPath(context));
        File tempFile = new File(file,System.currentTimeMillis()+ "_tmp.jpg");
        imagePath=tempFile.getAbsolutePath();

        BitmapFactory.Options opts=new BitmapFactory.Options();
        opts.inJustDecodeBounds=true;//只解码尺寸
        // This first pass only fills outWidth and outHeight, so the sample size is chosen without
        // allocating pixels.
        BitmapFactory.decodeFile(filePath,opts);
        setSampleSize(context,opts);
        opts.inJustDecodeBounds=false;//解码完整图片
        opts.inPreferredConfig= Bitmap.Config.ARGB_8888;
        Bitmap bmp=BitmapFactory.decodeFile(filePath, opts);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(tempFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            outputStream.flush();
            outputStream.close();
            outputStream = null;
            bmp.recycle();
            // The result switches to the temp file only after a successful write. If decoding
            // returned null or writing failed, the exception is caught, the stream closed, the
            // temp file removed and the original path returned.
            filePath = imagePath;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
                tempFile.delete();
            }
        }

        return filePath;
    }
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;
            // 采样率不断翻倍,直到一半尺寸按采样率缩小后不再同时大于目标宽高
            while (heightRatio/inSampleSize>reqHeight&&widthRatio/inSampleSize>reqWidth){
                inSampleSize*=2;
            }
        }

        return inSampleSize;
    }

    /**
     * 根据可用内存限制图片像素总数,计算采样率
     */
    private static void setSampleSize(Context context,BitmapFactory.Options options) {
        // Pixel budget is 3/5 of the current heap divided by 4 bytes per ARGB_8888 pixel, capped
        // at 315000. With an 8 MiB heap: 8388608*3/5/4 = 1258291, so the cap of 315000 applies.
        double heapBudget = Runtime.getRuntime().totalMemory() * 3L / 5L / 4L;
        double pixelBudget = heapBudget < 315000.0 ? heapBudget : 315000.0;
        double targetWidth = options.outWidth;
        double targetHeight = options.outHeight;
        double sourceArea = options.outWidth * options.outHeight;
        double targetArea = pixelBudget;
        if(sourceArea > targetArea){
            // shrink is the linear factor. For 4000x3000 with a budget of 315000, shrink is about
            // 6.17, giving targets of about 648x486. calculateSampleSize then returns 4, which
            // decodes to 1000x750.
            double shrink = Math.sqrt(sourceArea / targetArea);
            if (shrink > 1) // Only bother compressing if the scale ratio
            {
                // is more than one.
                options.inSampleSize = calculateSampleSize(options,targetWidth / shrink, targetHeight / shrink);
            }
        }
    }
    public static int calculateSampleSize( BitmapFactory.Options options,double reqWidth,double reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int widthSample = width / 2;
            int heightSample = height / 2;
            //缩小的比例，2表示缩小为原来的1/2，4表示为原来的1/4
            int sample = inSampleSize;
            // The loop compares half of each side and doubles sample until either side reaches its
            // target. The result is always a power of two, or 1 when the image already fits.
            while (heightSample / sample > reqHeight  && widthSample / sample > reqWidth) {
                sample *= 2;
            }
            inSampleSize = sample;
        }
        return inSampleSize;
    }
}
