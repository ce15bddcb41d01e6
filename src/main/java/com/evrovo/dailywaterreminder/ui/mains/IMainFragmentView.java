/*
 * Callbacks a view implements to show a loaded list of water entries or a failure message.
 */
package com.evrovo.dailywaterreminder.ui.mains;

import com.evrovo.dailywaterreminder.data.database.WaterTypeEntry;

import java.util.List;

public interface IMainFragmentView {
    void showListWaterSucess(List<WaterTypeEntry> list);
    void showListWaterFail(String message);
}
