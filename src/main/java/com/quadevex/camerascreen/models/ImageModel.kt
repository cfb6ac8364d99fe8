package com.quadevex.camerascreen.models

import com.quadevex.camerascreen.language.LanguageModelCamera

/**
 * The image the crop screen shows, with the languages it translates from and to.
 */
data class ImageModel(
    val imageUri: String,
    val sourceLanguage: LanguageModelCamera,
    val targetLanguage: LanguageModelCamera
)
