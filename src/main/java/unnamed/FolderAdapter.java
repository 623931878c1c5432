package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.fensarel.everyonelove.R;

import java.util.List;

class FolderAdapter extends BaseListAdapter<ImageFolder>{
    final FolderPopupWindow popup;

    FolderAdapter(FolderPopupWindow popup, Context context, List list, int lpyoutId) {
        super(context, list, lpyoutId);
        this.popup = popup;
    }

    @Override
    public void convert(ViewHolder helper, ImageFolder imageFolder) {
        // The all-images entry shows its set name. Other folders show their last path segment with
        // a leading slash.
        helper.setText(R.id.id_dir_item_name, imageFolder.getName());
        ImageLoader instance = ImageLoader.getInstance(3, ImageLoader.Type.LIFO);
        instance.loadImage(imageFolder.getCover(), (ImageView) helper.getView(R.id.id_dir_item_image));
        // The count is followed by 张, e.g. "12张".
        helper.setText(R.id.id_dir_item_count, imageFolder.getCount()+"张");
    }
}
