/*
 * Each byte becomes two hex digits, high nibble first, so the result is always 32 characters. Both
 * exceptions are rethrown unchecked, since MD5 and UTF-8 are required on every Java platform.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The digest of the request sign and of passwords: MD5 of the UTF-8 bytes as lower-case hex.
 * Callers upper-case it.
 */
public class HashUtil {

    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xf removes the sign extension of negative bytes: byte -1 gives "f"
                // and "f", not a negative digit.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
