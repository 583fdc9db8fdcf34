/*
 * Computes MD5 digests as hex text, either of a string's UTF-8 bytes or of a file's contents read
 * in 4096-byte chunks. Both paths format the digest with HexDump.toHex.
 */
package com.jallenor.ok.view.chat;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class MD5 {
    public static String getStringMD5(String strInput) {
        byte[] bytes = null;
        // Null or whitespace-only input yields null; otherwise the untrimmed string is hashed, so
        // leading or trailing spaces change the result.
        if (strInput != null && strInput.trim().length() >= 1) {

            try {
                bytes = strInput.getBytes("UTF-8");
            } catch (UnsupportedEncodingException encodingException) {
                throw new RuntimeException(encodingException.getMessage(), encodingException);
            }

            return getMD5(bytes);
        } else {
            return null;
        }
    }

    public static String getMD5(byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return HexDump.toHex(digest.digest(bytes));
        } catch (Exception exception) {
            throw new RuntimeException(exception.getMessage(), exception);
        }
    }

    public static String getStreamMD5(String path) {
        MessageDigest digest = null;
        BufferedInputStream bi = null;
        byte[] buf = new byte[4096];
        int len = 0;
        String result = null;

        try {
            digest = MessageDigest.getInstance("MD5");
            bi = new BufferedInputStream(new FileInputStream(path));

            // read returns -1 at end of file, which ends the loop; each chunk is fed to the digest
            // only up to the count actually read.
            while ((len = bi.read(buf)) > 0) {
                digest.update(buf, 0, len);
            }

            bi.close();
            result = HexDump.toHex(digest.digest());
        } catch (Exception readException) {
            readException.printStackTrace();
        } finally {
            if (bi != null) {
                try {
                    bi.close();
                } catch (Exception closeException) {
                    closeException.printStackTrace();
                }
            }

        }

        return result;
    }
}
