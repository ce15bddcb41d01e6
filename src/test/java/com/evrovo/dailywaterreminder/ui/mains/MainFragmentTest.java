/*
 * Robolectric tests that onboard a profile through TestState, start MainActivity and drive its
 * main screen as a user would: the add button opens the drink list, a drink opens AddDrinkDialog,
 * and the slider and tick save a row. Each test then reads today's rows back from the database and
 * checks the counters, the cup's fill, the unhealthy-drink slider and the report or delete dialog
 * that follows. The db and activity fields are shared by the helpers, so start must run before any
 * helper that looks up a view. Every click is followed by idle so that posted main-looper work has
 * run before the next check.
 */
package com.evrovo.dailywaterreminder.ui.mains;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.TestState;
import com.evrovo.dailywaterreminder.data.database.DrinkWatterDatabase;
import com.evrovo.dailywaterreminder.data.database.ProfileEntry;
import com.evrovo.dailywaterreminder.data.database.WaterTypeEntry;
import com.evrovo.dailywaterreminder.ui.MainActivity;
import com.evrovo.dailywaterreminder.ui.dialogs.AddDrinkDialog;
import com.evrovo.dailywaterreminder.ui.dialogs.DeleteDialog;
import com.evrovo.dailywaterreminder.ui.dialogs.ReportDialog;

import cn.fanrunqi.waveprogress.WaveProgressView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    private DrinkWatterDatabase db;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Reset runs before getInstance, so the handle kept in db is taken after the shared state
        // has been cleared.
        TestState.reset();
        db = DrinkWatterDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The rows HomeActivity's Start saves, with the given weight and goal. */
    private void start(String weight, String goal) {
        TestState.onboarded(RuntimeEnvironment.getApplication(), "Female", weight, goal);
        // setup() takes the activity through create, start and resume; idle then runs work the
        // screen posted while starting.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the row's itemView at an adapter position; the assertion fails the test at once when
     * that row has not been laid out, rather than with a null pointer later.
     */
    private View item(int recyclerId, int position) {
        RecyclerView list = activity.findViewById(recyclerId);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Add button, then the drink at position in MyAddWaterView, then the slider and the tick. */
    private void addDrink(int position, int slider) {
        activity.findViewById(R.id.rll_btn_naviga_add).performClick();
        idle();
        item(R.id.rcv_type_water, position).performClick();
        idle();
        // The dialog opened by the drink tap is the latest one Robolectric recorded; the
        // instanceof check fails if the tap showed nothing new.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AddDrinkDialog);
        ((SeekBar) dialog.findViewById(R.id.vertical_seekbar)).setProgress(slider);
        // The slider value is in the profile's unit: millilitres here, and ounces in the oz test,
        // where 10 is saved as 300 ml.
        dialog.findViewById(R.id.img_tick_dialog_add_drink).performClick();
        idle();
    }

    private List<WaterTypeEntry> today() {
        // Today's rows are selected by a yyyyMMdd day key, the same form used when rows are
        // inserted further down.
        return db.waterTypeDao().getAllDataWaterEntryByDay(new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis()));
    }

    private int cup() {
        // The cup's current value is a percent of the goal, so 300 of 2000 ml reads 15.
        return ((WaveProgressView) activity.findViewById(R.id.cup_cup_cup)).getCurrent();
    }

    @Test
    public void addsDrinksWarnsOnCoffeeReAddsAndDeletes() {
        start("70 Kg", "2000 ml");

        // Position 0 of the drink list is Water and position 1 is Coffee, as the saved names below
        // show.
        addDrink(0, 300);
        addDrink(1, 320);

        List<WaterTypeEntry> rows = today();
        assertEquals(2, rows.size());
        assertEquals("Water", rows.get(0).getName());
        assertEquals(300, (int) rows.get(0).getSize());
        assertTrue(rows.get(0).isHealthyWater());
        assertEquals("Coffee", rows.get(1).getName());
        assertEquals(320, (int) rows.get(1).getSize());
        assertEquals(false, rows.get(1).isHealthyWater());
        // Only the healthy water counts toward the goal: 300 * 100 / 2000 is 15%, while the 320 ml
        // coffee goes to the unhealthy total and its slider instead.
        assertEquals("300/2000", text(R.id.txt_count_ml));
        assertEquals("15%", text(R.id.txt_per_cup));
        assertEquals(15, cup());
        assertEquals("320", text(R.id.txt_sum_not_healthy));
        assertEquals(320, ((SeekBar) activity.findViewById(R.id.seek_bar_unhealthy_water)).getProgress());
        // After the tick the add view is closed and the bottom navigation is shown again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.naviga_setting).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.my_add_water_view).getVisibility());

        // Coffee 301-349 ml posts level 1, shown as the level-1 report.
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report instanceof ReportDialog);
        assertTrue(report.isShowing());
        assertTrue(hasText(report.findViewById(R.id.vgr_dialog_weight),
                activity.getString(R.string.notice_level_1)));
        report.findViewById(R.id.btn_ok).performClick();
        idle();

        // A tap on today's water adds it again.
        item(R.id.rcv_water_main_fragment, 0).performClick();
        idle();
        // The re-added row is again 300 ml, so the total is 600 and 600 * 100 / 2000 puts the cup
        // at 30.
        assertEquals(3, today().size());
        assertEquals("600/2000", text(R.id.txt_count_ml));
        assertEquals(30, cup());

        // A long press on the coffee deletes it.
        item(R.id.rcv_water_main_fragment, 1).performLongClick();
        idle();
        // The long press opens DeleteDialog; confirming with mTxtOK removes the coffee row, which
        // clears the unhealthy total and resets its slider to 0.
        Dialog delete = ShadowDialog.getLatestDialog();
        assertTrue(delete instanceof DeleteDialog);
        delete.findViewById(R.id.mTxtOK).performClick();
        idle();
        rows = today();
        assertEquals(2, rows.size());
        assertEquals("Water", rows.get(0).getName());
        assertEquals("Water", rows.get(1).getName());
        assertEquals("0", text(R.id.txt_sum_not_healthy));
        assertEquals(0, ((SeekBar) activity.findViewById(R.id.seek_bar_unhealthy_water)).getProgress());
        // The list adapter drops the deleted row as well, leaving the two water rows.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rcv_water_main_fragment)).getAdapter().getItemCount());
    }

    /**
     * Native graphics mode makes draw produce real pixels, which the colour checks below depend
     * on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cupFillsWithWhiteWaterFromTheBottomInsideAVisibleEdge() {
        start("70 Kg", "1000 ml");
        // 500 ml of a 1000 ml goal fills half the cup, so a point a quarter of the height above
        // the bottom lies in the water and one a quarter below the top lies above it.
        addDrink(0, 500);

        // The wave view's parent is drawn so that the edge around the cup lands in the bitmap
        // together with the water.
        View cup = (View) activity.findViewById(R.id.cup_cup_cup).getParent();
        Bitmap drawn = Bitmap.createBitmap(cup.getWidth(), cup.getHeight(), Bitmap.Config.ARGB_8888);
        cup.draw(new Canvas(drawn));
        // bottom is the last pixel row, since rows run from 0 to height - 1.
        int middle = cup.getWidth() / 2, bottom = cup.getHeight() - 1;
        assertEquals(Color.WHITE, drawn.getPixel(middle, bottom - cup.getHeight() / 4));
        assertTrue(drawn.getPixel(middle, cup.getHeight() / 4) != Color.WHITE);
        // The edge shows beside the water, so a full cup stands out from the white page.
        assertTrue(drawn.getPixel(0, bottom) != Color.WHITE && drawn.getPixel(middle, bottom) != Color.WHITE);
    }

    @Test
    public void ozProfileSavesSliderOuncesAsMillilitresAndShowsOunces() {
        start("140 Ibs", "64 oz");

        activity.findViewById(R.id.rll_btn_naviga_add).performClick();
        idle();
        item(R.id.rcv_type_water, 0).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar slider = dialog.findViewById(R.id.vertical_seekbar);
        // In ounces the slider runs 0 to 21 and starts at 10; ticking without moving it saves 10
        // oz, which is stored as 300 ml.
        assertEquals(21, slider.getMax());
        assertEquals(10, slider.getProgress());
        assertEquals("oz", ((TextView) dialog.findViewById(R.id.txt_unit_drink_add)).getText().toString());
        dialog.findViewById(R.id.img_tick_dialog_add_drink).performClick();
        idle();
        // Eleven ounces of coffee is stored as 330 ml, at the same 30 ml per ounce as the water.
        addDrink(1, 11);

        List<WaterTypeEntry> rows = today();
        assertEquals(300, (int) rows.get(0).getSize());
        assertEquals(330, (int) rows.get(1).getSize());
        assertEquals("oz", text(R.id.txt_unit_main));
        // The counter shows ounces, 300 ml being 10 of the 64 oz goal, while the percent line
        // below is worked out in millilitres.
        assertEquals("10/64", text(R.id.txt_count_ml));
        // 300 * 100 / (64 * 30)
        assertEquals("15%", text(R.id.txt_per_cup));
        assertEquals(15, cup());
        // The unhealthy total is shown in ounces too: 11, not the stored 330.
        assertEquals("11", text(R.id.txt_sum_not_healthy));
        assertEquals("10 oz", ((TextView) item(R.id.rcv_water_main_fragment, 0).findViewById(R.id.txt_item_water_size)).getText().toString());
        // Coffee of 11 oz or more posts level 2.
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report instanceof ReportDialog);
        assertTrue(hasText(report.findViewById(R.id.vgr_dialog_weight), activity.getString(R.string.notice_level_2)));
    }

    /**
     * Replaces the profile row with a fixed one that differs only in goal; dialogs opened
     * afterwards see the new goal, as the switch to millilitre notices shows.
     */
    private void profile(String goal) {
        db.profileDao().deleteProfile();
        db.profileDao().insertProfile(new ProfileEntry("Female", "140 Ibs", "06:00 am", "11:00 pm", goal, "Moderate", "Hot"));
    }

    /** The drink dialog's notice; a second opening inside a warning band shows the amounts. */
    private String notice(String name) {
        // The loop keeps only the notice view of the last dialog, and its text is read after that
        // dialog has been dismissed.
        TextView notice = null;
        for (int i = 0; i < 2; i++) {
            // Each notice counts only rows with the same name: Coffee reports 320 ml even though
            // Beer and Wine rows were also saved today.
            AddDrinkDialog dialog = new AddDrinkDialog(activity, new WaterTypeEntry(0, "1", name, false));
            dialog.show();
            notice = dialog.findViewById(R.id.txt_notice_drink_add);
            dialog.dismiss();
        }
        return notice.getText().toString();
    }

    @Test
    public void ozGoalAddsActivityAndWeatherInOuncesAndNoticesCountTheDrinkAlone() {
        // The onboarding rows are saved, then the profile is swapped for one with Moderate
        // activity and Hot weather before the activity first reads it.
        TestState.onboarded(RuntimeEnvironment.getApplication(), "Female", "140 Ibs", "64 oz");
        profile("64 oz");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // 64 + (250 + 400) / 30
        assertEquals("0/85", text(R.id.txt_count_ml));

        String day = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
        // Three unhealthy drinks are written straight into today's table; each row's image code is
        // just its size as text.
        for (Object[] d : new Object[][]{{"Coffee", 320}, {"Beer", 300}, {"Wine", 80}}) {
            db.waterTypeDao().insertWater(new WaterTypeEntry((Integer) d[1], "" + d[1], (String) d[0], 0, day, 1, false));
        }
        // The 320 ml coffee is shown as 10 oz and its remaining 30 ml as 1 oz, the same row the
        // millilitre notice reports below.
        assertEquals("You drank 10 oz Coffee, only 1 oz left is exceed the allowed level.", notice("Coffee"));
        assertEquals("You drank 10 oz Beer, only 1 oz left is exceed the allowed level.", notice("Beer"));
        assertEquals("You drank 2 oz Wine, only 1 oz left is exceed the allowed level.", notice("Wine"));
        // With a millilitre goal the same rows are reported in ml: 320 plus the 30 left is 350 for
        // Coffee, and 80 plus 20 is 100 for Wine.
        profile("2000 ml");
        assertEquals("You drank 320 ml Coffee, only 30 ml left is exceed the allowed level.", notice("Coffee"));
        assertEquals("You drank 80 ml Wine, only 20 ml left is exceed the allowed level.", notice("Wine"));
    }

    /**
     * Depth-first search of a view tree for a TextView whose text equals the given string exactly;
     * it returns on the first match and false when no view in the tree matches.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
