/*
 * Declares the abstract getDao accessor, plus a public static volatile instance slot and a shared
 * static lock.
 */
package com.quadevex.languageselection.database;

import androidx.lifecycle.h1_2;
import androidx.room.c0_2;

import dao.LanguageDao;

public abstract class LanguageDatabase extends c0_2 {

    public static volatile LanguageDatabase instance;
    public static final h1_2 lock = new h1_2();


    public abstract LanguageDao getDao();

}
