/*
 * Asks the user to confirm deleting one water entry. The caller must supply the entry through
 * setWaterTypeEntry before OK is pressed. On OK the entry is deleted from the database, a toast
 * reports the outcome, and, on success, subscribers are notified with an ADD_WATER event. The
 * supplied layout is then shown or hidden depending on whether today still has entries.
 */
package com.evrovo.dailywaterreminder.ui.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.data.database.DrinkWatterDatabase;
import com.evrovo.dailywaterreminder.data.database.WaterTypeEntry;
import com.evrovo.dailywaterreminder.ui.views.MyAlertDialog;
import com.evrovo.dailywaterreminder.utilities.AnimationDialog;
import com.evrovo.dailywaterreminder.utilities.MessageEvent;
import com.evrovo.dailywaterreminder.utilities.MyPreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeleteDialog extends MyAlertDialog {
    @BindView(R.id.vgr_dialog_delete)
    RelativeLayout vgrDialogDelete;
    private int levelDialog;
    /**
     * Produces eight digits, year then month then day, in the default time zone. This is the day
     * key passed to getWaterTypeEntryByDay.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    private WaterTypeEntry waterTypeEntry;
    private Context mContext;

    public WaterTypeEntry getWaterTypeEntry() {
        return waterTypeEntry;
    }

    public void setWaterTypeEntry(WaterTypeEntry waterTypeEntry) {
        this.waterTypeEntry = waterTypeEntry;
    }

    /**
     * Owned by the calling screen. It is shown when today has no entries left and hidden
     * otherwise.
     */
    private LinearLayout linearLayout;

    public DeleteDialog(Context context, LinearLayout linearLayout) {
        super(context);
        this.mContext = context;
        this.linearLayout = linearLayout;
    }

    @OnClick(R.id.mTxtCancel)
    void onClickCancel() {
        dismiss();
    }

    @OnClick(R.id.mTxtOK)
    void onClickOk() {
        DrinkWatterDatabase myDatabase = DrinkWatterDatabase.getInstance(getContext());
        // deleteWater returns the number of rows removed. Zero means no row matched, which shows
        // the fail toast and skips the refresh steps.
        int rs = myDatabase.waterTypeDao().deleteWater(waterTypeEntry);
        if (rs != 0) {
            Toast.makeText(getContext(), getContext().getString(R.string.sucessed), Toast.LENGTH_SHORT).show();
            // Subscribers that react to the ADD_WATER text reload their data after the removal.
            EventBus.getDefault().post(new MessageEvent("ADD_WATER"));

            // Reset only after a deletion succeeds.
            MyPreferenceHelper.setFirstTimeReport("pref_first_time_report", "", getContext());

            // show the empty-day view when no water entries remain for today
            List<WaterTypeEntry> listWaterInDay = myDatabase.waterTypeDao().getWaterTypeEntryByDay(dateFormat.format(System.currentTimeMillis()));
            // The query runs after the delete on the same thread, so the count already excludes
            // the removed entry.
            if (listWaterInDay.size() == 0) {
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.fail), Toast.LENGTH_SHORT).show();
        }
        // The dialog closes whether the deletion succeeded or failed.
        dismiss();
    }

    @Override
    protected int provideLayout() {
        return R.layout.layout_dialog_delete;
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void setAnimation() {
        AnimationDialog animationDialog = new AnimationDialog();
        animationDialog.animateDialog(vgrDialogDelete);
    }
}
