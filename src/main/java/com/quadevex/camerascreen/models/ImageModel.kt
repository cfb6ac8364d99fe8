package com.quadevex.camerascreen.models

import com.quadevex.camerascreen.language.LanguageModelCamera

/**
 * Despite the Code names, both languages are LanguageModelCamera values, not strings.
 */
data class ImageModel(
    val imageUri: String,
    val sourceLangCode: LanguageModelCamera,
    val targetLangCode: LanguageModelCamera
)
