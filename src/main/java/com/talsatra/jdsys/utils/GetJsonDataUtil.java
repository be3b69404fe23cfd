/*
 * Reads a whole asset file into memory and decodes it as UTF-8. Read failures are logged and
 * turned into an empty string, not thrown.
 */
package com.talsatra.jdsys.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a JSON file from the app's assets.
 */
public class GetJsonDataUtil {
    /** The asset's text as UTF-8; "" when it cannot be read. */
    public String getJson(Context context, String fileName) {
        // try-with-resources closes the asset stream on success and failure alike.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Reads until read returns -1 at end of stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // Decodes only after all bytes are collected, so a multi-byte character split across
            // two 8192-byte chunks stays intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Callers cannot tell an unreadable file from an empty one, since both return "".
            Logger.e("GetJsonDataUtil", "cannot read " + fileName + ": " + e.getMessage());
            return "";
        }
    }
}
