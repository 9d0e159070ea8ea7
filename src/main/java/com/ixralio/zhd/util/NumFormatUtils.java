/*
 * Parses a trimmed string as an int and returns 0 for null, non-numeric or out-of-range input.
 */
package com.ixralio.zhd.util;

public class NumFormatUtils {

    public static int stringToInt(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
