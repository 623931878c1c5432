/*
 * Item click listener holding a DonateGoodsListActivity; onItemClick has an empty body, so tapping
 * a row of that list starts no action here.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.fensarel.everyonelove.controller.home.DonateGoodsListActivity;

public class DonateGoodsItemClickListener implements AdapterView.OnItemClickListener {
    final DonateGoodsListActivity activity;

    public DonateGoodsItemClickListener(DonateGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
