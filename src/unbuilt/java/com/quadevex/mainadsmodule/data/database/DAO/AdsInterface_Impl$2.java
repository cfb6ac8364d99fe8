/*
 * Binds only the id of an AdsModel to the delete statement that AdsInterface_Impl.delete runs, so
 * the row removed is matched by id alone and the other fields of the passed model are ignored.
 */
package com.quadevex.mainadsmodule.data.database.DAO;

import androidx.annotation.NonNull;
import androidx.room.e_2;
import androidx.room.y_2;

import com.quadevex.mainadsmodule.data.database.DataEntity.AdsModel;

import kj.j_2;

import t2.i_2;

class AdsInterface_Impl$2 extends e_2 {
    final AdsInterface_Impl outer;

    public AdsInterface_Impl$2(AdsInterface_Impl impl, y_2 database) {
        super(database);
        this.outer = impl;
        j_2.f(database, "database");
    }

    public void bind(@NonNull i_2 statement, AdsModel adsModel) {
        statement.y(1, (long) adsModel.getId());
    }

    @Override
    public void bind(@NonNull i_2 statement, Object obj) {
        bind(statement, (AdsModel) obj);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM `AdsModel` WHERE `id` = ?";
    }
}
