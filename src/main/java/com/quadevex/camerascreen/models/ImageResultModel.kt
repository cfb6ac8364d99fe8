/*
 * Serializable result holding editable text plus its source and target language codes.
 */
package com.quadevex.camerascreen.models

import java.io.Serializable

data class ImageResultModel(
    var content: String,
    val sourcLangCode: String,
    val targetLangCode: String
) : Serializable
