/*
 * Binds one AdsModel to the insert statement that AdsInterface_Impl.insert runs, filling nine
 * placeholders from its id, two nullable strings and six flags.
 */
package com.quadevex.mainadsmodule.data.database.DAO;

import androidx.annotation.NonNull;
import androidx.room.f_2;
import androidx.room.y_2;

import com.quadevex.mainadsmodule.data.database.DataEntity.AdsModel;

import kj.j_2;

import t2.i_2;

class AdsInterface_Impl$1 extends f_2 {
    final AdsInterface_Impl outer;

    public AdsInterface_Impl$1(AdsInterface_Impl impl, y_2 database) {
        super(database);
        this.outer = impl;
        j_2.f(database, "database");
    }

    /**
     * Placeholder numbers follow the column list in createQuery, so both must change together;
     * each flag is written as 1 or 0.
     */
    public void bind(@NonNull i_2 statement, AdsModel adsModel) {
        statement.y(1, (long) adsModel.getId());
        if (adsModel.getAdName() == null) {
            statement.M(2);
        } else {
            statement.s(2, adsModel.getAdName());
        }
        if (adsModel.getJson_ad_ids() == null) {
            statement.M(3);
        } else {
            statement.s(3, adsModel.getJson_ad_ids());
        }
        statement.y(4, (long) (adsModel.isEnable() ? 1 : 0));
        statement.y(5, (long) (adsModel.isIs_mediation() ? 1 : 0));
        statement.y(6, (long) (adsModel.isEnable_fan() ? 1 : 0));
        statement.y(7, (long) (adsModel.isEnable_admob() ? 1 : 0));
        statement.y(8, (long) (adsModel.isEnable_mintegral() ? 1 : 0));
        statement.y(9, (long) (adsModel.isIs_reload() ? 1 : 0));
    }

    @Override
    public void bind(@NonNull i_2 statement, Object obj) {
        bind(statement, (AdsModel) obj);
    }

    @Override
    @NonNull
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a model with id 0 is inserted with no
        // explicit id; OR ABORT makes a conflicting row fail the statement.
        return "INSERT OR ABORT INTO `AdsModel` (`id`,`AdName`,`json_ad_ids`,`enable`,`is_mediation`,`enable_fan`,`enable_admob`,`enable_mintegral`,`is_reload`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }
}
