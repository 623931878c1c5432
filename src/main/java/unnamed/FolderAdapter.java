/*
 * Binds each ImageFolder to a row of the folder popup list: its name, its cover loaded through the
 * shared ImageLoader, and its count with the 张 suffix, so 12 becomes "12张".
 */
package unnamed;

import android.content.Context;

import com.fensarel.everyonelove.R;

import java.util.List;

class FolderAdapter extends BaseListAdapter<ImageFolder>{
    final FolderPopupWindow popup;

    FolderAdapter(FolderPopupWindow popup, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.popup = popup;
    }

    @Override
    public void convert(ViewHolder holder, ImageFolder imageFolder) {
        holder.setText(R.id.id_dir_item_name, imageFolder.getName());
        ImageLoader.getInstance(3, ImageLoader.Type.LIFO).loadImage(imageFolder.getCover(), holder.getView(R.id.id_dir_item_image));
        holder.setText(R.id.id_dir_item_count, imageFolder.getCount()+"张");
    }
}
