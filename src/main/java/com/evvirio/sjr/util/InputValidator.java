package com.evvirio.sjr.util;

import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * 输入校验. Text fields are trimmed before they are checked.
 */
public class InputValidator {
    // 手机号: 11 digits, 1 then 3-9 (CN mobile)
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    // 用户名: 4-16 letters, digits or underscores, starting with a letter
    private static final Pattern USERNAME = Pattern.compile("[A-Za-z]\\w{3,15}");
    // 密码: 6-16 letters and digits, with at least one of each
    private static final Pattern STRONG_PASSWORD = Pattern.compile("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}");
    // 邮箱: name@domain.tld
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[A-Za-z\\d-]+(\\.[A-Za-z\\d-]+)*\\.[A-Za-z]{2,}");
    // 金额: a plain decimal, zero or more (no sign, no exponent)
    private static final Pattern NUMERIC = Pattern.compile("\\d+(\\.\\d+)?");

    /**
     * null, or only spaces.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isBlank(TextView view) {
        return isEmpty(view.getText().toString());
    }

    /**
     * An empty payload: blank, or an empty JSON array/object ("[]", "{}").
     */
    public static boolean isBlankOrBracket(String s) {
        return isEmpty(s) || s.trim().matches("\\[\\s*\\]|\\{\\s*\\}");
    }

    public static boolean isNumeric(TextView view) {
        return NUMERIC.matcher(view.getText().toString().trim()).matches();
    }

    public static boolean isPhoneNumber(TextView view) {
        return isPhoneNumberText(view.getText().toString());
    }

    public static boolean isPhoneNumberText(String s) {
        return s != null && PHONE.matcher(s.trim()).matches();
    }

    public static boolean isEmail(TextView view) {
        return EMAIL.matcher(view.getText().toString().trim()).matches();
    }

    public static boolean isStrongPassword(String s) {
        return s != null && STRONG_PASSWORD.matcher(s).matches();
    }

    public static boolean isValidUsername(String s) {
        return s != null && USERNAME.matcher(s).matches();
    }
}
