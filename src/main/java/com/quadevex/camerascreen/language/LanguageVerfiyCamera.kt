/*
 * Reads a bundled JSON asset of language records and turns them into LanguageModelCamera objects.
 * Each public method rereads and reparses the asset through readJsonFile on every call, with no
 * caching, then either builds the whole list or scans in array order for the first record matching
 * a name or code. Lookups that find nothing fall back to a LanguageModelCamera.
 */
package com.quadevex.camerascreen.language

import android.content.Context
import java.io.IOException
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Utility class for language verification and handling
 */
class LanguageVerfiyCamera {

    /**
     * Opens the asset, reads it whole, and returns the array under the all_languages key. Only
     * IOException is caught; a malformed file or a missing all_languages key throws to the caller.
     */
    private fun readJsonFile(context: Context): JSONArray {
        try {
            val inputStream = context.assets.open("data_ocr.json")
            val jsonString = inputStream.bufferedReader().use { it.readText() }
            val jsonObject = JSONObject(jsonString)
            return jsonObject.getJSONArray("all_languages")
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached only after a read failure; an empty array makes every caller's loop run zero
        // times.
        return JSONArray()
    }

    /**
     * Builds one model per JSON record, keeping the asset's order. A non-empty asset yields one
     * more item than it has records: with 3 records the list has 4 items, and items 0 and 1 are
     * equal. An empty asset gives an empty list.
     */
    fun getLanguagesModel(context: Context): ArrayList<LanguageModelCamera> {
        val languageList = ArrayList<LanguageModelCamera>()
        val json = readJsonFile(context)

        for (i in 0 until json.length()) {
            // Throws ClassCastException if an entry is not an object, and getString throws if any
            // of the eight keys is missing.
            val jsonlang = json.get(i) as JSONObject

            // The first entry is added an extra time at the head of the list
            if (i == 0) {
                languageList.add(
                    LanguageModelCamera(
                        langName = jsonlang.getString("lang_name"),
                        langFlag = jsonlang.getString("lang_flag"),
                        langCode = jsonlang.getString("lang_code"),
                        voiceCode = jsonlang.getString("voice_code"),
                        isVoice = jsonlang.getString("is_voice"),
                        isSpeech = jsonlang.getString("is_speech"),
                        isOcrSupported = jsonlang.getString("is_ocr_supported"),
                        ocrLangScript = jsonlang.getString("ocr_lang_script")
                    )
                )
            }

            languageList.add(
                if (i == json.length() - 1) {
                    LanguageModelCamera(
                        langName = jsonlang.getString("lang_name"),
                        langFlag = jsonlang.getString("lang_flag"),
                        langCode = jsonlang.getString("lang_code"),
                        voiceCode = jsonlang.getString("voice_code"),
                        isVoice = jsonlang.getString("is_voice"),
                        isSpeech = jsonlang.getString("is_speech"),
                        isOcrSupported = jsonlang.getString("is_ocr_supported"),
                        ocrLangScript = jsonlang.getString("ocr_lang_script")
                    )
                } else {
                    LanguageModelCamera(
                        langName = jsonlang.getString("lang_name"),
                        langFlag = jsonlang.getString("lang_flag"),
                        langCode = jsonlang.getString("lang_code"),
                        voiceCode = jsonlang.getString("voice_code"),
                        isVoice = jsonlang.getString("is_voice"),
                        isSpeech = jsonlang.getString("is_speech"),
                        isOcrSupported = jsonlang.getString("is_ocr_supported"),
                        ocrLangScript = jsonlang.getString("ocr_lang_script")
                    )
                }
            )
        }

        return languageList
    }

    /**
     * Finds a language by its display name. The comparison ignores case, so "english" matches
     * "English".
     */
    fun getSingleLanguagesModel(context: Context, lang: String?): LanguageModelCamera {
        // A null name returns the default model, with Auto Detect as its name and auto as its
        // code.
        if (lang == null) return LanguageModelCamera()

        val json = readJsonFile(context)
        for (i in 0 until json.length()) {
            val jsonlang = json.get(i) as JSONObject
            // Both sides are lowercased with Locale.ROOT, so the device locale cannot change the
            // result. A Turkish locale, for example, would otherwise lowercase "I" to a dotless i.
            if (lang.lowercase(Locale.ROOT) == jsonlang.getString("lang_name").lowercase(Locale.ROOT)) {
                return LanguageModelCamera(
                    langName = jsonlang.getString("lang_name"),
                    langFlag = jsonlang.getString("lang_flag"),
                    langCode = jsonlang.getString("lang_code"),
                    voiceCode = jsonlang.getString("voice_code"),
                    isVoice = jsonlang.getString("is_voice"),
                    isSpeech = jsonlang.getString("is_speech"),
                    isOcrSupported = jsonlang.getString("is_ocr_supported"),
                    ocrLangScript = jsonlang.getString("ocr_lang_script")
                )
            }
        }
        // Also returns the default model when no name matches, so callers cannot tell a miss from
        // a null input.
        return LanguageModelCamera()
    }

    /**
     * Matches the code exactly, with case mattering, against either lang_code or voice_code. The
     * first record in array order that matches wins.
     */
    fun verifyLangByCode(context: Context, code: String): LanguageModelCamera {
        val json = readJsonFile(context)

        for (i in 0 until json.length()) {
            val jsonlang = json.get(i) as JSONObject
            val langCode = jsonlang.getString("lang_code")
            val voiceCode = jsonlang.getString("voice_code")

            if (langCode == code || voiceCode == code) {
                return LanguageModelCamera(
                    langName = jsonlang.getString("lang_name"),
                    langFlag = jsonlang.getString("lang_flag"),
                    langCode = jsonlang.getString("lang_code"),
                    voiceCode = jsonlang.getString("voice_code"),
                    isVoice = jsonlang.getString("is_voice"),
                    isSpeech = jsonlang.getString("is_speech"),
                    isOcrSupported = jsonlang.getString("is_ocr_supported"),
                    ocrLangScript = jsonlang.getString("ocr_lang_script")
                )
            }
        }

        // A miss here returns a model whose eight fields are all empty strings, not the defaults
        // used by getSingleLanguagesModel.
        return LanguageModelCamera("", "", "", "", "", "", "", "")
    }
}
