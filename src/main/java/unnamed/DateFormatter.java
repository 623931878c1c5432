/*
 * Every public method goes through parse, which reads a string in one pattern strictly. reformat
 * tries the server patterns in turn and writes the first match in the screen's pattern. Formatting
 * always uses Locale.CHINA, so device settings do not change the digits or the layout.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns the backend's date strings ("yyyy-MM-dd HH:mm:ss", with a T or without the time) into
 * the text the screens show. A string it cannot read is shown as it came.
 */
public class DateFormatter {
    private static final String[] SERVER_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /** The day, yyyy-MM-dd. */
    public static String formatDate(String date) {
        return reformat(date, "yyyy-MM-dd");
    }

    /** Day and minute, yyyy-MM-dd HH:mm. */
    public static String formatTime(String date) {
        return reformat(date, "yyyy-MM-dd HH:mm");
    }

    /** Day and second, yyyy-MM-dd HH:mm:ss. */
    public static String formatDateTime(String date) {
        return reformat(date, "yyyy-MM-dd HH:mm:ss");
    }

    /** Today, yyyy-MM-dd. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** Whether the whole text is a date in the pattern. */
    public static boolean isValid(String date, String pattern) {
        return date != null && parse(date, pattern) != null;
    }

    private static String reformat(String date, String pattern) {
        if (date == null) {
            return "";
        }
        for (String serverPattern : SERVER_PATTERNS) {
            Date parsed = parse(date, serverPattern);
            if (parsed != null) {
                return new SimpleDateFormat(pattern, Locale.CHINA).format(parsed);
            }
        }
        // When no pattern matches, the input is returned untrimmed.
        return date;
    }

    /**
     * Strict parsing plus the round trip accepts only text that the pattern prints exactly. A
     * one-digit month parses but prints back with two digits, and text after a complete date
     * parses only as a prefix, so both are refused. Surrounding spaces are trimmed first.
     */
    private static Date parse(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            Date parsed = format.parse(date.trim());
            return format.format(parsed).equals(date.trim()) ? parsed : null;
        } catch (ParseException e) {
            return null;
        }
    }
}
