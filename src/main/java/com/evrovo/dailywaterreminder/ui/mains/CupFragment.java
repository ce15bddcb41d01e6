/*
 * Fills a wave progress view with the percentage of today's intake goal that has been reached,
 * capped at 100. It redraws the view when water is added or the fragment resumes. onCreateView
 * binds the views, opens the database and loads the first profile, and onViewCreated and resetCup
 * then read those, so onCreateView must run first. The goal is stored as a number and a unit
 * separated by a space, and the current amount is what Util.getSumHealthyorNotHealthy returns with
 * true for today's entries.
 */
package com.evrovo.dailywaterreminder.ui.mains;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.fanrunqi.waveprogress.WaveProgressView;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.data.database.DrinkWatterDatabase;
import com.evrovo.dailywaterreminder.data.database.ProfileEntry;
import com.evrovo.dailywaterreminder.data.database.SumWaterInDayEntry;
import com.evrovo.dailywaterreminder.data.database.WaterTypeEntry;
import com.evrovo.dailywaterreminder.utilities.MessageEvent;
import com.evrovo.dailywaterreminder.utilities.Util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CupFragment extends Fragment {

    @BindView(R.id.cup_cup_cup)
    WaveProgressView waveProgressView;
    Unbinder unbinder;

    private View view;
    /**
     * Formats with no fraction digits, and the result is parsed back into an int for the progress
     * value.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0");
    /**
     * Builds the day key for today's queries: a four-digit year, then a two-digit month and day,
     * with no separators.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    private String unit;
    private ProfileEntry profileEntry;
    private DrinkWatterDatabase db;

    private SumWaterInDayEntry sumWaterInDayEntry;

    @BindString(R.string.ml)
    String ml;

    public CupFragment() {
    }

    public static CupFragment newInstance(){
        return new CupFragment();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here and unregistering in onDetach lets onEvent receive messages for as long
        // as the fragment is attached.
        EventBus.getDefault().register(this);
    }

    /**
     * With no thread mode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        // Any message other than "ADD_WATER" or "ADD_WATER_NEW" is ignored.
        if (event.getMessage().equals("ADD_WATER") || event.getMessage().equals("ADD_WATER_NEW")) {
            resetCup();
        }
    }



    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cup, container, false);
        // Sets waveProgressView and ml through CupFragment_ViewBinding; the returned unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        db = DrinkWatterDatabase.getInstance(getContext());
        // Only the first stored profile is used, so at least one must exist or get(0) throws.
        profileEntry = db.profileDao().getProfiles().get(0);
        sumWaterInDayEntry = db.waterTypeDao().getSumWaterInToDay(dateFormat.format(System.currentTimeMillis()));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        waveProgressView.setWaveColor("#ffffff");
        waveProgressView.setMaxProgress(100);
        waveProgressView.setText("#ffffff", 30);


        // The goal reads as a number, a space and a unit: index 1 is the unit and index 0 the
        // number, so a goal without a space throws here.
        unit = profileEntry.getIntakeGoal().split(" ")[1];
        List<WaterTypeEntry> list = db.waterTypeDao().getWaterTypeEntryByDay(dateFormat.format(System.currentTimeMillis()));
        int sumhealthyWater = Util.getSumHealthyorNotHealthy(list, true);

        // The unit is compared with the ml string resource, and any other unit takes the else
        // branch, which multiplies the goal by 30.
        if (unit.equals(ml)) {
            // Integer division: a sum of 1500 with a goal of 2000 gives 150000 / 2000 = 75, while
            // a sum of 2500 gives 125, which is capped to 100.
            if (Integer.parseInt(decimalFormat.format((sumhealthyWater * 100) / Integer.parseInt(this.profileEntry.getIntakeGoal().split(" ")[0]))) >= 100)
                waveProgressView.setCurrent(100, " ");
            else {
                waveProgressView.setCurrent(Integer.parseInt(decimalFormat.format((sumhealthyWater * 100) / Integer.parseInt(this.profileEntry.getIntakeGoal().split(" ")[0]))), " ");
            }


        } else {
            // Example: a goal of 68 becomes 68 * 30 = 2040, so a sum of 1020 gives 102000 / 2040 =
            // 50.
            if (Integer.parseInt(decimalFormat.format((sumhealthyWater * 100) / (Integer.parseInt(this.profileEntry.getIntakeGoal().split(" ")[0]) * 30))) >= 100)
                waveProgressView.setCurrent(100, " ");
            else {
                waveProgressView.setCurrent(Integer.parseInt(decimalFormat.format((sumhealthyWater * 100) / (Integer.parseInt(this.profileEntry.getIntakeGoal().split(" ")[0]) * 30))), " ");

            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every resume, so entries added while the fragment was paused show up.
        resetCup();
    }

    private void resetCup(){
        // Reloads the profile each time, so a changed goal or unit is picked up before the
        // percentage is computed.
        profileEntry = db.profileDao().getProfiles().get(0);
        List<WaterTypeEntry> list = db.waterTypeDao().getWaterTypeEntryByDay(dateFormat.format(System.currentTimeMillis()));
        int sumhealthyWater = Util.getSumHealthyorNotHealthy(list, true);
        Util.getSumHealthyorNotHealthy(list, false);
        sumWaterInDayEntry = db.waterTypeDao().getSumWaterInToDay(dateFormat.format(System.currentTimeMillis()));
        unit = profileEntry.getIntakeGoal().split(" ")[1];
        waveProgressView.setWaveColor("#ffffff");
        waveProgressView.setMaxProgress(100);
        waveProgressView.setText("#ffffff", 30);
        if (unit.equals(ml)) {
            if (Integer.parseInt(decimalFormat.format((sumhealthyWater * 100) / Integer.parseInt(this.profileEntry.getIntakeGoal().split(" ")[0]))) >= 100)
                waveProgressView.setCurrent(100, " ");
            else {
                waveProgressView.setCurrent(Integer.parseInt(decimalFormat.format((sumhealthyWater * 100) / Integer.parseInt(this.profileEntry.getIntakeGoal().split(" ")[0]))), " ");
            }


        } else {
            if (Integer.parseInt(decimalFormat.format((sumhealthyWater * 100) / (Integer.parseInt(this.profileEntry.getIntakeGoal().split(" ")[0]) * 30))) >= 100)
                waveProgressView.setCurrent(100, " ");
            else {
                waveProgressView.setCurrent(Integer.parseInt(decimalFormat.format((sumhealthyWater * 100) / (Integer.parseInt(this.profileEntry.getIntakeGoal().split(" ")[0]) * 30))), " ");

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears waveProgressView; a second call to unbind throws IllegalStateException.
        unbinder.unbind();
    }
}
