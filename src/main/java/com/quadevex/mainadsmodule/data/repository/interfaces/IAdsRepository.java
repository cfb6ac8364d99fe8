/*
 * The read-only view of the ads configuration that callers use: lookup by name, the global switch
 * and the default reload interval.
 */
package com.quadevex.mainadsmodule.data.repository.interfaces;

import com.quadevex.mainadsmodule.data.model.AdsDataItem;

public interface IAdsRepository {
    AdsDataItem getDataByName(String name);

    boolean isAllAdsEnabled();

    int getDefaultDuration();
}
