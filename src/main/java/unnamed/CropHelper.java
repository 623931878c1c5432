/*
 * Builds the intent for the crop screen step by step. The constructor sets the source image as the
 * data, output and withDefaults add extras, and start launches the screen for REQUEST_CROP.
 * getOutput and getError read the screen's reply intent back.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Crops an image in the crop screen (CropImageActivity). The screen answers the activity that
 * started it in onActivityResult with REQUEST_CROP: RESULT_OK with the output Uri, or
 * RESULT_ERROR with the error.
 */
public class CropHelper {

	public static final int REQUEST_CROP = 6709;
	/**
	 * Differs from RESULT_OK and RESULT_CANCELED, so the caller can tell a failed crop apart from
	 * the other two answers.
	 */
	public static final int RESULT_ERROR = 404;

	static final String EXTRA_ASPECT_X = "aspect_x";
	static final String EXTRA_ASPECT_Y = "aspect_y";
	static final String EXTRA_ERROR = "error";

	private final Intent cropIntent = new Intent();

	public CropHelper(Uri source) {
		cropIntent.setData(source);
	}

	/** Where the cropped image is written. */
	public CropHelper output(Uri output) {
		// Must be set before start, because the crop screen writes to this Uri's path.
		cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		return this;
	}

	/** A square crop, as avatars are shown. */
	public CropHelper withDefaults() {
		cropIntent.putExtra(EXTRA_ASPECT_X, 1);
		cropIntent.putExtra(EXTRA_ASPECT_Y, 1);
		return this;
	}

	public void start(Activity activity) {
		cropIntent.setClass(activity, CropImageActivity.class);
		activity.startActivityForResult(cropIntent, REQUEST_CROP);
	}

	public static Uri getOutput(Intent result) {
		return result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
	}

	public static Throwable getError(Intent result) {
		return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
	}
}
