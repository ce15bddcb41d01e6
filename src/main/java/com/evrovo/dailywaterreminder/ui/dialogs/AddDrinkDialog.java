/*
 * Shows a full-screen dialog where the user picks an amount of one drink on a vertical seek bar
 * and saves it as a new entry for today. setupViews shows or hides a banner ad based on a stored
 * payment flag. It then reads the first profile to get the unit from its intake goal. For drinks
 * not marked healthy, it adds up today's entries to choose a warning text. The seek bar updates
 * the size label and the wave view through onProgressChanged, and the tick button converts ounces
 * to millilitres, inserts a fresh entry, posts an event and closes the dialog.
 */
package com.evrovo.dailywaterreminder.ui.dialogs;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.ads.AdsClass;
import com.evrovo.dailywaterreminder.ads.util.MyPreferenceHelperAds;
import com.evrovo.dailywaterreminder.data.database.DrinkWatterDatabase;
import com.evrovo.dailywaterreminder.data.database.ProfileEntry;
import com.evrovo.dailywaterreminder.data.database.WaterTypeEntry;
import com.evrovo.dailywaterreminder.ui.views.GPSImageView;
import com.evrovo.dailywaterreminder.ui.views.MyAlertDialog;
import com.evrovo.dailywaterreminder.ui.views.VerticalSeekBar;
import com.evrovo.dailywaterreminder.ui.views.WaveProgressView1;
import com.evrovo.dailywaterreminder.utilities.Constant;
import com.evrovo.dailywaterreminder.utilities.MessageEvent;
import com.evrovo.dailywaterreminder.utilities.Util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The dialog is its own seek bar listener, so once setupViews registers it, every change to
 * verticalSeekbar reaches onProgressChanged below.
 */
public class AddDrinkDialog extends MyAlertDialog implements SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.img_cancel_dialog_add_drink)
    GPSImageView imgCancelDialogAddDrink;
    @BindView(R.id.img_tick_dialog_add_drink)
    GPSImageView imgTickDialogAddDrink;
    @BindView(R.id.txt_name_drink_add)
    TextView txtNameDrinkAdd;
    @BindView(R.id.txt_size_add_drink)
    TextView txtSizeAddDrink;
    @BindView(R.id.img_drink_add)
    WaveProgressView1 waveProgressView;
    @BindView(R.id.vertical_seekbar)
    VerticalSeekBar verticalSeekbar;
    @BindView(R.id.vgr_dialog_add_drink)
    RelativeLayout vgrDialogAddDrink;
    @BindView(R.id.txt_unit_drink_add)
    TextView txtUnit;
    @BindView(R.id.txt_notice_drink_add)
    TextView txtNotice;
    /**
     * Drink template from the two-argument constructor. Each saved entry copies its name, image
     * and healthy flag, and setupViews reads it directly, so the one-argument constructor leaves
     * it null.
     */
    private WaterTypeEntry waterTypeEntry;
    private DrinkWatterDatabase db;
    private ProfileEntry profileEntry;
    /**
     * Day key with a four-digit year, two-digit month and two-digit day and no separators. The
     * tick handler writes keys in the same form, and the daily query in setupViews uses them.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
    @BindView(R.id.img_bubble)
    ImageView imgBubble;
    @BindView(R.id.img_bubble_1)
    ImageView imgBubble1;
    @BindView(R.id.img_bubble_2)
    ImageView imgBubble2;
    @BindView(R.id.img_bubble_3)
    ImageView imgBubble3;
    @BindView(R.id.img_bubble_4)
    ImageView imgBubble4;
    @BindView(R.id.img_bubble_5)
    ImageView imgBubble5;
    @BindView(R.id.img_bubble_6)
    ImageView imgBubble6;
    @BindView(R.id.img_bubble_7)
    ImageView imgBubble7;
    @BindView(R.id.img_bubble_8)
    ImageView imgBubble8;
    @BindView(R.id.img_bubble_9)
    ImageView imgBubble9;
    @BindView(R.id.img_bubble_10)
    ImageView imgBubble10;


    /**
     * Banner returned by the ads helper. It stays null when the stored payment value is anything
     * other than NO_PAYMENT.
     */
    AdView mAdView;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;

    @BindString(R.string.sucessed)
    String sucessed;
    @BindString(R.string.fail)
    String fail;
    @BindString(R.string.ml)
    String ml;
    @BindString(R.string.water)
    String water;
    @BindString(R.string.coffee)
    String coffee;
    @BindString(R.string.tea)
    String tea;
    @BindString(R.string.milk)
    String milk;
    @BindString(R.string.juice)
    String juice;
    @BindString(R.string.yogurt)
    String yogurt;
    @BindString(R.string.beer)
    String beer;
    @BindString(R.string.write)
    String write;
    @BindString(R.string.notice_level_1)
    String noticeLevel1;
    @BindString(R.string.notice_level_2)
    String noticeLevel2;
    @BindString(R.string.notice_level_3)
    String noticeLevel3;
    /**
     * Static, so these flags last across dialog instances for the life of the process. The first
     * time a drink's same-name total falls inside its warning range, the level-two notice is shown
     * and the flag is set. Later openings in that range show the detailed remaining-amount message
     * instead.
     */
    private static boolean flagCafe = false, flagBeer = false, flagWine = false;
    /**
     * Set only by the two-argument constructor and passed on to the unhealthy-drink notice helper
     * after saving.
     */
    private Context context;


    public AddDrinkDialog(Context context, WaterTypeEntry waterTypeEntry) {
        super(context);
        this.waterTypeEntry = waterTypeEntry;
        this.context = context;
    }

    public AddDrinkDialog(Context context) {
        super(context);
    }


    /**
     * Second word of the profile's intake goal, so a goal of "2000 ml" gives "ml". setupViews sets
     * it, and the tick handler reads it again to decide whether to multiply the selection by 30.
     */
    private String unit;

    @Override
    protected void setupViews() {
        // A missing payment preference is handled like NO_PAYMENT, so the banner shows unless some
        // other value is stored.
        String pay = MyPreferenceHelperAds.getString(MyPreferenceHelperAds.PAY, getContext());
        if (pay != null) {
            if (pay.equals("NO_PAYMENT")) {
                rlAds.setVisibility(View.VISIBLE);
                mAdView = AdsClass.Companion.loadAdmobBannerTo(getContext(), rlAds, "YOUR_AD_UNIT_ID", AdSize.BANNER);
            } else {
                rlAds.setVisibility(View.GONE);
            }
        } else {
            rlAds.setVisibility(View.VISIBLE);
            mAdView = AdsClass.Companion.loadAdmobBannerTo(getContext(), rlAds, "YOUR_AD_UNIT_ID", AdSize.BANNER);
        }
        db = DrinkWatterDatabase.getInstance(getContext());
        List<ProfileEntry> profileEntries = db.profileDao().getProfiles();
        // Takes the first profile, so at least one profile must exist before the dialog opens or
        // get(0) throws.
        profileEntry = profileEntries.get(0);
        // The goal string must be an amount and a unit separated by a space; without a space,
        // index 1 throws.
        unit = profileEntry.getIntakeGoal().split(" ")[1];

        // Stretches the dialog window to fill the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        txtUnit.setText(unit);
        waveProgressView.setmWaveSpeed(5);
        waveProgressView.setWaveColor("#f6f7fb");

        // Only drinks not flagged as healthy can get a warning; healthy ones fall through to the
        // final else, which hides the notice.
        if (waterTypeEntry.isHealthyWater() != true) {
            // Loads today's entries by the same day key the tick handler stores with each new
            // record.
            List<WaterTypeEntry> waterTypeEntryList = db.waterTypeDao().getWaterTypeEntryByDay(simpleDateFormat.format(System.currentTimeMillis()));
            // total sums every non-healthy drink logged today; sameDrinkTotal sums only those with the
            // same name as this dialog's drink.
            int total = 0;
            int sameDrinkTotal = 0;
            for (int i = 0; i < waterTypeEntryList.size(); i++) {
                if (waterTypeEntryList.get(i).isHealthyWater() != true) {
                    if (waterTypeEntryList.get(i).getName().equals(waterTypeEntry.getName())) {
                        sameDrinkTotal += waterTypeEntryList.get(i).getSize();
                    }
                    total += waterTypeEntryList.get(i).getSize();
                }
            }
            // Stored sizes are always millilitres, so in this branch the totals are compared with
            // the ml thresholds directly.
            if (unit.equals("ml")) {
                // Per-drink warnings appear only while today's unhealthy total is at most half the
                // goal number. With a 2000 ml goal the limit is 1000 after integer division, so a
                // total of 1000 still passes and 1001 goes to the level-three notice.
                if (total <= Integer.parseInt(profileEntry.getIntakeGoal().split(" ")[0]) / 2) {
                    txtNotice.setVisibility(View.VISIBLE);
                    //Tách để tính tổng
                    if (waterTypeEntry.getName().equals(coffee)) {
                        // Strictly between COFFEE_MIN and COFFEE_MAX: the first hit in the process
                        // shows the level text, and later hits show the remaining allowance. At or
                        // above the max, the excess message shows. At or below the min, the notice
                        // is hidden.
                        if (sameDrinkTotal > Constant.COFFEE_MIN && sameDrinkTotal < Constant.COFFEE_MAX) {
                            if (flagCafe != true) {
                                //Hiện level
                                txtNotice.setText(noticeLevel2);
                                flagCafe = !flagCafe;
                            } else {
                                //Hiện nội dung
                                String noiDungCafe = "You drank " + sameDrinkTotal + " ml " + coffee + ", only " + (Constant.COFFEE_MAX - sameDrinkTotal) + " ml left is exceed the allowed level.";
                                txtNotice.setText(noiDungCafe);
                            }
                        } else if (sameDrinkTotal >= Constant.COFFEE_MAX) {
                            String noiDungCafe = "You drank " + sameDrinkTotal + " ml " + coffee + ", the amount of stimulation in your body is too much.";
                            txtNotice.setText(noiDungCafe);
                        } else {
                            txtNotice.setVisibility(View.INVISIBLE);
                        }
                    } else if (waterTypeEntry.getName().equals(beer)) {
                        // Same three-way rule as coffee, using the beer thresholds and flagBeer.
                        if (sameDrinkTotal > Constant.BEER_MIN && sameDrinkTotal < Constant.BEER_MAX) {
                            if (flagBeer != true) {
                                //Hiện level
                                txtNotice.setText(noticeLevel2);
                                flagBeer = !flagBeer;
                            } else {
                                //Hiện nội dung
                                String noiDungBeer = "You drank " + sameDrinkTotal + " ml " + beer + ", only " + (Constant.BEER_MAX - sameDrinkTotal) + " ml left is exceed the allowed level.";
                                txtNotice.setText(noiDungBeer);
                            }
                        } else if (sameDrinkTotal >= Constant.BEER_MAX) {
                            String noiDungBeer = "You drank " + sameDrinkTotal + " ml " + beer + ", the amount of stimulation in your body is too much.";
                            txtNotice.setText(noiDungBeer);
                        } else {
                            txtNotice.setVisibility(View.INVISIBLE);
                        }
                    } else if (waterTypeEntry.getName().equals(write)) {
                        // Same three-way rule again, for the drink named by the write string, with
                        // the wine thresholds and flagWine.
                        if (sameDrinkTotal > Constant.WINE_MIN && sameDrinkTotal < Constant.WINE_MAX) {
                            if (flagWine != true) {
                                //Hiện level
                                txtNotice.setText(noticeLevel2);
                                flagWine = !flagWine;
                            } else {
                                //Hiện nội dung
                                String noiDungWrite = "You drank " + sameDrinkTotal + " ml " + write + ", only " + (Constant.WINE_MAX - sameDrinkTotal) + " ml left is exceed the allowed level.";
                                txtNotice.setText(noiDungWrite);
                            }
                        } else if (sameDrinkTotal >= Constant.WINE_MAX) {
                            String noiDungWrite = "You drank " + sameDrinkTotal + " ml " + write + ", the amount of stimulation in your body is too much.";
                            txtNotice.setText(noiDungWrite);
                        } else {
                            txtNotice.setVisibility(View.INVISIBLE);
                        }
                    }

                } else {
                    //Hiện level
                    txtNotice.setText(noticeLevel3);
                    // Once the unhealthy total passes half the goal, level three is shown whatever
                    // the current drink is.
                    txtNotice.setVisibility(View.VISIBLE);
                }
            } else {
                // Converts millilitres to whole ounces at 30 per ounce with truncation, so 250 ml
                // becomes 8 and 29 ml becomes 0.
                total = total / 30;
                sameDrinkTotal = sameDrinkTotal / 30;
                // Here the notice is made visible before the checks, and the over-half branch
                // below only changes its text.
                txtNotice.setVisibility(View.VISIBLE);
                // Same half-goal limit as the ml branch, now compared against the converted ounce
                // total.
                if (total <= Integer.parseInt(profileEntry.getIntakeGoal().split(" ")[0]) / 2) {
                    if (waterTypeEntry.getName().equals(coffee)) {
                        // In ounces, coffee's range includes its minimum (>=). The beer check
                        // below keeps a strict lower bound, and the wine check includes its
                        // minimum again.
                        if (sameDrinkTotal >= Constant.COFFEE_MIN_OZ && sameDrinkTotal < Constant.COFFEE_MAX_OZ) {
                            if (flagCafe != true) {
                                //Hiện level
                                txtNotice.setText(noticeLevel2);
                                flagCafe = !flagCafe;
                            } else {
                                //Hiện nội dung
                                String noiDungCafe = "You drank " + sameDrinkTotal + " oz " + coffee + ", only " + (Constant.COFFEE_MAX_OZ - sameDrinkTotal) + " oz left is exceed the allowed level.";
                                txtNotice.setText(noiDungCafe);
                            }
                        } else if (sameDrinkTotal >= Constant.COFFEE_MAX_OZ) {
                            String noiDungCafe = "You drank " + sameDrinkTotal + " oz " + coffee + ", the amount of stimulation in your body is too much.";
                            txtNotice.setText(noiDungCafe);
                        } else {
                            txtNotice.setVisibility(View.INVISIBLE);
                        }
                    } else if (waterTypeEntry.getName().equals(beer)) {
                        // Beer in ounces, with flagBeer shared with the ml branch, so a level
                        // notice seen in either unit counts for both.
                        if (sameDrinkTotal > Constant.BEER_MIN_OZ && sameDrinkTotal < Constant.BEER_MAX_OZ) {
                            if (flagBeer != true) {
                                //Hiện level
                                txtNotice.setText(noticeLevel2);
                                flagBeer = !flagBeer;
                            } else {
                                //Hiện nội dung
                                String noiDungBeer = "You drank " + sameDrinkTotal + " oz " + beer + ", only " + (Constant.BEER_MAX_OZ - sameDrinkTotal) + " oz left is exceed the allowed level.";
                                txtNotice.setText(noiDungBeer);
                            }
                        } else if (sameDrinkTotal >= Constant.BEER_MAX_OZ) {
                            String noiDungBeer = "You drank " + sameDrinkTotal + " oz " + beer + ", the amount of stimulation in your body is too much.";
                            txtNotice.setText(noiDungBeer);
                        } else {
                            txtNotice.setVisibility(View.INVISIBLE);
                        }
                    } else if (waterTypeEntry.getName().equals(write)) {
                        // Ounce rule for the drink named by write, sharing flagWine with the ml
                        // branch.
                        if (sameDrinkTotal >= Constant.WINE_MIN_OZ && sameDrinkTotal < Constant.WINE_MAX_OZ) {
                            if (flagWine != true) {
                                //Hiện level
                                txtNotice.setText(noticeLevel2);
                                flagWine = !flagWine;
                            } else {
                                //Hiện nội dung
                                String noiDungWrite = "You drank " + sameDrinkTotal + " oz " + write + ", only " + (Constant.WINE_MAX_OZ - sameDrinkTotal) + " oz left is exceed the allowed level.";
                                txtNotice.setText(noiDungWrite);
                            }
                        } else if (sameDrinkTotal >= Constant.WINE_MAX_OZ) {
                            String noiDungWrite = "You drank " + sameDrinkTotal + " oz " + write + ", the amount of stimulation in your body is too much.";
                            txtNotice.setText(noiDungWrite);
                        } else {
                            txtNotice.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    //Hiện level
                    txtNotice.setText(noticeLevel3);
                }
            }
        } else {
            // Healthy drinks never show a notice.
            txtNotice.setVisibility(View.INVISIBLE);
        }

        // For ml the bar runs from 0 to 600 and starts at 300. Otherwise it runs from 0 to 21 and
        // starts at 10, and saving multiplies by 30, so 10 becomes 300 ml.
        if (unit.equals(ml)) {
            txtSizeAddDrink.setText("300");
            verticalSeekbar.setMax(600);
            verticalSeekbar.setProgress(300);
            waveProgressView.setMaxProgress(600);
            waveProgressView.setCurrent(300, " ");
        } else {
            txtSizeAddDrink.setText("10");
            verticalSeekbar.setMax(21);
            verticalSeekbar.setProgress(10);
            waveProgressView.setMaxProgress(21);
            waveProgressView.setCurrent(10, " ");
        }
        txtNameDrinkAdd.setText(waterTypeEntry.getName());
        // Registered after the starting progress is set, so the setProgress calls above do not
        // reach onProgressChanged here; the label and wave are set explicitly instead.
        verticalSeekbar.setOnSeekBarChangeListener(this);
        // Each bubble loops on its own period in milliseconds so they drift out of step;
        // imgBubble9 and imgBubble10 share 3100.
        SlideToAbove(imgBubble,3000);
        SlideToAbove(imgBubble1,3500);
        SlideToAbove(imgBubble2,2400);
        SlideToAbove(imgBubble3,4000);
        SlideToAbove(imgBubble4,3300);
        SlideToAbove(imgBubble5,2900);
        SlideToAbove(imgBubble6,3200);
        SlideToAbove(imgBubble7,2200);
        SlideToAbove(imgBubble8,2600);
        SlideToAbove(imgBubble9,3100);
        SlideToAbove(imgBubble10,3100);


    }

    private onItemClick onItemClick;

    public void setListener(AddDrinkDialog.onItemClick listener) {
        onItemClick = listener;
    }

    public interface onItemClick {
        void onClick(int pos, View v);
    }


    @Override
    protected void setAnimation() {

    }


    /**
     * Moves the view upward by 30 times its own height over time milliseconds, then repeats from
     * the starting spot endlessly because the repeat count is INFINITE.
     */
    public void SlideToAbove(final View view, int time) {

        Animation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -30.0f
        );


        slide.setDuration(time);
        // Fill-after with fill enabled keeps the final offset if the animation ever stops.
        slide.setFillAfter(true);
        slide.setRepeatCount(Animation.INFINITE);
        slide.setFillEnabled(true);

        view.startAnimation(slide);

        slide.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation){}

            public void onAnimationRepeat(Animation animation) {
            }

            // With infinite repeats this runs only if the animation is ended some other way. It
            // then clears the animation and installs new layout params with the view's current
            // size pinned to the parent's top, which replaces any earlier layout rules.
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(view.getWidth(), view.getHeight());
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                view.setLayoutParams(lp);
            }

        });

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        txtSizeAddDrink.setText(progress + "");
        waveProgressView.setCurrent(progress, "");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    @Override
    protected int provideLayout() {
        // Layout the base dialog inflates; the binding class looks up its ids and throws if any is
        // missing.
        return R.layout.layout_dialog_add_drink;
    }

    @OnClick({R.id.img_cancel_dialog_add_drink, R.id.img_tick_dialog_add_drink})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_cancel_dialog_add_drink:
                dismiss();
                break;
            case R.id.img_tick_dialog_add_drink:
                // Save path: fill the template with this week, the size, a timestamp and the day
                // key, then insert a copy built from it.
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                // Resets the template's id to 0; the row actually inserted is the new object built
                // below.
                waterTypeEntry.setId(0);
                waterTypeEntry.setWeek(calendar.get(Calendar.WEEK_OF_YEAR));
                if (unit.equals(ml)) {
                    waterTypeEntry.setSize(verticalSeekbar.getProgress());
                } else {
                    // Ounce selections are stored as millilitres at 30 per ounce, so 10 oz saves
                    // 300.
                    waterTypeEntry.setSize(verticalSeekbar.getProgress() * 30);
                }
                waterTypeEntry.setDate(System.currentTimeMillis());
                waterTypeEntry.setDay(simpleDateFormat.format(System.currentTimeMillis()));
                DrinkWatterDatabase db = DrinkWatterDatabase.getInstance(getContext());
                // This local shadows the field: from here on, waterTypeEntry means the new copy
                // and this.waterTypeEntry means the template.
                WaterTypeEntry waterTypeEntry = new WaterTypeEntry(this.waterTypeEntry.getSize(),
                        this.waterTypeEntry.getImageCo(), this.waterTypeEntry.getName(), System.currentTimeMillis(),
                        simpleDateFormat.format(System.currentTimeMillis()), this.waterTypeEntry.getWeek(), this.waterTypeEntry.isHealthyWater());
                long isSucess = db.waterTypeDao().insertWater(waterTypeEntry);
                // An insert result of 0 counts as failure; any other value shows the success
                // toast.
                if (isSucess != 0) {
                    Toast.makeText(getContext(), sucessed, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), fail, Toast.LENGTH_SHORT).show();
                }
                // Posted whether or not the insert worked, so subscribers refresh in both cases.
                EventBus.getDefault().post(new MessageEvent("ADD_WATER_NEW"));
                // Gets the new copy and the context kept from the two-argument constructor.
                Util.showNoticeAddUnhealthyWater(db, waterTypeEntry, context);
                dismiss();
                break;
        }
    }
}
