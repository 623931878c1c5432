/*
 * Drives three NumberPicker wheels found in the given view. The constructor fixes years from 1900
 * to the current year and months from 1 to 12, and a shared listener re-bounds the day wheel
 * whenever the year or month turns. setDate fills the wheels from a Calendar-style date, and
 * getBirthday reads them back as text; for example, year 1990, month 3 and day 7 give 1990-03-07.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.NumberPicker;

import com.fensarel.everyonelove.R;

import java.util.Calendar;

/**
 * The birthday picker inside the tools_timepicker view: year, month and day wheels, read back as a
 * "yyyy-MM-dd" birthday.
 */
public class BirthdayPicker {

	/** Colour of the wheels' text; set before setDate. */
	public int pickerColor;

	private final NumberPicker yearPicker;
	private final NumberPicker monthPicker;
	private final NumberPicker dayPicker;

	public BirthdayPicker(View pickerView) {
		yearPicker = (NumberPicker) pickerView.findViewById(R.id.year);
		monthPicker = (NumberPicker) pickerView.findViewById(R.id.month);
		dayPicker = (NumberPicker) pickerView.findViewById(R.id.day);
		yearPicker.setMinValue(1900);
		yearPicker.setMaxValue(Calendar.getInstance().get(Calendar.YEAR));
		monthPicker.setMinValue(1);
		monthPicker.setMaxValue(12);
		dayPicker.setMinValue(1);
		NumberPicker.OnValueChangeListener daysFollow = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				updateDays();
			}
		};
		yearPicker.setOnValueChangedListener(daysFollow);
		monthPicker.setOnValueChangedListener(daysFollow);
	}

	/**
	 * month is zero-based, as Calendar.MONTH gives it.
	 */
	public void setDate(int year, int month, int day) {
		// A colour of 0 means none was set; NumberPicker.setTextColor exists only from API 29 (Q),
		// so older devices keep the default colour.
		if (pickerColor != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			yearPicker.setTextColor(pickerColor);
			monthPicker.setTextColor(pickerColor);
			dayPicker.setTextColor(pickerColor);
		}
		// Year and month are set before the day bound is recomputed, so a day such as 31 is
		// checked against the right month; the day wheel clamps any value outside its range to the
		// nearest bound.
		yearPicker.setValue(year);
		monthPicker.setValue(month + 1);
		updateDays();
		dayPicker.setValue(day);
	}

	public String getBirthday() {
		return String.format("%04d-%02d-%02d", yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
	}

	/** The day wheel ends at the last day of the chosen month. */
	private void updateDays() {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		// clear() drops the current time, so only the year, the month and day 1 are set; February
		// then gives an actual maximum of 29 in a leap year and 28 otherwise.
		calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
		dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
	}
}
