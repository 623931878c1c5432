/*
 * Finishes an album scan on the thread whose looper this handler uses: for any message it
 * dismisses the progress dialog, binds the images to the grid and builds the folder popup.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.fensarel.everyonelove.tools.album.AlbumActivity;

public class AlbumHandler extends Handler {
    //重写handleMessage方法，在消息到达时在界面上显示
    @Override
    public void handleMessage(Message msg) {
        AlbumActivity.getProgressDialog(activity).dismiss();
        //绑定数据到View
        AlbumActivity.refreshGrid(activity);
        //初始化文件夹PopWindow
        AlbumActivity.buildDirPopup(activity);
    }
    final AlbumActivity activity;

    public AlbumHandler(AlbumActivity activity) {
        this.activity = activity;
    }
}
