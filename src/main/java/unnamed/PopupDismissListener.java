/*
 * When the popup is dismissed, sets the album activity's window alpha back to fully opaque,
 * undoing any dimming applied while the popup was showing.
 */
package unnamed;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.fensarel.everyonelove.tools.album.AlbumActivity;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    final AlbumActivity activity;

    public PopupDismissListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        //当文件夹窗口消失时，设置屏幕恢复不透明
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);

    }
}
