/*
 * Maps a tapped home tile's grid position to the screen it opens. Goods lists get a goods type
 * string, donation lists get a flag that tells goods donations from money ones, and position 2
 * goes through Navigator. Positions outside 0 to 5 do nothing, so a new tile needs a new case
 * here.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fensarel.everyonelove.controller.home.DonateListActivity;
import com.fensarel.everyonelove.controller.home.GoodsListActivity;
import com.fensarel.everyonelove.controller.home.HomeGridFragment;

/**
 * Opens the screen of a home tile, in the order HomeGridFragment adds them: money donations, love
 * goods, events, free goods, charity goods, goods donations.
 */
public class GridItemClickListener implements AdapterView.OnItemClickListener {
    final HomeGridFragment fragment;

    public GridItemClickListener(HomeGridFragment homeGridFragment) {
        this.fragment = homeGridFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                openDonateList(false);
                break;
            case 1:
                // Goods types do not follow tile order: position 1 sends "2", position 3 sends "1"
                // and position 4 sends "3".
                openGoodsList("2");
                break;
            case 2:
                Navigator.openActivityFragment(fragment.getActivity());
                break;
            case 3:
                openGoodsList("1");
                break;
            case 4:
                openGoodsList("3");
                break;
            case 5:
                openDonateList(true);
                break;
            default:
                break;
        }
    }

    /**
     * The type travels as a String extra, so the receiving screen must read it as a string and not
     * as an int.
     */
    private void openGoodsList(String goodsType) {
        fragment.startActivity(new Intent(fragment.getActivity(), GoodsListActivity.class)
                .putExtra(GoodsListActivity.EXTRA_GOODS_TYPE, goodsType));
    }

    private void openDonateList(boolean isDonateGoods) {
        fragment.startActivity(new Intent(fragment.getActivity(), DonateListActivity.class)
                .putExtra(DonateListActivity.IS_DONATE_GOODS_EXTRA, isDonateGoods));
    }
}
