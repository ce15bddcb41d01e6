/*
 * Callbacks reporting whether loading the water entry list succeeded, with the entries, or failed,
 * with a message.
 */
package com.evrovo.dailywaterreminder.ui.mains;

import com.evrovo.dailywaterreminder.data.database.WaterTypeEntry;

import java.util.List;

public interface IPreMainFragment {
    void onLoadListWaterSuccess(List<WaterTypeEntry> waterTypeEntries);
    void onLoadListWaterFail(String str);
}
