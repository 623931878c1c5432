/*
 * Static regex checks for mobile numbers, passwords and postal codes; each regex must match the
 * whole string.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validators {

  public static boolean isMobileNumber(String mobile) {
    // Null, a wrong length or a first digit other than 1 fail early. The regex then needs a second
    // digit from 3 to 8, so "13812345678" passes and "12812345678" fails.
    if (mobile == null || mobile.length() != 11 || !mobile.substring(0, 1).equals("1")) {
      return false;
    } else {
      Pattern pattern = Pattern.compile("^1[3-8]\\d{9}$");
      Matcher m = pattern.matcher(mobile);
      return m.matches();
    }
  }

  /**
   * 密码必须为包含字母加数字6-16位字符
   */
  public static boolean isValidPassword(String pwd) {
    // The lookaheads reject all-digit and all-letter input, so "abc123" passes and "abcdef" fails.
    // A null pwd makes matcher throw NullPointerException.
    String str = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
    Pattern p = Pattern.compile(str);
    Matcher m = p.matcher(pwd);
    return m.matches();
  }

  /**
   * 邮编验证
   */
  public static boolean isPostalCode(String postalCode) {
    // Exactly six digits are required, e.g. "100080"; null fails.
    if (postalCode == null || postalCode.length() != 6) {
      return false;
    }
    StringBuilder pattern = new StringBuilder();
    pattern.append("^[0-9]\\d{5}$");
    Matcher matcher = Pattern.compile(pattern.toString()).matcher(postalCode);
    return matcher.matches();
  }
}
