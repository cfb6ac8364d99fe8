// Stand-in for ML Kit's TextRecognition, written for this project: called members only.
// ML Kit's recogniser cannot run on the JVM, so this one writes the image as PNG and hands it to
// Debian's tesseract-ocr (`tesseract FILE stdout`, English data); its trimmed output is the Text.
// It runs when process() is called; the task's listeners are posted to the main looper. A
// tesseract that cannot run or fails makes the task fail.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        // Recognition here runs on the calling thread and blocks until tesseract exits, whereas ML
        // Kit runs it in the background and returns the task at once.
        return image -> {
            try {
                return Tasks.forResult(new Text(tesseract(image.getBitmapInternal())));
            } catch (IOException | InterruptedException e) {
                return Tasks.forException(e);
            }
        };
    }

    private static String tesseract(Bitmap bitmap) throws IOException, InterruptedException {
        File png = File.createTempFile("ocr", ".png");
        try {
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process process = new ProcessBuilder("tesseract", png.getPath(), "stdout")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String output;
            try (InputStream in = process.getInputStream()) {
                output = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            if (process.waitFor() != 0) {
                throw new IOException("tesseract failed");
            }
            return output.trim();
        } finally {
            png.delete();
        }
    }
}
