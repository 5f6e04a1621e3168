/*
 * Lays out seven day buttons and three moment-of-day check boxes, and records which moments are
 * ticked for each day into an EventWeek grid. Clicking a day button stores its index in
 * currDaySelected and reloads the check boxes from that day's column. Ticking a box writes 1 or 0
 * into the grid at that box's row and the stored day. setWeekDaysOfEvent fills the buttons with
 * the dates of the Monday-to-Sunday week around a date. getVotedMomentsOfWeek turns each voted
 * cell into a MomentOfDay carrying its date, so it needs the week set first.
 */
package az.momentofdaypicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Show of check boxes of moments of day
 */
public class MomentOfDayPicker extends RelativeLayout {
    private static final String DAY_NUMBER_FORMAT = "dd";
    // Dates of the currently selected week
    private ArrayList<Date> mSelectedDateWeek;
    // buttons for each day of current week
    private Button mMondayButton;
    private Button mTuesdayButton;
    private Button mWednesdayButton;
    private Button mThursdayButton;
    private Button mFridayButton;
    private Button mSaturdayButton;
    private Button mSundayButton;
    // Check boxes for moments of day
    private CheckBox mMorningCheck;
    private CheckBox mAfternoonCheck;
    private CheckBox mNightCheck;
    // current days of week selected
    private int currDaySelected;
    // EventWeek object that has week with days voted
    private EventWeek mCurrentEventWeek;

    public MomentOfDayPicker(Context context) {
        super(context);

        init();
    }

    public MomentOfDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public MomentOfDayPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    /**
     * Use this method to set the current week of event that is being voted
     * @param date Date to set week of event
     */
    public void setWeekDaysOfEvent(Date date) {
        Calendar myCalendar = Calendar.getInstance();
        myCalendar.setTime(date);
        // Moves to the Monday of the calendar's week; which Monday that is depends on the default
        // locale's first day of the week.
        myCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        // Seven consecutive dates, index 0 being Monday, matching the day indexes the buttons use;
        // for example, a Wednesday the 10th gives the 8th through the 14th.
        mSelectedDateWeek = new ArrayList<>();
        for (int i = 0; i < EventWeek.DAYS_OF_THE_WEEK_COUNT; i++) {
            mSelectedDateWeek.add(myCalendar.getTime());
            myCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Get locale to format date
        Locale currentLocale = getResources().getConfiguration().locale;
        // Day of month as two digits, so the 3rd shows as 03.
        DateFormat dateFormat = new SimpleDateFormat(DAY_NUMBER_FORMAT, currentLocale);
        // Buttons receive dates by position, from the Monday button at index 0 through the Sunday
        // button at index 6.
        mMondayButton.setText(dateFormat.format(mSelectedDateWeek.get(0)));
        mTuesdayButton.setText(dateFormat.format(mSelectedDateWeek.get(1)));
        mWednesdayButton.setText(dateFormat.format(mSelectedDateWeek.get(2)));
        mThursdayButton.setText(dateFormat.format(mSelectedDateWeek.get(3)));
        mFridayButton.setText(dateFormat.format(mSelectedDateWeek.get(4)));
        mSaturdayButton.setText(dateFormat.format(mSelectedDateWeek.get(5)));
        mSundayButton.setText(dateFormat.format(mSelectedDateWeek.get(6)));
    }

    /**
     * Get list of MomentOfDay that have been voted
     * @return list of MomentOfDay voted
     */
    public ArrayList<MomentOfDay> getVotedMomentsOfWeek() {
        // Holds one MomentOfDay per voted cell and stays empty when nothing is voted.
        ArrayList<MomentOfDay> selectedAvailability = new ArrayList<>();
        // A copy of the current votes.
        int[][] daysVotedMatrix = new int[EventWeek.MOMENTS_OF_DAY_COUNT][EventWeek.DAYS_OF_THE_WEEK_COUNT];
        for (int x = 0; x < EventWeek.MOMENTS_OF_DAY_COUNT; x++) {
            for (int y = 0; y < EventWeek.DAYS_OF_THE_WEEK_COUNT; y++) {
                daysVotedMatrix[x][y] = mCurrentEventWeek.getDaysVotedMatrix()[x][y];
            }
        }

        // Scans row by row, so results come ordered by moment, then day; with Monday morning and
        // Wednesday night voted, the list is (0, 0, Monday's date) then (2, 2, Wednesday's date).
        for (int moment = 0; moment < EventWeek.MOMENTS_OF_DAY_COUNT; moment++) {
            for (int day = 0; day < EventWeek.DAYS_OF_THE_WEEK_COUNT; day++) {
                if (daysVotedMatrix[moment][day] != 0) {
                    // Reads mSelectedDateWeek, so setWeekDaysOfEvent must have run before this
                    // method whenever any vote is set.
                    selectedAvailability.add(new MomentOfDay(moment, day, mSelectedDateWeek.get(day)));
                }
            }
        }

        return selectedAvailability;
    }

    /**
     * Initialization of components
     */
    private void init() {
        // Inflation must come first, since every findViewById below looks up a child of the
        // inflated layout.
        inflate(getContext(), R.layout.date_selection_layout, this);

        // Each picker owns a fresh grid, so all votes start unset.
        mCurrentEventWeek = new EventWeek();

        mMondayButton = findViewById(R.id.MON);
        mMondayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The day is stored before the boxes are reloaded because setChecked fires the
                // check box listeners, which write into column currDaySelected; reversing the
                // order would copy the new day's ticks into the previous day's column.
                currDaySelected = 0;
                setCheckBoxValueForDay(0);
            }
        });

        mTuesdayButton = findViewById(R.id.TUE);
        mTuesdayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currDaySelected = 1;
                setCheckBoxValueForDay(1);
            }
        });

        mWednesdayButton = findViewById(R.id.WED);
        mWednesdayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currDaySelected = 2;
                setCheckBoxValueForDay(2);
            }
        });

        mThursdayButton = findViewById(R.id.THU);
        mThursdayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currDaySelected = 3;
                setCheckBoxValueForDay(3);
            }
        });

        mFridayButton = findViewById(R.id.FRI);
        mFridayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currDaySelected = 4;
                setCheckBoxValueForDay(4);
            }
        });

        mSaturdayButton = findViewById(R.id.SAT);
        mSaturdayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currDaySelected = 5;
                setCheckBoxValueForDay(5);
            }
        });

        mSundayButton = findViewById(R.id.SUN);
        mSundayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currDaySelected = 6;
                setCheckBoxValueForDay(6);
            }
        });

        // Listeners for checkBoxes of each moment of day
        mMorningCheck = findViewById(R.id.morningCheck);
        mMorningCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Also runs when setCheckBoxValueForDay changes a box, writing back the same value
                // it just read.
                mCurrentEventWeek.setVoteValueFor(0, currDaySelected, isChecked);
            }
        });

        mAfternoonCheck = findViewById(R.id.afternoonCheck);
        mAfternoonCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCurrentEventWeek.setVoteValueFor(1, currDaySelected, isChecked);
            }
        });

        mNightCheck = findViewById(R.id.nightCheck);
        mNightCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCurrentEventWeek.setVoteValueFor(2, currDaySelected, isChecked);
            }
        });
    }

    /**
     * Set the selected values of moments of day for current day of week selected
     * @param day Day of week selected
     */
    private void setCheckBoxValueForDay(int day) {
        // setChecked calls the listener only when the box's state actually changes.
        mMorningCheck.setChecked(getVoteValueFor(0, day) != 0);
        mAfternoonCheck.setChecked(getVoteValueFor(1, day) != 0);
        mNightCheck.setChecked(getVoteValueFor(2, day) != 0);
    }

    /**
     * Get vote value for a desired day and moment of day
     * @param momentOfDay Moment of day check
     * @param day Day of week to verify votes
     * @return 1 if voted, 0 otherwise
     */
    private int getVoteValueFor(int momentOfDay, int day) {
        // A null grid counts as no vote.
        if (mCurrentEventWeek != null) {
            return mCurrentEventWeek.getVoteValueFor(momentOfDay, day);
        }
        return 0;
    }
}
