/*
 * Reads a whole asset into a string. It copies the bytes in 8 KB chunks and decodes them as UTF-8
 * only at the end, so multi-byte characters split across chunks still decode.
 */
package com.brilanex.chinese.csix.e;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetReader {

    /** The asset's text as UTF-8, or null when it can't be read. */
    public static String readAssetFile(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing asset lands here too, since opening it throws an IOException, so callers
            // must handle null.
            e.printStackTrace();
            return null;
        }
    }
}
