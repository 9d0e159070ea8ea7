/*
 * Encodes a string's bytes, taken in the given charset, as Base64 on one line with no line breaks.
 */
package com.ixralio.zhd.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Util {

    public static byte[] encode(String str, String charset) throws UnsupportedEncodingException {
        return Base64.encode(str.getBytes(charset), Base64.NO_WRAP);
    }
}
