/*
 * Holds a week of availability votes as a 3-by-7 grid, with rows for moments of day and columns
 * for days of the week, each cell 1 for voted or 0 for not.
 */
package az.momentofdaypicker;

import android.support.annotation.IntRange;

import java.io.Serializable;

public class EventWeek implements Serializable {
    protected static final int MOMENTS_OF_DAY_COUNT = 3;
    protected static final int DAYS_OF_THE_WEEK_COUNT = 7;

    private int[][] daysVotedMatrix = new int[MOMENTS_OF_DAY_COUNT][DAYS_OF_THE_WEEK_COUNT];

    /**
     * Returns the stored array itself, so writes through it change the votes.
     */
    public int[][] getDaysVotedMatrix() {
        return daysVotedMatrix;
    }

    public int getVoteValueFor(@IntRange(from = 0, to = 2) int momentOfDay, @IntRange(from = 0, to = 6) int day) {
        return daysVotedMatrix[momentOfDay][day];
    }

    public void setVoteValueFor(@IntRange(from = 0, to = 2) int momentOfDay, @IntRange(from = 0, to = 6) int day, boolean isPositive) {
        if (isPositive) {
            this.daysVotedMatrix[momentOfDay][day] = 1;
        } else {
            this.daysVotedMatrix[momentOfDay][day] = 0;
        }
    }
}
