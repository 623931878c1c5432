/*
 * Opens what a tapped love record row refers to, either a goods detail or a donation detail,
 * chosen by the record's method code.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.fensarel.everyonelove.controller.ranking.RankingRecordActivity;

/**
 * 点击爱心记录列表项
 */
public class RankingRecordItemClickListener implements AdapterView.OnItemClickListener {
    final RankingRecordActivity activity;

    public RankingRecordItemClickListener(RankingRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * The record is read at position - 1, treating position 0 as a row ahead of the items; for
     * example, the row at position 2 is item 1.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 跳转到商品
        Feed item = RankingRecordActivity.getItems(activity).get(position - 1);
        // Nothing happens for a null entry or when relationGoodsId is 0. Codes 1, 2, 4 and 5 open
        // goods, and 6 and 7 open a donation. Any other code, such as 3, leaves the switch with no
        // navigation.
        if (item != null && (item.relationGoodsId != 0)) {
            switch (item.method) {
                case 1:
                case 2:
                case 4:
                case 5:
                    // 商品
                    Navigator.openGoodsDetail(view.getContext(), item.relationGoodsId, false);
                    break;
                case 6:
                case 7:
                    // 众筹
                    Navigator.openDonateDetail(view.getContext(), item.relationGoodsId);
                    break;
            }
        }
    }
}
