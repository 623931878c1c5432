/*
 * Draws a spinner arc and animates it by scheduling itself as a Runnable every FRAME ms while
 * running. start() stamps the start time, run() redraws and reschedules, and draw() derives the
 * angle from the time since start, so the picture depends only on the clock, not on how many
 * frames ran. The Builder's flags are read live from the builder itself, not copied.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * Indeterminate progress for the app's ProgressBars: a three-quarter arc that turns round the
 * centre of its bounds, one turn per DURATION, eased by the builder's interpolator.
 */
public class LoadingDrawable extends Drawable implements Animatable, Runnable {

	private static final long DURATION = 1000;
	private static final long FRAME = 16;

	private final Builder options;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private long startTime;
	private boolean running;

	LoadingDrawable(Builder options) {
		this.options = options;
		paint.setStyle(Paint.Style.STROKE);
		// The stroke is 3 dp converted to pixels, so its thickness holds across screen densities.
		paint.setStrokeWidth(ScreenUtils.dpToPx(options.context, 3));
		paint.setColor(Color.rgb(0xF0, 0x5B, 0x5B));
		paint.setStrokeCap(options.round ? Paint.Cap.ROUND : Paint.Cap.BUTT);
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		oval.set(bounds);
		if (options.circular) {
			float half = Math.min(bounds.width(), bounds.height()) / 2f;
			oval.set(bounds.exactCenterX() - half, bounds.exactCenterY() - half,
					bounds.exactCenterX() + half, bounds.exactCenterY() + half);
		}
		// Pulled in by half the stroke, since a stroke is centred on its path; without it the
		// outer edge would be clipped at the bounds.
		float inset = paint.getStrokeWidth() / 2;
		oval.inset(inset, inset);

		// When stopped, elapsed is 0, so the arc rests at its start: with the linear default,
		// angle 0, running clockwise from the top round to the left side.
		long elapsed = running ? SystemClock.uptimeMillis() - startTime : 0;
		// Example with the linear interpolator: 250 ms in gives 0.25 of a turn, angle 90, so the
		// arc starts at 0 degrees, the three o'clock point.
		float angle = 360 * options.interpolator.getInterpolation(
				(elapsed % DURATION) / (float) DURATION);
		// Mirror mode turns every other round the other way.
		boolean backwards = options.reversed ^ (options.mirrorMode && (elapsed / DURATION) % 2 == 1);
		canvas.drawArc(oval, (backwards ? -angle : angle) - 90, 270, false, paint);
	}

	@Override
	public void start() {
		if (running || !options.animated) {
			return;
		}
		running = true;
		startTime = SystemClock.uptimeMillis();
		scheduleSelf(this, startTime + FRAME);
	}

	@Override
	public void stop() {
		running = false;
		unscheduleSelf(this);
		// Redraws once more so the arc returns to its resting position.
		invalidateSelf();
	}

	@Override
	public boolean isRunning() {
		return running;
	}

	/** One frame: redraw, then go on while running (a non-looping one stops after one turn). */
	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		// Once a non-looping spinner passes one full DURATION it stops, and stop() redraws it at
		// rest.
		if (!options.looping && now - startTime >= DURATION) {
			stop();
			return;
		}
		invalidateSelf();
		if (running) {
			scheduleSelf(this, now + FRAME);
		}
	}

	@Override
	public boolean setVisible(boolean visible, boolean restart) {
		boolean changed = super.setVisible(visible, restart);
		if (!visible) {
			stop();
		} else if (options.autoStart && (changed || restart)) {
			start();
		}
		return changed;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
		invalidateSelf();
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
		invalidateSelf();
	}

	@Override
	public int getOpacity() {
		// Translucent, since the arc leaves most of its bounds uncovered.
		return PixelFormat.TRANSLUCENT;
	}

	public static class Builder {
		final Context context;
		Interpolator interpolator = new LinearInterpolator();
		boolean reversed;
		boolean mirrorMode;
		boolean autoStart = true;
		boolean looping = true;
		boolean animated = true;
		boolean circular = true;
		boolean round = true;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setInterpolator(Interpolator interpolator) {
			this.interpolator = interpolator;
			return this;
		}

		/** Turns anticlockwise. */
		public Builder setReversed(boolean reversed) {
			this.reversed = reversed;
			return this;
		}

		public Builder setMirrorMode(boolean mirrorMode) {
			this.mirrorMode = mirrorMode;
			return this;
		}

		/** Starts by itself when it becomes visible, not only on start(). */
		public Builder setAutoStart(boolean autoStart) {
			this.autoStart = autoStart;
			return this;
		}

		public Builder setLooping(boolean looping) {
			this.looping = looping;
			return this;
		}

		/** When false the arc stands still. */
		public Builder setAnimated(boolean animated) {
			this.animated = animated;
			return this;
		}

		/** When false the arc follows the bounds as an oval instead of the centred circle. */
		public Builder setCircular(boolean circular) {
			this.circular = circular;
			return this;
		}

		/** Round ends on the arc. */
		public Builder setRound(boolean round) {
			this.round = round;
			return this;
		}

		public LoadingDrawable build() {
			return new LoadingDrawable(this);
		}
	}
}
