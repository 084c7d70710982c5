package com.talvotix.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked picture's Uri into the path of a file holding it.
 */
public final class UriUtils {

    private UriUtils() {
    }

    /**
     * A file Uri gives its own path; any other Uri (the gallery's content Uri) is read through the
     * content resolver into a file in the app's cache, whose path is returned.
     */
    public static String getPath(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(context.getCacheDir(), "picked_image");
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot read " + uri);
            }
            FileUtils.copy(in, out);
        }
        return file.getAbsolutePath();
    }
}
