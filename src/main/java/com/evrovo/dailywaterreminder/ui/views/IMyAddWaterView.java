/*
 * Callbacks a presenter uses to give a view either the list of water types or an error message.
 */
package com.evrovo.dailywaterreminder.ui.views;

import com.evrovo.dailywaterreminder.data.database.WaterTypeEntry;

import java.util.List;

public interface IMyAddWaterView {

    void showListWaterTypeSucess(List<WaterTypeEntry> listWaterType);

    void showListWaterTypeFail(String error);
}
