/*
 * Static helpers for the water-tracking screens. They total drink sizes from WaterTypeEntry lists,
 * turn percentages and per-drink totals into string-resource ids for reports, and supply fixed
 * weight-suggestion and reminder-message lists. showNoticeAddUnhealthyWater is the one method that
 * reads the database: it takes the first profile's goal and today's entries, then posts a
 * MessageEvent level string on the default EventBus instead of returning a value. getCountLimit
 * and getContentNoHealthyReport compare against the same Constant limits, so they agree on when a
 * drink counts as over its limit.
 */
package com.evrovo.dailywaterreminder.utilities;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.data.database.DrinkWatterDatabase;
import com.evrovo.dailywaterreminder.data.database.ProfileEntry;
import com.evrovo.dailywaterreminder.data.database.WaterTypeEntry;
import com.evrovo.dailywaterreminder.ui.intro.model.Weight;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Util {

    /**
     * Builds a new list with ten fixed Weight entries on every call. Each entry pairs two integers
     * with a numeric string; the last pair is 85 and 90, while the others differ by 4.
     */
    public static List<Weight> getListWeightSuggested() {
        List<Weight> weights = new ArrayList<>();
        weights.add(new Weight(40, 44, "960"));
        weights.add(new Weight(45, 49, "1080"));
        weights.add(new Weight(50, 54, "1200"));
        weights.add(new Weight(55, 59, "1320"));
        weights.add(new Weight(60, 64, "1440"));
        weights.add(new Weight(65, 69, "1560"));
        weights.add(new Weight(70, 74, "1680"));
        weights.add(new Weight(75, 79, "1920"));
        weights.add(new Weight(80, 84, "2040"));
        weights.add(new Weight(85, 90, "2160"));
        return weights;
    }

    /**
     * With healthy true this returns the healthy total, otherwise the unhealthy total. An empty list
     * gives 0.
     */
    public static int getSumHealthyorNotHealthy(List<WaterTypeEntry> list, boolean healthy) {
        int sumNotHealthy = 0;
        int sumHealthy = 0;
        // Both totals are built in one pass, and the flag only chooses which one is returned.
        // Sizes are added as plain ints with no unit conversion.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isHealthyWater()) {
                sumHealthy += list.get(i).getSize();
            } else {
                sumNotHealthy += list.get(i).getSize();

            }
        }
        if (healthy)
            return sumHealthy;
        else
            return sumNotHealthy;
    }

    /**
     * Disables the view at once and posts a task that re-enables it 1000 ms later, so taps in that
     * second are ignored. new Handler() binds to the calling thread's Looper, so this must be
     * called from the main thread or another looper thread.
     */
    public static void removeDoubleClick(final View view) {
        view.setEnabled(false);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 1000);
    }

    /**
     * Adds the sizes of unhealthy entries whose name exactly equals the given name, so healthy
     * entries with the same name are skipped. Example: unhealthy entries of 200 and 150 plus a
     * healthy one of 300, all with the same name, give 350.
     */
    public static int getSumUnHealthyWaterByName(String name, List<WaterTypeEntry> list) {
        int sum = 0;
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isHealthyWater() && list.get(i).getName().equals(name)) {
                sum += list.get(i).getSize();
            }
        }
        return sum;
    }

    /**
     * Gives the same result as getSumHealthyorNotHealthy(list, true).
     */
    public static int getSumHealthyWater(List<WaterTypeEntry> list) {
        int sum = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isHealthyWater()) {
                sum += list.get(i).getSize();
            }
        }
        return sum;
    }

    /**
     * Decides whether adding a coffee, beer or R.string.write entry should raise a notice, and
     * posts it as a MessageEvent; other drink names post nothing. A profile must exist, since
     * get(0) throws on an empty list. Its intake goal must be a number and a unit separated by a
     * space, such as "2000 ml"; otherwise the split or the parse throws.
     */
    public static void showNoticeAddUnhealthyWater(DrinkWatterDatabase db, WaterTypeEntry newWaterTypeEntry, Context context) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        List<ProfileEntry> profileEntries = db.profileDao().getProfiles();
        ProfileEntry profileEntry = profileEntries.get(0);
        String unitIntake = null;
        // Index 1 of the split is the unit. Only "ml" selects the millilitre branch; every other
        // unit takes the divide-by-30 branch.
        unitIntake = profileEntry.getIntakeGoal().split(" ")[1];
        int intakeGoal = 0;
        // Today's entries are looked up by the current time formatted as yyyyMMdd in the default
        // time zone, so the day boundary follows device local time.
        List<WaterTypeEntry> list = db.waterTypeDao().getWaterTypeEntryByDay(sdf.format(System.currentTimeMillis()));
        int sumUnhealthy = 0;
        int coffeeSumMl = 0;
        int beerSumMl = 0;
        int wineSumMl = 0;
        // One pass yields the unhealthy total and the per-drink totals. A drink is matched by
        // exact equality with the current resource string for its name.
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isHealthyWater())
                sumUnhealthy += list.get(i).getSize();
            if (list.get(i).getName().equals(context.getResources().getString(R.string.coffee)))
                coffeeSumMl += list.get(i).getSize();
            if (list.get(i).getName().equals(context.getResources().getString(R.string.beer)))
                beerSumMl += list.get(i).getSize();
            if (list.get(i).getName().equals(context.getResources().getString(R.string.write)))
                wineSumMl += list.get(i).getSize();
        }

        if (newWaterTypeEntry.getName().equals(context.getResources().getString(R.string.coffee))
                || newWaterTypeEntry.getName().equals(context.getResources().getString(R.string.beer))
                || newWaterTypeEntry.getName().equals(context.getResources().getString(R.string.write))
                ) {
            if (unitIntake.equals("ml")) {
                intakeGoal = Integer.parseInt(profileEntry.getIntakeGoal().split(" ")[0]);
                // Level 3 takes priority: once unhealthy drinks exceed half the goal, no per-drink
                // check runs. Example: goal "2000 ml" with 1100 ml unhealthy gives 1100 > 1000, so
                // level 3; with 900 ml the drink limits decide.
                if (sumUnhealthy <= intakeGoal / 2) {
                    if (newWaterTypeEntry.getName().equals(context.getResources().getString(R.string.coffee))) {
                        // A total strictly between MIN and MAX posts level 1, a total at or above
                        // MAX posts level 2, and a total at or below MIN posts nothing.
                        if (coffeeSumMl > Constant.COFFEE_MIN && coffeeSumMl < Constant.COFFEE_MAX) {
                            EventBus.getDefault().post(new MessageEvent("add_unhealthy_water_level_1"));
                        } else if (coffeeSumMl >= Constant.COFFEE_MAX) {
                            EventBus.getDefault().post(new MessageEvent("add_unhealthy_water_level_2"));

                        }
                    }
                    if (newWaterTypeEntry.getName().equals(context.getResources().getString(R.string.beer))) {
                        if (beerSumMl > Constant.BEER_MIN && beerSumMl < Constant.BEER_MAX) {
                            EventBus.getDefault().post(new MessageEvent("add_unhealthy_water_level_1"));

                        } else if (beerSumMl >= Constant.BEER_MAX) {
                            EventBus.getDefault().post(new MessageEvent("add_unhealthy_water_level_2"));

                        }
                    }
                    if (newWaterTypeEntry.getName().equals(context.getResources().getString(R.string.write))) {
                        if (wineSumMl > Constant.WINE_MIN && wineSumMl < Constant.WINE_MAX) {
                            EventBus.getDefault().post(new MessageEvent("add_unhealthy_water_level_1"));

                        } else if (wineSumMl >= Constant.WINE_MAX) {
                            EventBus.getDefault().post(new MessageEvent("add_unhealthy_water_level_2"));

                        }
                    }
                } else {
                    EventBus.getDefault().post(new MessageEvent("add_unhealthy_water_level_3"));

                }
            } else {

                // sums are scaled down by 30 for the non-ml unit
                int coffeeSumOz = coffeeSumMl / 30;
                int beerSumOz = beerSumMl / 30;
                int wineSumOz = wineSumMl / 30;
                intakeGoal = Integer.parseInt(profileEntry.getIntakeGoal().split(" ")[0]);
                // Only the unhealthy total is divided by 30; the goal is used as stored. Integer
                // division drops remainders, so 1590 becomes 53 and 29 becomes 0.
                if ((sumUnhealthy / 30) <= (intakeGoal / 2)) {
                    if (newWaterTypeEntry.getName().equals(context.getResources().getString(R.string.coffee))) {
                        // Unlike the beer check below, the coffee and wine checks here count a
                        // total equal to the MIN_OZ constant as level 1.
                        if (coffeeSumOz >= Constant.COFFEE_MIN_OZ && coffeeSumOz < Constant.COFFEE_MAX_OZ) {
                            EventBus.getDefault().post(new MessageEvent("add_unhealthy_water_level_1"));
                        } else if (coffeeSumOz >= Constant.COFFEE_MAX_OZ) {
                            EventBus.getDefault().post(new MessageEvent("add_unhealthy_water_level_2"));

                        }
                    }
                    if (newWaterTypeEntry.getName().equals(context.getResources().getString(R.string.beer))) {
                        if (beerSumOz > Constant.BEER_MIN_OZ && beerSumOz < Constant.BEER_MAX_OZ) {
                            EventBus.getDefault().post(new MessageEvent("add_unhealthy_water_level_1"));

                        } else if (beerSumOz >= Constant.BEER_MAX_OZ) {
                            EventBus.getDefault().post(new MessageEvent("add_unhealthy_water_level_2"));

                        }
                    }
                    if (newWaterTypeEntry.getName().equals(context.getResources().getString(R.string.write))) {
                        if (wineSumOz >= Constant.WINE_MIN_OZ && wineSumOz < Constant.WINE_MAX_OZ) {
                            EventBus.getDefault().post(new MessageEvent("add_unhealthy_water_level_1"));

                        } else if (wineSumOz >= Constant.WINE_MAX_OZ) {
                            EventBus.getDefault().post(new MessageEvent("add_unhealthy_water_level_2"));

                        }

                    }
                } else {
                    EventBus.getDefault().post(new MessageEvent("add_unhealthy_water_level_3"));

                }
            }
        }
    }

    /**
     * Returns a new list of four fixed English messages on each call, so a caller can change it
     * without affecting later calls.
     */
    public static ArrayList<String> getMsgNotice() {
        ArrayList<String> listMsg = new ArrayList<>();
        listMsg.add("It's time to drink! Drink enough water to be healthy!");
        listMsg.add("Drinking time! Let's drink to be in a good shape!");
        listMsg.add("Keeps your skin and nails healthy. Drink water now!");
        listMsg.add("Keeps you hydrated & healthy. Let's drink!");
        return listMsg;
    }

    /**
     * Thresholds scale with unit. With unit 1 in the isMl path, wine 100, beer 330 or coffee 350
     * reach level 2. Level 3 wins whenever percent is 50 or more or unhealthCount is 2 or more.
     */
    public static int getContentNoHealthyReport(int percent, int unhealthCount, int unit, int sumCoffee, int sumBeer, int sumWine, boolean isMl) {

        // Example: percent 30, unhealthCount 1, unit 2 and ml passes the level 3 test, then
        // compares each drink total with twice its MAX constant.
        if (isMl) {

            if (percent >= 50 || unhealthCount >= 2) {
                return R.string.notice_level_3;
            } else {
                // When no limit is reached, the ml path falls through to the checks below, which
                // return level 1.
                if (sumWine >= Constant.WINE_MAX * unit || sumBeer >= Constant.BEER_MAX * unit || sumCoffee >= Constant.COFFEE_MAX * unit) {
                    return R.string.notice_level_2;
                }
            }
        } else {
            if (percent >= 50 || unhealthCount >= 2) {
                return R.string.notice_level_3;
            } else {
                // In this path the limits are wine 3, beer 11 and coffee 11 per unit.
                if (sumWine >= Constant.WINE_MAX_OZ * unit || sumBeer >= Constant.BEER_MAX_OZ * unit || sumCoffee >= Constant.COFFEE_MAX_OZ * unit) {
                    return R.string.notice_level_2;
                }
                return R.string.notice_level_1;
            }
        }
        if (sumWine < Constant.WINE_MAX * unit && sumBeer < Constant.BEER_MAX * unit && sumCoffee < Constant.COFFEE_MAX * unit) {
            return R.string.notice_level_1;
        } else if (sumWine >= Constant.WINE_MAX * unit || sumBeer >= Constant.BEER_MAX * unit || sumCoffee >= Constant.COFFEE_MAX * unit) {
            return R.string.notice_level_2;
        }

        return -1;
    }

    /**
     * Weekly variant that looks only at percent: 50 or more gives level 3, 20 or less gives level
     * 1, and 21 to 49 gives level 2 (e.g. 35 gives level 2).
     */
    public static int getContentNoHealthyReportWeek(int percent) {
        if (percent >= 50) {
            return R.string.notice_level_3;
        } else if (percent <= 20) {
            return R.string.notice_level_1;
        }
        return R.string.notice_level_2;
    }

    /**
     * Tests run from the lowest threshold up and the first match wins, so the average notice is
     * reachable only if LOW_PERCENT is below NORMAL_PERCENT. Unlike getTitleReport, there is no
     * AVERAGE_PERCENT step.
     */
    public static int getContentReport(int percent) {
        if (percent < Constant.LOW_PERCENT) {
            return R.string.notice_low_level;
        } else if (percent < Constant.NORMAL_PERCENT) {
            return R.string.notice_average_level;
        }
        return R.string.notice_good_level;

    }

    /**
     * Counts how many of the three drinks reached their limit, from 0 to 3, using the same
     * thresholds as getContentNoHealthyReport. Wine contributes through the initial 1. Example
     * with isMl and unit 1: wine 120, beer 330, coffee 0 gives 2.
     */
    public static int getCountLimit(int sumCoffee, int sumBeer, int sumWine, int unit, boolean isMl) {
        int count = 1;
        if (isMl) {
            // The reset must come before the increments; clearing count after them would discard
            // the beer and coffee hits.
            if (sumWine < Constant.WINE_MAX * unit) {
                count = 0;
            }
            if (sumBeer >= Constant.BEER_MAX * unit) {
                count++;
            }
            if (sumCoffee >= Constant.COFFEE_MAX * unit) {
                count++;
            }
        } else {
            if (sumWine < Constant.WINE_MAX_OZ * unit) {
                count = 0;
            }
            if (sumBeer >= Constant.BEER_MAX_OZ * unit) {
                count++;
            }
            if (sumCoffee >= Constant.COFFEE_MAX_OZ * unit) {
                count++;
            }
        }
        return count;
    }

    /**
     * Four tiers are tested in ascending order and the first match wins. LOW, AVERAGE and NORMAL
     * must rise in that order for every title to be reachable.
     */
    public static int getTitleReport(int percent) {
        if (percent < Constant.LOW_PERCENT) {
            return R.string.low_level;
        } else if (percent < Constant.AVERAGE_PERCENT) {
            return R.string.average_level;
        } else if (percent < Constant.NORMAL_PERCENT) {
            return R.string.normal_level;
        }
        return R.string.good_level;
    }
}
