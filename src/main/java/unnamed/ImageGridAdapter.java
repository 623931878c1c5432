/*
 * Binds image paths to grid cells, where up to five images can be chosen and the TakeCamera item
 * shows a camera tile with no select box. Selection lives in the selected list.
 * ImageItemClickListener changes that list on taps and reports it to the registered listener,
 * while convert only reads it to draw the tick and the dark overlay.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.fensarel.everyonelove.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ImageGridAdapter extends BaseListAdapter<String>{
    OnSelectionChangeListener listener;
    Activity activity;
    /**
     * Public and shared with ImageItemClickListener, which adds and removes paths here.
     */
    public List<String> selected = new LinkedList<String>();
    /**
     * An item with this value stands for the camera tile instead of an image path.
     */
    public static final String TAKE_CAMERA_TAG = "TakeCamera";

    /**
     * 已选图片最多5张
     */
    private static final int MAX_SELECTION = 5;

    public ImageGridAdapter(Activity activity, List<String> paths, int layoutId,
                            ArrayList<String> selectedImages) {
        super(activity, paths, layoutId);
        this.activity = activity;
        if(selectedImages != null){
            // 如果初始传入 列表 则选中
            selected.addAll(selectedImages);
        }
    }

    @Override
    public void convert(final ViewHolder holder, final String item) {
        /**
         * 首先为图片空间赋值 先填充一张默认图片
         */
        final ImageView imageView = holder.getView(R.id.id_item_image);
        final ImageView selectBox = holder.getView(R.id.id_item_select);
        imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.draw_gray));
        selectBox.setImageResource(R.drawable.tools_album_radio_button_unselected);
        if(item.equals(TAKE_CAMERA_TAG)){
            imageView.setTag(TAKE_CAMERA_TAG);
            imageView.setImageResource(R.drawable.tools_album_photograph_selctor);
            selectBox.setVisibility(View.GONE);
        }else{
            selectBox.setVisibility(View.VISIBLE);

            ImageLoader.getInstance(3, ImageLoader.Type.LIFO).loadImage(item, imageView);

        }
        imageView.setColorFilter(null);
        imageView.setOnClickListener(new ImageItemClickListener(this, item, selectBox, imageView));

        // Selected images get a semi-transparent black overlay.
        if(selected.contains(item)){
            selectBox.setImageResource(R.drawable.tools_album_radio_button_selected);
            imageView.setColorFilter(Color.parseColor("#77000000"));
        }
    }

    /**
     * 设置已选图片变化的监听
     * @param listener
     */
    public void setListener(OnSelectionChangeListener listener){
        this.listener = listener;
    }
    //定义接口
    public interface OnSelectionChangeListener{
        public void onSelectionChanged(List<String> selected);
    }

}
