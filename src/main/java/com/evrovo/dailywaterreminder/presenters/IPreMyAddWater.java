/*
 * Result callbacks for loading drink types: the list on success, a message on failure.
 */
package com.evrovo.dailywaterreminder.presenters;

import com.evrovo.dailywaterreminder.data.database.WaterTypeEntry;

import java.util.List;

public interface IPreMyAddWater {

    void onLoadListWaterTypeSuccess(List<WaterTypeEntry> data);

    void onLoadListWaterTypeFail(String message);
}
