/*
 * Tracks the path of one photo file and shows it in an ImageView. createImageFile makes an empty,
 * uniquely named JPEG under the app's external pictures folder and remembers its path. showImage
 * later loads that path, or a newly given one, through ImageLoader. The image view must be set
 * before showImage is called.
 */
package com.talvotix.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class PhotoHelper {

    public ImageView imageView;

    private String photoPath = "";

    private Activity activity;

    public PhotoHelper(Activity activity) {
        this.activity = activity;
    }

    public final PhotoHelper setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public final PhotoHelper setImageView(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    public final String getPhotoPath() {
        return this.photoPath;
    }

    public final void showImage(String photoPath) {
        // An empty argument keeps the stored path, so showImage("") shows the file last made by
        // createImageFile.
        if (!TextUtils.isEmpty(photoPath)) {
            this.photoPath = photoPath;
        }
        ImageLoader.HELPER.loadFile(this.activity, this.photoPath, this.imageView);
    }

    @SuppressLint({"SimpleDateFormat"})
    public final File createImageFile(Activity activity) throws IOException {
        // createTempFile inserts random digits between prefix and suffix, giving a name like
        // JPEG_<timestamp>_<digits>.jpg. With a null activity the directory is null, and the
        // system temp folder is used instead.
        File file = File.createTempFile("JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_", ".jpg", activity != null ? activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : null);
        this.photoPath = file.getAbsolutePath();
        return file;
    }
}
