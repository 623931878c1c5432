/*
 * Fetches the latest version record and compares its number with the installed package's
 * versionCode. A higher number opens a dialog whose confirm button opens the download address in
 * whatever app handles it. Otherwise a toast appears only when showLatest is set. A reply that
 * arrives while the activity is finishing is dropped.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

/**
 * Asks the backend for the newest version (S.V.1) and compares it with the installed one: a newer
 * one is offered for download; otherwise only a check the user asked for says that the app is up
 * to date. UpdateManager is the same checker under the About screen's name.
 */
public class UpdateChecker {

	private static UpdateChecker instance;

	protected UpdateChecker() {
	}

	/**
	 * The instance is created lazily, and synchronization lets concurrent first calls share one.
	 * Since only this method assigns it, with new UpdateChecker(), it is always an UpdateChecker,
	 * even when called as UpdateManager.getInstance().
	 */
	public static synchronized UpdateChecker getInstance() {
		if (instance == null) {
			instance = new UpdateChecker();
		}
		return instance;
	}

	/**
	 * @param showLatest also say so when no newer version exists (a check the user asked for)
	 */
	public void check(final Activity activity, FragmentManager fragmentManager, final boolean showLatest) {
		RequestApi.fetchVersion(new JsonResponseHandler<AppVersion>() {
			@Override
			protected void handleResult(AppVersion version) {
				if (activity.isFinishing()) {
					return;
				}
				// The comparison is strict, so an equal version counts as up to date. If the
				// package lookup fails, the installed version is 0, so any positive backend
				// version is offered.
				if (version.newVersion > installedVersion(activity)) {
					offer(activity, version);
				} else if (showLatest) {
					ToastUtil.show("当前已是最新版本");
				}
			}
		});
	}

	/**
	 * Does the same as check, under a second name.
	 */
	public void checkUpdate(Activity activity, FragmentManager fragmentManager, boolean showLatest) {
		check(activity, fragmentManager, showLatest);
	}

	private static int installedVersion(Activity activity) {
		try {
			return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	private static void offer(final Activity activity, final AppVersion version) {
		new AlertDialogBuilder(activity).builder()
				.setTitle("发现新版本 " + version.versionName)
				.setMessage(version.changeLog)
				.setNegativeButton("以后再说", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				})
				.setPositiveButton("立即更新", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// An empty download address leaves the confirm button doing nothing.
						if (!TextUtils.isEmpty(version.downloadUrl)) {
							activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.downloadUrl)));
						}
					}
				}).show();
	}
}
