/*
 * Stand-in for ML Kit's InputImage, which is not served here: holds the bitmap handed to the
 * recogniser.
 */
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public final class InputImage {

    final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap);
    }
}
