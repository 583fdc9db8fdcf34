/*
 * Hashes the text's UTF-8 bytes with MD5 and hex-encodes the 16-byte digest.
 */
package com.imooc.lib_network.okhttp.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * describe：加密工具
 */
public class EntryUtils {

    /**
     * MD5, 32 lower-case hex digits.
     */
    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Negative bytes format as unsigned and the zero pad keeps one digit as two, so
                // 0xFF gives ff and 0x05 gives 05, 32 digits in all.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }
}
