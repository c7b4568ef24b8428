/*
 * Stand-in for ML Kit's TextRecognizer, which is not served here. The client that
 * TextRecognition gives writes the image as a PPM file, runs Debian's tesseract on it with the
 * simplified Chinese model in sparse text mode and returns what it reads, on a background thread,
 * as a Task.
 */
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public interface TextRecognizer {

    Task<Text> process(InputImage image);

    void close();
}

final class TesseractTextRecognizer implements TextRecognizer {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public Task<Text> process(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return Tasks.call(executor, () -> new Text(read(pixels, width, height)));
    }

    @Override
    public void close() {
        executor.shutdown();
    }

    private static String read(int[] pixels, int width, int height) throws Exception {
        File file = File.createTempFile("ocr", ".ppm");
        try {
            try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
                out.write(("P6\n" + width + " " + height + "\n255\n").getBytes(StandardCharsets.US_ASCII));
                for (int pixel : pixels) {
                    out.write(pixel >> 16);
                    out.write(pixel >> 8);
                    out.write(pixel);
                }
            }
            Process process = new ProcessBuilder("tesseract", file.getPath(), "stdout", "-l", "chi_sim", "--psm", "11")
                    .redirectError(ProcessBuilder.Redirect.DISCARD)
                    .start();
            String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new IOException("tesseract exited with " + process.exitValue());
            }
            return text.trim();
        } finally {
            file.delete();
        }
    }
}
