/*
 * Adds fetched promotions to AdvertiseFragment's banner list, then sets the indicator, the
 * container and the pager's paging to match the new count.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.home.AdvertiseFragment;

import java.util.List;

public class AdvertiseDataHandler extends JsonResponseHandler<List<Promotion>> {
	final AdvertiseFragment fragment;
	
	public AdvertiseDataHandler(AdvertiseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void handleResult(List<Promotion> data) {
		AdvertiseFragment.getBanners(fragment).addAll(data);
		// With exactly one banner there is nothing to page between, so the indicator is hidden;
		// zero or two or more banners show it.
		if (AdvertiseFragment.getBanners(fragment).size() == 1 ) {
			AdvertiseFragment.getIndicator(fragment).setVisibility(View.GONE);
		} else {
			AdvertiseFragment.getIndicator(fragment).setVisibility(View.VISIBLE);
		}
		// This check is separate from the one above: with zero banners the whole container is
		// hidden, so the visible indicator is never seen.
		if (AdvertiseFragment.getBanners(fragment).size() == 0 ) {
			AdvertiseFragment.getBannerContainer(fragment).setVisibility(View.GONE);
		} else {
			AdvertiseFragment.getBannerContainer(fragment).setVisibility(View.VISIBLE);
		}
		AdvertiseFragment.getPagerAdapter(fragment).notifyDataSetChanged();
		// The offscreen limit equals the banner count, so with 3 banners all 3 page fragments stay
		// alive while swiping.
		AdvertiseFragment.getBannerPager(fragment).setOffscreenPageLimit(AdvertiseFragment.getBanners(fragment).size());
	}

}
