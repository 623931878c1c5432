/*
 * Holds one static reference; each setListener call replaces the last, and null empties it.
 */
package unnamed;

/**
 * One static listener slot. A screen that starts afresh clears it, so no listener of an earlier
 * screen is kept alive or called.
 */
public class ListenerHolder {

	private static Object listener;

	public static void setListener(Object newListener) {
		listener = newListener;
	}
}
