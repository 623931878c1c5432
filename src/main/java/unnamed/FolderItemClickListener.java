/*
 * Reports the clicked folder to the popup's listener when one is set. Position indexes
 * popup.items, the same list the popup's adapter shows.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class FolderItemClickListener implements AdapterView.OnItemClickListener {
    final FolderPopupWindow popup;

    FolderItemClickListener(FolderPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(popup.listener!=null){
            popup.listener.onFolderSelected(popup.items.get(position));
        }
    }
}
