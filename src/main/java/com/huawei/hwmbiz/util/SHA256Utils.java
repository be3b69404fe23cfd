/*
 * Computes a SHA-256 digest of a file's contents and renders it as lowercase hex. getSHA256
 * streams the file through MessageDigest, then hands the 32-byte result to bytesToHex, giving 64
 * characters.
 */
package com.huawei.hwmbiz.util;

import com.huawei.hwmlogger.HCLog;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA256Utils {

    public static final String TAG = SHA256Utils.class.getSimpleName();

    public static String getSHA256(String str) {
        MessageDigest messageDigest;
        byte[] size = new byte[1024];
        String hex;

        // The argument is a file path; an unreadable file or missing algorithm makes the method
        // log the error and return an empty string.
        try (InputStream fleInputStream = new FileInputStream(str)) {
            messageDigest = MessageDigest.getInstance("SHA-256");
            int count;
            // Reads in 1024-byte chunks until read returns -1 at end of stream.
            while ((count = fleInputStream.read(size)) != -1) {
                if (count > 0) {
                    messageDigest.update(size, 0, count);
                }
            }
            byte[] hash = messageDigest.digest();
            hex = bytesToHex(hash);
        } catch (NoSuchAlgorithmException | IOException e) {
            hex = "";
            HCLog.e(TAG,e.toString());
        }
        return hex;
    }

    public static String bytesToHex(byte[] hash) {
        StringBuilder hexString = new StringBuilder(2 * hash.length);
        for (int i = 0; i < hash.length; i++) {
            // Masking with 0xff turns a negative byte into 0..255, for example -5 becomes 251,
            // rendered as "fb".
            String hex = Integer.toHexString(0xff & hash[i]);
            // Single-digit values get a leading zero, so byte 10 becomes "0a" and every byte
            // yields two characters.
            if (hex.length() == 1) {
                hexString.append('0');
            }
            hexString.append(hex);
        }
        return hexString.toString();
    }
}
