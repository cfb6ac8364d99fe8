/*
 * Implements LanguageDatabase over a single table, language_table. It builds the open helper
 * around an OpenHelperDelegate, names that table to the object from createInvalidationTracker, can
 * delete every row, and hands out one lazily created LanguageDao; the DAO needs no type converters
 * and there are no auto-migrations.
 */
package com.quadevex.languageselection.database;

import androidx.annotation.NonNull;
import androidx.lifecycle.h1_2;
import androidx.room.d_2;
import androidx.room.g0_2;
import androidx.room.p_2;

import dao.LanguageDao;

import delegates.OpenHelperDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k2.b_2;
import k2.g_2;

import l2.c_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LanguageDatabase_Impl extends LanguageDatabase {
  public volatile LanguageDao _languageDao;

  // Accessors for the open-helper delegate, which lives in another package.
  public static List getCallbacksList(LanguageDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacks(LanguageDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void setDatabase(LanguageDatabase_Impl impl, c_2 database) {
    impl.mDatabase = database;
  }

  public static List getCallbacksView(LanguageDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public final g_2 createOpenHelper(@NonNull d_2 configuration) {
    // The delegate gets this instance so it can reach the callbacks and database field through the
    // static accessors above.
    final g0_2 _openCallback = new g0_2(configuration, new OpenHelperDelegate(this, 1, 2),
        "8c2d05f50ff264583ff7de46bad989db", "b187e0d47a6c50aa17b9da89c8cbdd3b");
    final k2.d_2 _sqliteConfig = h1_2.h(configuration.a);
    _sqliteConfig.b = configuration.b;
    _sqliteConfig.c = _openCallback;
    return configuration.c.create(_sqliteConfig.a());
  }

  @NonNull
  @Override
  public final p_2 createInvalidationTracker() {
    // Only language_table is tracked, with the shadow-table and view maps both empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new p_2(this, _shadowTablesMap, _viewTables, "language_table");
  }

  @Override
  public final void clearAllTables() {
    super.assertNotMainThread();
    final b_2 _db = super.getOpenHelper().y();
    try {
      super.beginTransaction();
      _db.H("DELETE FROM `language_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.g0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.l0()) {
        _db.H("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public final Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LanguageDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public final List getAutoMigrations(
      @NonNull Map autoMigrationSpecsMap) {
    // A fresh empty list on every call, whatever specs are passed in.
    return new ArrayList<>();
  }

  @Override
  @NonNull
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final LanguageDao getDao() {
    // The volatile field lets this unlocked read see a fully built DAO; the check repeated under
    // the lock ensures two threads arriving together still create only one LanguageDao.
    if (_languageDao != null) {
      return _languageDao;
    } else {
      synchronized(this) {
        if(_languageDao == null) {
          _languageDao = new LanguageDao(this);
        }
        return _languageDao;
      }
    }
  }
}
