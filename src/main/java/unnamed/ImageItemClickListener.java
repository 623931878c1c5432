/*
 * Handles taps on a grid cell. The camera tile launches the camera app, and an image cell toggles
 * its path in the adapter's selected list while updating its box and overlay. Each change to the
 * selection is reported to the adapter's listener, but a refused add is not.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.tools.album.AlbumActivity;

class ImageItemClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    final String path;
    final ImageView selectBox;
    final ImageView image;

    ImageItemClickListener(ImageGridAdapter adapter, String path, ImageView selectBox, ImageView image) {
        this.adapter = adapter;
        this.path = path;
        this.selectBox = selectBox;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        if(path.equals(ImageGridAdapter.TAKE_CAMERA_TAG)){
            //跳转相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The uri is stored in AlbumActivity.photoUri and passed as EXTRA_OUTPUT, so the
            // camera writes the photo there, and the result returns under REQUEST_CODE_CAMERA.
            AlbumActivity.photoUri = CameraUtil.createImageUri(202);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, AlbumActivity.photoUri);
            adapter.activity.startActivityForResult(intent, AlbumActivity.REQUEST_CODE_CAMERA);
        }else{
            //已选中则取消，否则加入
            if(adapter.selected.contains(path)){
                //移除 并改变状态
                adapter.selected.remove(path);
                selectBox.setImageResource(R.drawable.tools_album_radio_button_unselected);
                image.setColorFilter(null);
            }else{
                // Cap of five: with four chosen a tap adds a fifth, and any further new tap only
                // shows the toast.
                if(adapter.selected.size()<5){
                    adapter.selected.add(path);
                    selectBox.setImageResource(R.drawable.tools_album_radio_button_selected);
                    image.setColorFilter(Color.parseColor("#77000000"));
                }else{
                    ToastUtil.show("最多可以选择5张图片！");
                    // Returns before the listener call because the selection did not change.
                    return;
                }
            }
            if(adapter.listener !=null){
                adapter.listener.onSelectionChanged(adapter.selected);
            }
        }
    }
}
