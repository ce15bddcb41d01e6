/*
 * Holds one calendar cell: the day-of-month label, the day's Date, and three flags for whether the
 * day has logged entries, is today, or is currently selected. MyCalendar builds these objects and
 * MyCalendarAdapter reads the flags to style each cell.
 */
package com.evrovo.dailywaterreminder.utilities;

import java.util.Date;

public class DayModel {

    private String day;
    private Date date;
    private boolean hasEvent;
    private boolean isCurrentDay;
    private boolean isChose;

    /**
     * The no-argument constructor leaves day and date null and every flag false.
     */
    public DayModel() {
    }

    /**
     * Selection is not a parameter, so isChose starts false.
     */
    public DayModel(String day, boolean hasEvent, boolean isCurrentDay, Date date) {
        this.day = day;
        this.hasEvent = hasEvent;
        this.isCurrentDay = isCurrentDay;
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isHasEvent() {
        return hasEvent;
    }

    public void setHasEvent(boolean hasEvent) {
        this.hasEvent = hasEvent;
    }

    public boolean isCurrentDay() {
        return isCurrentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        isCurrentDay = currentDay;
    }

    public boolean isChose() {
        return isChose;
    }

    public void setChose(boolean chose) {
        isChose = chose;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
