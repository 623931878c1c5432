/*
 * Decodes the intent's data Uri into a Bitmap in onCreate and keeps the output Uri from the
 * extras. The done button then cuts the image and saves the crop. Every failure, whether reading
 * or writing, goes through fail, which answers CropHelper.RESULT_ERROR with the exception and
 * closes the screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.fensarel.everyonelove.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen that CropHelper starts: shows the image; "完成" writes its centre part in the
 * asked aspect (the whole image without one) to the output Uri as a JPEG, "取消" gives it up.
 */
public class CropImageActivity extends Activity implements View.OnClickListener {

	private Bitmap source;
	private Uri output;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crop__activity_crop);
		findViewById(R.id.btn_done).setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
		output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try {
			// openInputStream throws FileNotFoundException, an IOException, when the Uri cannot be
			// opened.
			InputStream in = getContentResolver().openInputStream(getIntent().getData());
			try {
				source = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			fail(e);
			return;
		}
		// decodeStream returns null for data that is not a readable image.
		if (source == null) {
			fail(new IOException("无法读取图片"));
			return;
		}
		((ImageView) findViewById(R.id.crop_image)).setImageBitmap(source);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_cancel) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		// Missing extras read as 0, which skips the aspect step and keeps the whole image.
		int aspectX = getIntent().getIntExtra(CropHelper.EXTRA_ASPECT_X, 0);
		int aspectY = getIntent().getIntExtra(CropHelper.EXTRA_ASPECT_Y, 0);
		int width = source.getWidth();
		int height = source.getHeight();
		if (aspectX > 0 && aspectY > 0) {
			// the largest centred part with the asked aspect
			if (width * aspectY > height * aspectX) {
				// For example, 400x300 with aspect 1:1: since 400 > 300, width becomes 300, and
				// the cut starts at x = 50, y = 0.
				width = height * aspectX / aspectY;
			} else {
				height = width * aspectY / aspectX;
			}
		}
		Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
				(source.getHeight() - height) / 2, width, height);
		try {
			// the output is a file Uri (CropHelper.output)
			OutputStream out = new FileOutputStream(output.getPath());
			try {
				cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			fail(e);
			return;
		}
		// RESULT_OK carries the output Uri back for CropHelper.getOutput to read.
		setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
		finish();
	}

	private void fail(Exception e) {
		setResult(CropHelper.RESULT_ERROR, new Intent().putExtra(CropHelper.EXTRA_ERROR, e));
		finish();
	}
}
