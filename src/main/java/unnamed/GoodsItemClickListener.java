/*
 * Opens the detail screen for a tapped goods row, taking the item from the fragment's goods list
 * and passing its id with false to Navigator.openGoodsDetail.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.fensarel.everyonelove.controller.mine.MyGoodsFragment;

public class GoodsItemClickListener implements AdapterView.OnItemClickListener {
	final MyGoodsFragment fragment;
	public GoodsItemClickListener(MyGoodsFragment fragment) {
		this.fragment = fragment;
	}
	
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is shifted by one, so tapping list position 1 reads index 0 of the goods
        // list.
        Goods goods = MyGoodsFragment.getGoodsList(fragment).get(position - 1);
        Navigator.openGoodsDetail(view.getContext(), goods.goodsId, false);
    }
}
