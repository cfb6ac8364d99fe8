/*
 * Reads and writes AdsModel rows in the adsmodel table for the AdsInterface contract. The
 * constructor builds three reusable helpers around one shared database object: the insertion
 * adapter from AdsInterface_Impl$1, the deletion adapter from AdsInterface_Impl$2, and a prepared
 * statement that clears the table. Writes run inside a transaction that is marked successful only
 * after the statement finishes. The three queries each build a statement, read a cursor into
 * AdsModel objects and release both in finally blocks.
 */
package com.quadevex.mainadsmodule.data.database.DAO;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.c0_2;
import androidx.room.e_2;
import androidx.room.f_2;
import androidx.room.g0_2;
import androidx.room.y_2;

import com.quadevex.mainadsmodule.data.database.DataEntity.AdsModel;

import fb.d6_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.poi.hssf.model.a_2;

import t2.i_2;

import xg.j_2;

public final class AdsInterface_Impl implements AdsInterface {
    /**
     * Shared by every method here and passed to all three helpers, so they all act on the same
     * database.
     */
    private final y_2 __db;

    private final f_2 __insertionAdapterOfAdsModel;

    private final e_2 __deletionAdapterOfAdsModel;

    /**
     * Created once and reused: deleteAll takes a statement from it and must give it back after
     * each call.
     */
    private final g0_2 __preparedStmtOfDeleteAll;

    public AdsInterface_Impl(@NonNull final y_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfAdsModel = new AdsInterface_Impl$1(this, __db);
        this.__deletionAdapterOfAdsModel = new AdsInterface_Impl$2(this, __db);
        // Anonymous subclass whose only change is the SQL text; with no WHERE clause it removes
        // every row of adsmodel.
        this.__preparedStmtOfDeleteAll = new g0_2(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM adsmodel";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list; none of the column reads below go through a converter class.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final AdsModel data) {
        __db.assertNotSuspendingTransaction();
        // The steps run as begin, mark successful, then end in finally. If the insert throws, the
        // transaction ends without being marked and the write is not kept; a conflicting row fails
        // the insert because of the OR ABORT clause in its SQL.
        __db.beginTransaction();
        try {
            __insertionAdapterOfAdsModel.insert(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final AdsModel data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter's SQL matches on id only, so a model whose other fields differ from the
            // stored row still deletes that row, and an id that matches no row changes nothing.
            __deletionAdapterOfAdsModel.handle(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is taken before the transaction begins and handed back in the outer
        // finally, so it is released even when beginning, running or ending the transaction
        // throws.
        final i_2 _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.i();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public AdsModel findByName(final String name) {
        // In SQLite, LIKE compares ASCII letters without regard to case, and % or _ inside name
        // act as wildcards; LIMIT 1 keeps at most one row, and when several rows match, the query
        // does not fix which one is returned.
        final String _sql = "SELECT * FROM adsmodel WHERE AdName  LIKE ? LIMIT 1";
        final c0_2 _statement = c0_2.e(1, _sql);
        if (name == null) {
            _statement.M(1);
        } else {
            _statement.s(1, name);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = j_2.v(__db, _statement);
        try {
            // Each column position is found by name once, before any row is read, so the reads
            // below do not depend on the column order that SELECT * yields.
            final int _cursorIndexOfId = if_.a_2.d(_cursor, "id");
            final int _cursorIndexOfAdName = if_.a_2.d(_cursor, "AdName");
            final int _cursorIndexOfJsonAdIds = if_.a_2.d(_cursor, "json_ad_ids");
            final int _cursorIndexOfEnable = if_.a_2.d(_cursor, "enable");
            final int _cursorIndexOfIsMediation = if_.a_2.d(_cursor, "is_mediation");
            final int _cursorIndexOfEnableFan = if_.a_2.d(_cursor, "enable_fan");
            final int _cursorIndexOfEnableAdmob = if_.a_2.d(_cursor, "enable_admob");
            final int _cursorIndexOfEnableMintegral = if_.a_2.d(_cursor, "enable_mintegral");
            final int _cursorIndexOfIsReload = if_.a_2.d(_cursor, "is_reload");
            final AdsModel _result;
            // Only the first row is mapped; with no row the method returns null rather than an
            // empty model, so callers must check for null.
            if (_cursor.moveToFirst()) {
                _result = new AdsModel();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfAdName)) {
                    _result.setAdName(null);
                } else {
                    _result.setAdName(_cursor.getString(_cursorIndexOfAdName));
                }
                if (_cursor.isNull(_cursorIndexOfJsonAdIds)) {
                    _result.setJson_ad_ids(null);
                } else {
                    _result.setJson_ad_ids(_cursor.getString(_cursorIndexOfJsonAdIds));
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEnable);
                // Flags are stored as integers and any nonzero value reads as true: 1 gives true,
                // 0 gives false, and a stored 2 would also give true.
                _result.setEnable(_tmp != 0);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsMediation);
                _result.setIs_mediation(_tmp_1 != 0);
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfEnableFan);
                _result.setEnable_fan(_tmp_2 != 0);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfEnableAdmob);
                _result.setEnable_admob(_tmp_3 != 0);
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfEnableMintegral);
                _result.setEnable_mintegral(_tmp_4 != 0);
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsReload);
                _result.setIs_reload(_tmp_5 != 0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and then calling f() on the statement both happen in finally, so
            // they run whether mapping returns a model, returns null or throws.
            _cursor.close();
            _statement.f();
        }
    }

    @Override
    public List<AdsModel> loadAllByIds(final List<Integer> userIds) {
        final StringBuilder _stringBuilder = a_2.o("SELECT * FROM adsmodel WHERE id IN (");
        // A null list counts as one argument. For null, _inputSize is 1 and a single position is
        // bound; for a list of three ids it is 3, and the loop binds positions 1, 2 and 3.
        final int _inputSize = (userIds == null) ? 1 : userIds.size();
        d6_2.a(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The same _inputSize goes to d6_2.a and to c0_2.e, so keep both in step with the binding
        // loop, which fills positions 1 to _inputSize.
        final c0_2 _statement = c0_2.e(_inputSize, _sql);
        int _argIndex = 1;
        if (userIds == null) {
            _statement.M(_argIndex);
        } else {
            for (Integer item : userIds) {
                // A null element keeps its slot and _argIndex still advances, so later ids stay
                // aligned with their placeholders.
                if (item == null) {
                    _statement.M(_argIndex);
                } else {
                    _statement.y(_argIndex, item.intValue());
                }
                _argIndex++;
            }
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = j_2.v(__db, _statement);
        try {
            final int _cursorIndexOfId = if_.a_2.d(_cursor, "id");
            final int _cursorIndexOfAdName = if_.a_2.d(_cursor, "AdName");
            final int _cursorIndexOfJsonAdIds = if_.a_2.d(_cursor, "json_ad_ids");
            final int _cursorIndexOfEnable = if_.a_2.d(_cursor, "enable");
            final int _cursorIndexOfIsMediation = if_.a_2.d(_cursor, "is_mediation");
            final int _cursorIndexOfEnableFan = if_.a_2.d(_cursor, "enable_fan");
            final int _cursorIndexOfEnableAdmob = if_.a_2.d(_cursor, "enable_admob");
            final int _cursorIndexOfEnableMintegral = if_.a_2.d(_cursor, "enable_mintegral");
            final int _cursorIndexOfIsReload = if_.a_2.d(_cursor, "is_reload");
            // The list is sized from the cursor's row count so it need not grow. An id with no row
            // adds nothing, a duplicate id returns its row only once, and the result is empty, not
            // null, when nothing matches. Row order follows the query, not the order of userIds.
            final List<AdsModel> _result = new ArrayList<AdsModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AdsModel _item;
                _item = new AdsModel();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfAdName)) {
                    _item.setAdName(null);
                } else {
                    _item.setAdName(_cursor.getString(_cursorIndexOfAdName));
                }
                if (_cursor.isNull(_cursorIndexOfJsonAdIds)) {
                    _item.setJson_ad_ids(null);
                } else {
                    _item.setJson_ad_ids(_cursor.getString(_cursorIndexOfJsonAdIds));
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEnable);
                _item.setEnable(_tmp != 0);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsMediation);
                _item.setIs_mediation(_tmp_1 != 0);
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfEnableFan);
                _item.setEnable_fan(_tmp_2 != 0);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfEnableAdmob);
                _item.setEnable_admob(_tmp_3 != 0);
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfEnableMintegral);
                _item.setEnable_mintegral(_tmp_4 != 0);
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsReload);
                _item.setIs_reload(_tmp_5 != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.f();
        }
    }

    @Override
    public List<AdsModel> getAll() {
        final String _sql = "SELECT * FROM adsmodel";
        // The 0 passed here matches the SQL having no placeholders, and nothing is bound before
        // reading.
        final c0_2 _statement = c0_2.e(0, _sql);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = j_2.v(__db, _statement);
        try {
            final int _cursorIndexOfId = if_.a_2.d(_cursor, "id");
            final int _cursorIndexOfAdName = if_.a_2.d(_cursor, "AdName");
            final int _cursorIndexOfJsonAdIds = if_.a_2.d(_cursor, "json_ad_ids");
            final int _cursorIndexOfEnable = if_.a_2.d(_cursor, "enable");
            final int _cursorIndexOfIsMediation = if_.a_2.d(_cursor, "is_mediation");
            final int _cursorIndexOfEnableFan = if_.a_2.d(_cursor, "enable_fan");
            final int _cursorIndexOfEnableAdmob = if_.a_2.d(_cursor, "enable_admob");
            final int _cursorIndexOfEnableMintegral = if_.a_2.d(_cursor, "enable_mintegral");
            final int _cursorIndexOfIsReload = if_.a_2.d(_cursor, "is_reload");
            // Rows map exactly as in loadAllByIds; a table with no rows gives an empty list, never
            // null.
            final List<AdsModel> _result = new ArrayList<AdsModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AdsModel _item;
                _item = new AdsModel();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfAdName)) {
                    _item.setAdName(null);
                } else {
                    _item.setAdName(_cursor.getString(_cursorIndexOfAdName));
                }
                if (_cursor.isNull(_cursorIndexOfJsonAdIds)) {
                    _item.setJson_ad_ids(null);
                } else {
                    _item.setJson_ad_ids(_cursor.getString(_cursorIndexOfJsonAdIds));
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEnable);
                _item.setEnable(_tmp != 0);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsMediation);
                _item.setIs_mediation(_tmp_1 != 0);
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfEnableFan);
                _item.setEnable_fan(_tmp_2 != 0);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfEnableAdmob);
                _item.setEnable_admob(_tmp_3 != 0);
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfEnableMintegral);
                _item.setEnable_mintegral(_tmp_4 != 0);
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsReload);
                _item.setIs_reload(_tmp_5 != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.f();
        }
    }
}
