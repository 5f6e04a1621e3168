/*
 * Carries one vote as a value object: its fields are set once in the constructor and only read
 * back through getters, and it can be serialized.
 */
package az.momentofdaypicker;

import java.io.Serializable;
import java.util.Date;

/**
 * One voted moment of day: which moment, on which day of the week and its date.
 */
public class MomentOfDay implements Serializable {
    // 0 morning, 1 afternoon, 2 night
    private int momentOfDay;
    // 0 Monday to 6 Sunday
    private int day;
    /**
     * Calendar date of that weekday in the picked week, kept alongside the day index.
     */
    private Date date;

    public MomentOfDay(int momentOfDay, int day, Date date) {
        this.momentOfDay = momentOfDay;
        this.day = day;
        this.date = date;
    }

    public int getMomentOfDay() {
        return momentOfDay;
    }

    public int getDay() {
        return day;
    }

    public Date getDate() {
        return date;
    }
}
