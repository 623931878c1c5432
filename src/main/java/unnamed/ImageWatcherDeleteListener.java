/*
 * Deletes the image shown in the viewer's pager from its URL list. When the list becomes empty,
 * the activity finishes through callFinishWithResult. Otherwise the pager adapter gets the
 * shortened list and the view moves to a neighbouring image.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fensarel.everyonelove.tools.imagewatcher.ImageWatcherActivity;

public class ImageWatcherDeleteListener implements View.OnClickListener {
    final ImageWatcherActivity activity;

    public ImageWatcherDeleteListener(ImageWatcherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //删除图片
        int position = ImageWatcherActivity.getViewPager(activity).getCurrentItem();
        ImageWatcherActivity.getImageUrls(activity).remove(position);
        if (ImageWatcherActivity.getImageUrls(activity).size() == 0) {
            ImageWatcherActivity.callFinishWithResult(activity);
        } else {
            //刷新适配器
            ImageWatcherActivity.getPagerAdapter(activity).replaceItems(ImageWatcherActivity.getImageUrls(activity));
            // Steps back one page: deleting index 2 of 3 leaves 2 images and shows index 1, while
            // deleting index 0 stays at 0, which is now the former second image.
            if(position>0){
                ImageWatcherActivity.getViewPager(activity).setCurrentItem(position-1);
            }else if(position==0 && ImageWatcherActivity.getImageUrls(activity).size() !=0){
                ImageWatcherActivity.getViewPager(activity).setCurrentItem(0);
            }else if(ImageWatcherActivity.getImageUrls(activity).size() ==0){
                Intent data = new Intent();
                data.putExtra("list",ImageWatcherActivity.getImageUrls(activity));
                activity.setResult(Activity.RESULT_OK,data);
                activity.finish();
            }
        }
    }
}
