// Stand-in for google/cameraview's CameraView (a camera device view; the library is not served):
// while started, the preview is a solid colour for the chosen camera (blue front, green back), and
// takePicture delivers to the callbacks, on the main thread, the bytes of a JPEG of that colour.
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends View {
    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    private static final int PICTURE_WIDTH = 480;
    private static final int PICTURE_HEIGHT = 640;

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    private final List<Callback> callbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int facing = FACING_BACK;
    private boolean opened;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    private int previewColor() {
        return facing == FACING_FRONT ? Color.rgb(66, 133, 244) : Color.rgb(52, 168, 83);
    }

    public void start() {
        opened = true;
        setBackgroundColor(previewColor());
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onCameraOpened(this);
        }
    }

    public void stop() {
        if (opened) {
            opened = false;
            setBackgroundColor(Color.BLACK);
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onCameraClosed(this);
            }
        }
    }

    public void setFacing(int facing) {
        this.facing = facing;
        if (opened) {
            setBackgroundColor(previewColor());
        }
    }

    public int getFacing() {
        return facing;
    }

    /** Accepted: the stand-in's camera has nothing to focus. */
    public void setAutoFocus(boolean autoFocus) {
    }

    /** A callback added twice is called once. */
    public void addCallback(Callback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /** Does nothing while the camera is not started. */
    public void takePicture() {
        if (!opened) {
            return;
        }
        Bitmap picture = Bitmap.createBitmap(PICTURE_WIDTH, PICTURE_HEIGHT, Bitmap.Config.ARGB_8888);
        picture.eraseColor(previewColor());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        picture.recycle();
        final byte[] data = jpeg.toByteArray();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (Callback callback : new ArrayList<>(callbacks)) {
                    callback.onPictureTaken(CameraView.this, data);
                }
            }
        });
    }

    /** Writes a picture's bytes to the file at path. */
    public void saveImage(String path, byte[] data) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
        } catch (IOException e) {
            Log.e("CameraView", "could not save " + path, e);
        }
    }
}
