/*
 * Builds a fixed, in-memory list of eight drink types and hands it to the view by calling its own
 * success callback. No storage is read while loading. The presenter keeps the view and the context
 * for its whole life, and uses the context only to look up localized drink names.
 */
package com.evrovo.dailywaterreminder.presenters;

import android.content.Context;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.data.database.DrinkWatterDatabase;
import com.evrovo.dailywaterreminder.data.database.WaterTypeEntry;
import com.evrovo.dailywaterreminder.ui.views.IMyAddWaterView;

import java.util.ArrayList;
import java.util.List;

public class PreMyAddWater implements IPreMyAddWater {
    private IMyAddWaterView view;
    private DrinkWatterDatabase db;
    private Context context;

    public PreMyAddWater(IMyAddWaterView view, DrinkWatterDatabase db, Context context) {
        this.view = view;
        this.db = db;
        this.context = context;
    }

    /**
     * Each entry has size 0, a numeric image code string, a localized name and a healthy flag.
     * Date, day and week keep their defaults. The view receives the entries in the order they are
     * added here.
     */
    public void loadListWaterType() {
        List<WaterTypeEntry> listWater = new ArrayList<>();
        listWater.add(new WaterTypeEntry(0, "2131165447", context.getResources().getString(R.string.water), true));

        listWater.add(new WaterTypeEntry(0, "2131165400", context.getResources().getString(R.string.coffee), false));
        listWater.add(new WaterTypeEntry(0, "2131165443", context.getResources().getString(R.string.tea), true));
        listWater.add(new WaterTypeEntry(0, "2131165415", context.getResources().getString(R.string.milk), true));
        listWater.add(new WaterTypeEntry(0, "2131165412", context.getResources().getString(R.string.juice), true));
        listWater.add(new WaterTypeEntry(0, "2131165451", context.getResources().getString(R.string.yogurt), true));
        listWater.add(new WaterTypeEntry(0, "2131165376", context.getResources().getString(R.string.beer), false));
        listWater.add(new WaterTypeEntry(0, "2131165450", context.getResources().getString(R.string.write), false));
        // Nothing in this loading can fail, so it goes straight to the success callback. The fail
        // callback runs only when something calls it directly.
        onLoadListWaterTypeSuccess(listWater);
    }

    @Override
    public void onLoadListWaterTypeSuccess(List<WaterTypeEntry> data) {
        view.showListWaterTypeSucess(data);
    }

    @Override
    public void onLoadListWaterTypeFail(String message) {
        view.showListWaterTypeFail(message);
    }
}
