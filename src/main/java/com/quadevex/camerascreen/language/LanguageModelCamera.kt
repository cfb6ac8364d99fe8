package com.quadevex.camerascreen.language

import java.io.Serializable

/**
 * Model class for language data
 */
data class LanguageModelCamera(
    var langName: String = "Auto Detect",
    var langFlag: String = "autodetect",
    var langCode: String = "auto",
    var voiceCode: String = "null",
    var isVoice: String = "false",
    var isSpeech: String = "true",
    var isOcrSupported: String = "false",
    var ocrLangScript: String = "Latin"
) : Serializable
