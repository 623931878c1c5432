/*
 * Tracks sort state for the price and love count buttons on the goods list, where -1 marks a
 * button as inactive. Leaving a button resets its icon and count, and choosing a button sets its
 * count to 1.
 */
package unnamed;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.home.GoodsListActivity;

import st.widget.FlowRadioGroup;

public class RankRadioChangeListener implements FlowRadioGroup.OnCheckedChangeListener {
    final GoodsListActivity activity;

    public RankRadioChangeListener(GoodsListActivity goodsListActivity) {
        this.activity = goodsListActivity;
    }

    @Override
    public void onCheckedChanged(FlowRadioGroup flowRadioGroup, int checkedId) {
        // For example, going from rb_price to rb_love_num resets the price icon and sets its count
        // to -1. The love reset is skipped because love is the new choice, and the love count is
        // then set to 1.
        if (checkedId != R.id.rb_price && GoodsListActivity.getPriceSortCount(activity) != -1) {
            GoodsListActivity.showSortDrawable(activity, GoodsListActivity.getPriceButton(activity), R.drawable.goods_list_rank_selctor);
            GoodsListActivity.setPriceSortCount(activity, -1);
        }
        if (checkedId != R.id.rb_love_num && GoodsListActivity.getLoveNumSortCount(activity) != -1) {
            GoodsListActivity.showSortDrawable(activity, GoodsListActivity.getLoveNumButton(activity), R.drawable.goods_list_rank_selctor);
            GoodsListActivity.setLoveNumSortCount(activity, -1);
        }
        if (checkedId == R.id.rb_love_num) {
            GoodsListActivity.setLoveNumSortCount(activity, 1);
        } else if (checkedId == R.id.rb_price) {
            GoodsListActivity.setPriceSortCount(activity, 1);
        }
    }
}
