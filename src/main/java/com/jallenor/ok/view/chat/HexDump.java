/*
 * Turns bytes into lowercase hex text, two characters per byte.
 */
package com.jallenor.ok.view.chat;

/**
 * Bytes as lower-case hex text, two digits a byte.
 */
public class HexDump {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask undoes sign extension: byte -1 (0xFF) shifted right by 4 is still -1, and &
            // 0x0F gives 15, so the byte becomes "ff".
            out[i * 2] = DIGITS[(bytes[i] >> 4) & 0x0F];
            out[i * 2 + 1] = DIGITS[bytes[i] & 0x0F];
        }
        return new String(out);
    }
}
