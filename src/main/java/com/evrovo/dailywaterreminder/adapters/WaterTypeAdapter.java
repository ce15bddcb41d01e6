/*
 * Shows drink types in a RecyclerView, each row as either its name or a size in the profile's
 * unit, and records a drink when a row is tapped. The constructor reads the first stored profile
 * to fix one unit for all rows, so a profile must exist before the adapter is built. A tap either
 * opens AddDrinkDialog or, in other click modes, stamps the tapped entry with the current week,
 * time and day, inserts it, shows a toast and posts an ADD_WATER event. A long press opens
 * DeleteDialog for the row, but only when a layout was supplied.
 */
package com.evrovo.dailywaterreminder.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.data.database.DrinkWatterDatabase;
import com.evrovo.dailywaterreminder.data.database.ProfileEntry;
import com.evrovo.dailywaterreminder.data.database.WaterTypeEntry;
import com.evrovo.dailywaterreminder.interfaces.IOnClickBtnOkDialog;
import com.evrovo.dailywaterreminder.ui.dialogs.AddDrinkDialog;
import com.evrovo.dailywaterreminder.ui.dialogs.DeleteDialog;
import com.evrovo.dailywaterreminder.utilities.MessageEvent;
import com.evrovo.dailywaterreminder.utilities.Util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WaterTypeAdapter extends RecyclerView.Adapter<WaterTypeAdapter.WaterTyPeHolder> implements IOnClickBtnOkDialog {

    private List<WaterTypeEntry> arrayList;
    private Context context;
    private Integer clickMode; // 1: a click opens AddDrinkDialog, otherwise the drink is added directly
    private String unit;
    private ProfileEntry profileEntry;
    private LayoutInflater inflater;
    private DrinkWatterDatabase db;
    private WaterTypeEntry waterTypeEntry;
    private DecimalFormat decimalFormat = new DecimalFormat("#0");
    /**
     * Handed to DeleteDialog on long press; when null, long presses are left unhandled.
     */
    private LinearLayout linearLayout;

    public WaterTypeAdapter(List<WaterTypeEntry> arrayList, Context context, Integer clickMode, LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
        this.arrayList = arrayList;
        this.context = context;
        inflater = LayoutInflater.from(context);
        db = DrinkWatterDatabase.getInstance(context);
        profileEntry = db.profileDao().getProfiles().get(0);
        // Takes the second space-separated token of the intake goal as the unit, so "2000 ml"
        // yields "ml"; a goal without a space throws ArrayIndexOutOfBoundsException.
        unit = profileEntry.getIntakeGoal().split(" ")[1];
        profileEntry.getIntakeGoal();
        this.clickMode = clickMode;
    }

    @NonNull
    @Override
    public WaterTyPeHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = inflater.inflate(R.layout.item_water_type, viewGroup, false);
        return new WaterTyPeHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull WaterTyPeHolder holder, int i) {
        WaterTypeEntry waterTypeEntry = arrayList.get(i);
        // A size of 0 marks an entry shown by name only; any other size hides the name and shows
        // the size row instead.
        if (waterTypeEntry.getSize() == 0) {
            holder.txtName.setVisibility(View.VISIBLE);
            holder.lnlSize.setVisibility(View.GONE);
            holder.txtName.setText(waterTypeEntry.getName());
        } else {
            // When the unit matches the ml string the size is shown as stored; otherwise it is
            // divided by 30 and formatted with no decimals, so 300 shows as 10 followed by the
            // unit.
            if (unit.equals(context.getResources().getString(R.string.ml)))
                holder.txtSize.setText(waterTypeEntry.getSize() + " " + unit);
            else
                holder.txtSize.setText(decimalFormat.format(waterTypeEntry.getSize() / 30) + " " + unit);
            holder.txtName.setVisibility(View.GONE);
            holder.lnlSize.setVisibility(View.VISIBLE);
        }
        // The entry keeps its image as a numeric string parsed into a resource id; a non-numeric
        // string throws NumberFormatException.
        holder.imageView.setImageResource(Integer.parseInt(waterTypeEntry.getImageCo()));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    @Override
    public void onClickBtnOk(String flag, String value) {

    }

    public class WaterTyPeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_water_type)
        ImageView imageView;
        @BindView(R.id.txt_item_water_type_name)
        TextView txtName;
        @BindView(R.id.lnl_item_water_size)
        LinearLayout lnlSize;
        @BindView(R.id.txt_item_water_size)
        TextView txtSize;

        public WaterTyPeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // clickMode is unboxed here, so it must not be null.
                    if (clickMode == 1) {
                        AddDrinkDialog addDrinkDialog = new AddDrinkDialog(context, arrayList.get(getAdapterPosition()));
                        addDrinkDialog.show();
                    } else {
                        Calendar calendar = Calendar.getInstance();
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                        // The list's own entry object is changed in place: its id is reset to 0
                        // and its week, timestamp and yyyyMMdd day are set from the current clock
                        // before the insert.
                        waterTypeEntry = arrayList.get(getAdapterPosition());
                        waterTypeEntry.setId(0);
                        waterTypeEntry.setWeek(calendar.get(Calendar.WEEK_OF_YEAR));
                        waterTypeEntry.setDate(System.currentTimeMillis());
                        waterTypeEntry.setDay(dateFormat.format(System.currentTimeMillis()));
                        DrinkWatterDatabase db = DrinkWatterDatabase.getInstance(context);

                        long id = db.waterTypeDao().insertWater(waterTypeEntry);

                        // An insert result of 0 counts as failure; the ADD_WATER event is posted
                        // either way.
                        if (id != 0) {
                            Toast.makeText(context, context.getString(R.string.sucessed), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, context.getString(R.string.fail), Toast.LENGTH_SHORT).show();
                        }
                        EventBus.getDefault().post(new MessageEvent("ADD_WATER"));


                        // Receives the just-inserted entry together with the database and context.
                        Util.showNoticeAddUnhealthyWater(db, waterTypeEntry, context);
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (linearLayout != null) {
                        DeleteDialog dialog = new DeleteDialog(context, linearLayout);
                        dialog.setWaterTypeEntry(arrayList.get(getAdapterPosition()));
                        dialog.show();
                        // Returning true consumes the long press, so it is not also handled as a
                        // click.
                        return true;
                    }
                    return false;
                }
            });
        }
    }

}
