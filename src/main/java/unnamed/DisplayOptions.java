package unnamed;

/**
 * Options for NetImageLoader.display; no caller sets any, so the image is shown as loaded.
 */
public class DisplayOptions {
}
