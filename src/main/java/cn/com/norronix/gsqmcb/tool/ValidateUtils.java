package cn.com.norronix.gsqmcb.tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Input checks of the forms.
 */
public class ValidateUtils {
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";
    private static final Pattern ID_PATTERN = Pattern.compile("\\d{17}[\\dX]");
    private static final Pattern MOBILE_PATTERN = Pattern.compile("1[3-9]\\d{9}");
    /**
     * Punctuation that has no place in a name.
     */
    private static final Pattern ILLEGAL_CHAR_PATTERN = Pattern.compile("[`~!@#$^&*()=|{}':;,\\[\\]<>/?\\\\\"+_]");

    /**
     * Non-null, with a length from min to max.
     */
    public static boolean isValidateString(String s, int min, int max) {
        return s != null && s.length() >= min && s.length() <= max;
    }

    /**
     * An 18-character mainland ID number: 17 digits and a digit or X, a real birth date in
     * characters 7-14, and the ISO 7064 MOD 11-2 check character.
     */
    public static boolean isIDNumber(String s) {
        if (s == null || !ID_PATTERN.matcher(s).matches()) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            format.parse(s.substring(6, 14));
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (s.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK_CODES.charAt(sum % 11) == s.charAt(17);
    }

    /**
     * A mainland mobile number: 11 digits starting 13 to 19.
     */
    public static boolean isMobileNO(String s) {
        return s != null && MOBILE_PATTERN.matcher(s).matches();
    }

    public static boolean hasIllegalChar(String s) {
        return s != null && ILLEGAL_CHAR_PATTERN.matcher(s).find();
    }
}
