// Stand-in for ML Kit's Latin-script TextRecognizerOptions, written for this project: called members only.
package com.google.mlkit.vision.text.latin;

public class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();
}
