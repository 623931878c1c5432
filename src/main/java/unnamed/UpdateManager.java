/*
 * Adds nothing to UpdateChecker; with a private constructor that nothing here calls, no
 * UpdateManager is ever created.
 */
package unnamed;

/**
 * The update checker under the name the About screen uses: UpdateManager.getInstance() is
 * UpdateChecker.getInstance(), and checkUpdate is its check.
 */
public class UpdateManager extends UpdateChecker {

	private UpdateManager() {
	}
}
