/*
 * Serializable dictionary entry: a word, its origin, and a replaceable list.
 */
package com.quadevex.dictionaryscreen.model

import java.io.Serializable
import java.util.ArrayList

import l4.c_2

data class DictionaryModel(
    val word: String,
    val origin: String,
    var list: ArrayList<c_2>
):Serializable
