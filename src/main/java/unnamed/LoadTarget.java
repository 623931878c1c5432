package unnamed;

/**
 * The first receiver of a NetImageLoader.load(url, target, listener): it gets the loaded image
 * before the listener does.
 */
public class LoadTarget extends ImageLoadListener {
}
