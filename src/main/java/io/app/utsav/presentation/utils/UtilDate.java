package io.app.utsav.presentation.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Turns the server's UTC time stamps into local display text.
 */
public class UtilDate {

    /**
     * The server's time stamps: ISO-8601 in UTC.
     */
    public static final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /**
     * Reads a UTC value in one pattern and writes it in local time in another; "" when unreadable.
     */
    public static String convert(String utcValue, String fromPattern, String toPattern) {
        try {
            // Parsing uses Locale.US so month names and markers read the same whatever the device
            // language.
            SimpleDateFormat in = new SimpleDateFormat(fromPattern, Locale.US);
            // The 'Z' is a quoted literal and is not read as a zone, so UTC has to be set here.
            in.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The output uses the device's default zone and locale. A value at 14:00 UTC shows as
            // 07:30 PM at UTC+5:30.
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(in.parse(utcValue));
        } catch (Exception e) {
            // Any failure, a null or malformed value included, gives "".
            return "";
        }
    }

    /**
     * Expiry date, e.g. "05 Mar 2024".
     */
    public static String getExpDate(String isoDate) {
        return convert(isoDate, ISO_FORMAT, "dd MMM yyyy");
    }

    /**
     * Date and time, e.g. "05 Mar 2024, 07:30 PM".
     */
    public static String getISODate(String isoDate) {
        return convert(isoDate, ISO_FORMAT, "dd MMM yyyy, hh:mm a");
    }
}
