/*
 * Loads the day's water entries from the database and hands the outcome to the fragment's view.
 * loadListWater builds a day key from the current clock and queries entries for that key on the
 * calling thread. A non-empty list goes to the success callback and anything else goes to the fail
 * callback, and each callback only forwards to the view.
 */
package com.evrovo.dailywaterreminder.ui.mains;

import android.content.Context;

import com.evrovo.dailywaterreminder.data.database.DrinkWatterDatabase;
import com.evrovo.dailywaterreminder.data.database.WaterTypeEntry;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class PreMainFragment implements IPreMainFragment {

    /**
     * Produces an eight-digit year-month-day key in the default time zone, which is the form the
     * DAO lookups take.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * The instance is captured at construction and set to the current time on each load, so
     * "today" follows the clock past midnight.
     */
    private Calendar calendar = Calendar.getInstance();


    private IMainFragmentView view;

    private Context context;
    private DrinkWatterDatabase db;

    public PreMainFragment(DrinkWatterDatabase db, Context context, IMainFragmentView view) {
        this.db = db;
        this.context = context;
        this.view = view;
    }

    public void loadListWater() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        String date = simpleDateFormat.format(calendar.getTime());

        db.waterTypeDao().getWaterTypeEntryByDay(date);
        List<WaterTypeEntry> listWaterEntry = db.waterTypeDao().getAllDataWaterEntryByDay(date);
        // A null result and an empty list are treated the same and both show the fixed prompt.
        if (listWaterEntry != null && listWaterEntry.size() != 0) {
            onLoadListWaterSuccess(listWaterEntry);
        } else
            onLoadListWaterFail("Please add water");
    }

    @Override
    public void onLoadListWaterSuccess(List<WaterTypeEntry> waterEntryList) {
        view.showListWaterSucess(waterEntryList);
    }

    @Override
    public void onLoadListWaterFail(String message) {
        view.showListWaterFail(message);
    }
}
