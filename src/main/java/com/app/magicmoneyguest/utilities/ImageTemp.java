package com.app.magicmoneyguest.utilities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.app.magicmoneyguest.BuildConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets a photo from the camera app or the gallery as a local image file and hands its path to the
 * caller. The activity forwards its onActivityResult for request codes 1001-1003 to
 * onActivityResult here.
 */
public class ImageTemp {

    public static final int REQUEST_TAKE_PICTURE = 1001;
    public static final int REQUEST_CHOOSE_PICTURE = 1002;
    /**
     * The document picker, when no gallery app answers the pick.
     */
    public static final int REQUEST_CHOOSE_DOCUMENT = 1003;

    public interface OnImageSelected {
        void onImageSelected(String imagePath);
    }

    private static OnImageSelected onImageSelected = null;
    private static String takenImagePath = null;

    /**
     * The camera app writes the photo into the app's pictures folder through the FileProvider.
     */
    public static void takePicture(Activity activity, OnImageSelected listener) {
        onImageSelected = listener;
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), newImageName());
        takenImagePath = file.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(activity, BuildConfig.APPLICATION_ID + ".provider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_TAKE_PICTURE);
    }

    public static void choosePicture(Activity activity, OnImageSelected listener) {
        onImageSelected = listener;
        try {
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    REQUEST_CHOOSE_PICTURE);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(intent, REQUEST_CHOOSE_DOCUMENT);
        }
    }

    /**
     * Hands on the taken photo's path, or the path of a copy of the picked image in the cache
     * folder (a picked image is a content Uri, with no file of the app's own).
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || onImageSelected == null) {
            return;
        }
        if (requestCode == REQUEST_TAKE_PICTURE) {
            onImageSelected.onImageSelected(takenImagePath);
        } else if ((requestCode == REQUEST_CHOOSE_PICTURE || requestCode == REQUEST_CHOOSE_DOCUMENT)
                && data != null && data.getData() != null) {
            File file = new File(activity.getCacheDir(), newImageName());
            try (InputStream inputStream = activity.getContentResolver().openInputStream(data.getData());
                 OutputStream outputStream = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            onImageSelected.onImageSelected(file.getAbsolutePath());
        }
    }

    private static String newImageName() {
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }
}
