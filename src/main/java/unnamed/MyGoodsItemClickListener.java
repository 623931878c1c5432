package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.fensarel.everyonelove.controller.mine.MyGoodsActivity;

/**
 * Opens the detail page for the tapped row in the user's goods list.
 */
public class MyGoodsItemClickListener implements AdapterView.OnItemClickListener {

	final MyGoodsActivity activity;

	public MyGoodsItemClickListener(MyGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tap position is shifted down by one to index the goods list. For example, a tap at
		// position 2 opens goods 1.
		Goods goods = MyGoodsActivity.getGoodsList(activity).get(position - 1);
		Navigator.openGoodsDetail(view.getContext(), goods.goodsId, false);
	}
}
