/*
 * Stand-in for ML Kit's Chinese recogniser options, which are not served here: nothing to set.
 */
package com.google.mlkit.vision.text.chinese;

public final class ChineseTextRecognizerOptions {

    public static final class Builder {
        public ChineseTextRecognizerOptions build() {
            return new ChineseTextRecognizerOptions();
        }
    }
}
