/*
 * Popup that lists image folders and tells a registered listener which one the user tapped. The
 * base constructor stores items before calling initViews, so the adapter receives the folder list.
 * initListeners runs next, after listView has been assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;

import com.fensarel.everyonelove.R;

import java.util.List;

/**
 *图片文件夹选择弹窗
 */
public class FolderPopupWindow extends BasePopupWindow<ImageFolder> {
    /**
     * Null until setListener is called, so taps made before that are ignored.
     */
    OnFolderSelectedListener listener;
    private ListView listView;

    public FolderPopupWindow(int width, int height, List<ImageFolder> items, View contentView){
        super(contentView, width, height, true, items);
    }

    @Override
    public void initViews() {
        //找到弹窗的填充ListView
        listView = (ListView)findView(R.id.id_list_dir);
        listView.setAdapter(new FolderAdapter(this, context, items, R.layout.tools_album_item_pop));
    }
    public void setListener(OnFolderSelectedListener listener){
        this.listener = listener;
    }
    //接口
    public interface OnFolderSelectedListener{
        public void onFolderSelected(ImageFolder imageFolder);
    }
    @Override
    public void initListeners() {
        listView.setOnItemClickListener(new FolderItemClickListener(this));
    }

    @Override
    public void initData() {

    }

    @Override
    protected void setArgs(Object... args) {
        //无
    }
}
