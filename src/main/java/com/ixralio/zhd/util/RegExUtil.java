/*
 * Checks phone numbers and passwords against fixed patterns and masks phone numbers for display.
 * Empty or null input never passes either check.
 */
package com.ixralio.zhd.util;

import android.text.TextUtils;

/**
 * 正则校验
 */

public class RegExUtil {

    /**
     * Eleven digits, starting with 1 and with a second digit from 3 to 9.
     */
    private static final String REGEX_PHONE = "^1[3-9]\\d{9}$";
    /**
     * 密码为6-16位字母或数字
     */
    private static final String REGEX_PWD = "^[A-Za-z0-9]{6,16}$";

    public static boolean isPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches(REGEX_PHONE);
    }

    public static boolean isPWD(String pwd) {
        return !TextUtils.isEmpty(pwd) && pwd.matches(REGEX_PWD);
    }

    /**
     * 隐藏手机号中间4位
     */
    public static String changePhone(String phone) {
        // Only 11-character strings are masked, so 13812345678 becomes 138****5678. Anything else,
        // including null, is returned as is.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
