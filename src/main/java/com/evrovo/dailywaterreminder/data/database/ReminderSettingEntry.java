/*
 * Stores one reminder configuration as a row of the reminder_setting table and can also travel
 * between Android components as a Parcelable. ReminderSettingDao_Impl reads rows through the
 * no-argument constructor and the setters. New rows are built with the nine-argument constructor,
 * which leaves id null for the database to fill. writeToParcel and the Parcel constructor must
 * handle fields in exactly the same order, with the same null markers, or unparceling will misread
 * every field after the first mismatch.
 */
package com.evrovo.dailywaterreminder.data.database;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

@Entity(tableName = "reminder_setting")
public class ReminderSettingEntry implements Parcelable {

    /**
     * The field is an Integer, so null means no key has been assigned yet. On insert, the
     * autoGenerate setting then lets the database assign one.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;
    private Integer reminder;
    private String startReminder;
    private String endReminder;
    private String reminderInterval;
    private Integer volumn;
    private String customSounds;
    private Integer vibration;
    private Integer notifyLight;
    private String typeNotice;


    @Ignore
    public ReminderSettingEntry(Integer reminder, String startReminder, String endReminder, String reminderInterval, Integer volumn, String customSounds, Integer vibration, Integer notifyLight, String typeNotice) {
        this.reminder = reminder;
        this.startReminder = startReminder;
        this.endReminder = endReminder;
        this.reminderInterval = reminderInterval;
        this.volumn = volumn;
        this.customSounds = customSounds;
        this.vibration = vibration;
        this.notifyLight = notifyLight;
        this.typeNotice = typeNotice;
    }

    /**
     * ReminderSettingDao_Impl calls this constructor and then one setter per column when reading
     * rows.
     */
    public ReminderSettingEntry() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getReminder() {
        return reminder;
    }

    public void setReminder(Integer reminder) {
        this.reminder = reminder;
    }

    public String getStartReminder() {
        return startReminder;
    }

    public void setStartReminder(String startReminder) {
        this.startReminder = startReminder;
    }

    public String getEndReminder() {
        return endReminder;
    }

    public void setEndReminder(String endReminder) {
        this.endReminder = endReminder;
    }

    public String getReminderInterval() {
        return reminderInterval;
    }

    public void setReminderInterval(String reminderInterval) {
        this.reminderInterval = reminderInterval;
    }

    public Integer getVolumn() {
        return volumn;
    }

    public void setVolumn(Integer volumn) {
        this.volumn = volumn;
    }

    public String getCustomSounds() {
        return customSounds;
    }

    public void setCustomSounds(String customSounds) {
        this.customSounds = customSounds;
    }

    public Integer getVibration() {
        return vibration;
    }

    public void setVibration(Integer vibration) {
        this.vibration = vibration;
    }

    public Integer getNotifyLight() {
        return notifyLight;
    }

    public void setNotifyLight(Integer notifyLight) {
        this.notifyLight = notifyLight;
    }

    public String getTypeNotice() {
        return typeNotice;
    }

    public void setTypeNotice(String typeNotice) {
        this.typeNotice = typeNotice;
    }

    public static Creator<ReminderSettingEntry> getCREATOR() {
        return CREATOR;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (reminder == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(reminder);
        }
        dest.writeString(startReminder);
        dest.writeString(endReminder);
        dest.writeString(reminderInterval);
        if (volumn == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(volumn);
        }
        dest.writeString(customSounds);
        if (vibration == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(vibration);
        }
        if (notifyLight == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(notifyLight);
        }
        dest.writeString(typeNotice);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild entries, through the Parcel
     * constructor, and to allocate arrays of them.
     */
    public static final Creator<ReminderSettingEntry> CREATOR = new Creator<ReminderSettingEntry>() {
        @Override
        public ReminderSettingEntry createFromParcel(Parcel in) {
            return new ReminderSettingEntry(in);
        }

        @Override
        public ReminderSettingEntry[] newArray(int size) {
            return new ReminderSettingEntry[size];
        }
    };

    /**
     * Full constructor that sets every field, including id.
     */
    public ReminderSettingEntry(Integer id, Integer reminder, String startReminder, String endReminder, String reminderInterval, Integer volumn, String customSounds, Integer vibration, Integer notifyLight, String typeNotice) {
        this.id = id;
        this.reminder = reminder;
        this.startReminder = startReminder;
        this.endReminder = endReminder;
        this.reminderInterval = reminderInterval;
        this.volumn = volumn;
        this.customSounds = customSounds;
        this.vibration = vibration;
        this.notifyLight = notifyLight;
        this.typeNotice = typeNotice;
    }

    /**
     * Reads fields in the same order writeToParcel writes them. A 0 flag byte yields null, and
     * nothing more is read for that field.
     */
    protected ReminderSettingEntry(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            reminder = null;
        } else {
            reminder = in.readInt();
        }
        startReminder = in.readString();
        endReminder = in.readString();
        reminderInterval = in.readString();
        if (in.readByte() == 0) {
            volumn = null;
        } else {
            volumn = in.readInt();
        }
        customSounds = in.readString();
        if (in.readByte() == 0) {
            vibration = null;
        } else {
            vibration = in.readInt();
        }
        if (in.readByte() == 0) {
            notifyLight = null;
        } else {
            notifyLight = in.readInt();
        }
        typeNotice = in.readString();
    }
}
