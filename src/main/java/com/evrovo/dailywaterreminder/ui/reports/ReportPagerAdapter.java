/*
 * Supplies the reports pager with a new fragment for each tab from that page's newInstance
 * factory. The page count is fixed at three.
 */
package com.evrovo.dailywaterreminder.ui.reports;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evrovo.dailywaterreminder.ui.reports.day.DayFragment;
import com.evrovo.dailywaterreminder.ui.reports.month.MonthFragment;
import com.evrovo.dailywaterreminder.ui.reports.week.WeekFragment;

/**
 * The report pages in tab order: 0 day, 1 week, 2 month.
 */
public class ReportPagerAdapter extends FragmentPagerAdapter {

    public ReportPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 1 and 2 are matched. Position 0 and any other value fall through to the
        // day page, so getItem never returns null.
        switch (position) {
            case 1:
                return WeekFragment.newInstance();
            case 2:
                return MonthFragment.newInstance();
            default:
                return DayFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
