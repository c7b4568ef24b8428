/*
 * Stand-in for ML Kit's TextRecognition, which is not served here: gives the tesseract-backed
 * recogniser.
 */
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;

public final class TextRecognition {

    private TextRecognition() {
    }

    public static TextRecognizer getClient(ChineseTextRecognizerOptions options) {
        return new TesseractTextRecognizer();
    }
}
