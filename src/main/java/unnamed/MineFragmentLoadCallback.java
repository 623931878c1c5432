/*
 * Fills the "mine" fragment's wallet views from the server data. It sets the heart count, the
 * balance, the total contribution and the level image.
 */
package unnamed;

import com.fensarel.everyonelove.controller.mine.MineFragment;

public class MineFragmentLoadCallback extends JsonResponseHandler<Wallet> {

	final MineFragment fragment;

	public MineFragmentLoadCallback(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void handleResult(Wallet data) {
		// The method returns before any view is written when the balance text view is null.
		if (MineFragment.getBalanceText(fragment) == null) {
			return;
		}
		MineFragment.getHeartText(fragment).setText(String.valueOf(data.loveBalance));
		// A balance of 12.5 is shown as "¥12.5".
		MineFragment.getBalanceText(fragment).setText(String.format("¥%s", data.balance));
		MineFragment.getContributeText(fragment).setText(String.valueOf(data.loveTotal));
		TagResourceUtil.setLevelImage(MineFragment.getLevelImage(fragment), data.userLevel);
	}
}
