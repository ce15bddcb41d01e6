/*
 * RecyclerView adapter that draws each DayModel as a grid cell and reports taps. Styling follows a
 * fixed priority: today gets the event background, otherwise a chosen day gets the day background,
 * otherwise the cell gets the normal background. A tap toggles the cell's chosen state directly on
 * its model and view, and then the model is always forwarded to the OnDayClick listener.
 */
package com.evrovo.dailywaterreminder.utilities;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrovo.dailywaterreminder.R;

import java.util.List;

public class MyCalendarAdapter extends RecyclerView.Adapter<MyCalendarAdapter.DayViewHolder> {
    private List<DayModel> lstDays;
    private Context context;
    private OnDayClick mOnDayClick;

    public MyCalendarAdapter(List<DayModel> list, Context context, OnDayClick onDayClick) {
        // The list is held by reference, so changes made by MyCalendar appear on the next bind.
        lstDays = list;
        this.context = context;
        this.mOnDayClick = onDayClick;
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_day, parent, false);
        return new DayViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(@NonNull final DayViewHolder holder, int position) {
        final DayModel model = lstDays.get(position);
        // A null label, as left by the no-argument DayModel constructor, shows as empty text.
        holder.tvDay.setText(model.getDay() == null ? "" : model.getDay());
        // INVISIBLE rather than GONE keeps the marker's space, so cells line up whether or not a
        // day has entries.
        holder.event.setVisibility(model.isHasEvent() ? View.VISIBLE : View.INVISIBLE);

        if (model.isCurrentDay()) {
            holder.tvDay.setBackground(context.getResources().getDrawable(R.drawable.bg_event));
            holder.tvDay.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            if (model.isChose()) {
                holder.tvDay.setBackground(context.getResources().getDrawable(R.drawable.bg_day));
                holder.tvDay.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.tvDay.setBackground(context.getResources().getDrawable(R.drawable.bg_normal));
                holder.tvDay.setTextColor(context.getResources().getColor(R.color.colorTextCalendar));
            }
        }

        // The listener captures this bind's model and holder, and rebinding the holder replaces
        // it.
        holder.llbackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cell that is not today can be selected only if it has entries, but it can
                // always be deselected; other cells keep their look until the next full redraw.
                if (!model.isCurrentDay()) {
                    if (!model.isChose()) {
                        if (model.isHasEvent()) {
                            holder.tvDay.setBackground(context.getResources().getDrawable(R.drawable.bg_day));
                            holder.tvDay.setTextColor(Color.parseColor("#FFFFFF"));
                            model.setChose(!model.isChose());
                        }
                    } else {
                        holder.tvDay.setBackground(context.getResources().getDrawable(R.drawable.bg_normal));
                        holder.tvDay.setTextColor(context.getResources().getColor(R.color.colorTextCalendar));
                        model.setChose(!model.isChose());
                    }
                    // The listener is called even when nothing changed, such as after a tap on a
                    // day without entries.
                    mOnDayClick.onClick(model);
                } else {
                    mOnDayClick.onClick(model);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return lstDays.size();
    }

    class DayViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDay;
        private View event;
        private LinearLayout llbackground;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.txt_item_day);
            event = itemView.findViewById(R.id.v_item_view);
            llbackground = itemView.findViewById(R.id.ll_item_day);
        }
    }

    public interface OnDayClick {
        void onClick(DayModel dayModel);
    }
}
