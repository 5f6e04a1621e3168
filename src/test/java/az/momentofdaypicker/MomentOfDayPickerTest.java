/*
 * Robolectric tests that run MomentOfDayPicker inside a real Activity; setUp fixes the shown week
 * through Wednesday 30 December 2026, so the week spans the year end. Tests tap day buttons, click
 * moment checkboxes, then read back labels, checkbox states and getVotedMomentsOfWeek.
 */
package az.momentofdaypicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MomentOfDayPickerTest {
    /**
     * Ordered Monday first, so index i matches the day index 0 to 6 returned by
     * MomentOfDay.getDay.
     */
    private static final int[] DAY_IDS = {R.id.MON, R.id.TUE, R.id.WED, R.id.THU, R.id.FRI, R.id.SAT, R.id.SUN};

    private Activity activity;
    private MomentOfDayPicker picker;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        picker = new MomentOfDayPicker(activity);
        activity.setContentView(picker);
        // Wednesday 30 December 2026
        picker.setWeekDaysOfEvent(new GregorianCalendar(2026, Calendar.DECEMBER, 30).getTime());
    }

    /**
     * performClick returns true only when a click listener ran, so a day button with no listener
     * fails the test here.
     */
    private void tap(int id) {
        assertTrue(picker.findViewById(id).performClick());
    }

    private CheckBox check(int id) {
        return (CheckBox) picker.findViewById(id);
    }

    @Test
    public void showsSevenDaysAndThreeMomentsFromCodeAndFromXmlAttributes() {
        // Built through the attribute-set constructor, to check it shows the same buttons and
        // checkboxes as the code-only one.
        MomentOfDayPicker fromXml = new MomentOfDayPicker(activity, Robolectric.buildAttributeSet().build());
        for (MomentOfDayPicker shown : new MomentOfDayPicker[]{picker, fromXml}) {
            for (int id : DAY_IDS) {
                assertTrue(shown.findViewById(id) instanceof Button);
            }
            assertEquals("Morning", ((CheckBox) shown.findViewById(R.id.morningCheck)).getText().toString());
            assertEquals("Afternoon", ((CheckBox) shown.findViewById(R.id.afternoonCheck)).getText().toString());
            assertEquals("Night", ((CheckBox) shown.findViewById(R.id.nightCheck)).getText().toString());
        }
    }

    @Test
    public void labelsTheWeekFromMondayToSundayAcrossTheYearEnd() {
        // Wednesday 30 sits at index 2, so Monday is 28 and Sunday rolls into January as 03;
        // labels are two-digit days of month.
        String[] expected = {"28", "29", "30", "31", "01", "02", "03"};
        for (int i = 0; i < DAY_IDS.length; i++) {
            assertEquals(expected[i], ((Button) picker.findViewById(DAY_IDS[i])).getText().toString());
        }
    }

    @Test
    public void aVoteStaysWithItsDayAndIsNotCopiedToAnother() {
        tap(R.id.TUE);
        check(R.id.afternoonCheck).performClick();

        // Thursday must show afternoon unchecked, and returning to Tuesday restores it, so votes
        // are kept per day.
        tap(R.id.THU);
        assertFalse(check(R.id.afternoonCheck).isChecked());

        tap(R.id.TUE);
        assertTrue(check(R.id.afternoonCheck).isChecked());
        assertFalse(check(R.id.morningCheck).isChecked());
        assertFalse(check(R.id.nightCheck).isChecked());
    }

    @Test
    public void readsVotesBackByMomentThenDayWithTheirDates() {
        assertTrue(picker.getVotedMomentsOfWeek().isEmpty());

        tap(R.id.WED);
        check(R.id.nightCheck).performClick();
        tap(R.id.FRI);
        check(R.id.morningCheck).performClick();

        ArrayList<MomentOfDay> votes = picker.getVotedMomentsOfWeek();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Ordered by moment first: Friday morning (moment 0, day 4, 2027-01-01) comes before
        // Wednesday night (moment 2, day 2).
        assertEquals(2, votes.size());
        assertEquals(0, votes.get(0).getMomentOfDay());
        assertEquals(4, votes.get(0).getDay());
        assertEquals("2027-01-01", format.format(votes.get(0).getDate()));
        assertEquals(2, votes.get(1).getMomentOfDay());
        assertEquals(2, votes.get(1).getDay());
        assertEquals("2026-12-30", format.format(votes.get(1).getDate()));

        // Clicking a checked box again unchecks it and removes that vote.
        check(R.id.morningCheck).performClick();
        tap(R.id.WED);
        check(R.id.nightCheck).performClick();
        assertTrue(picker.getVotedMomentsOfWeek().isEmpty());
    }
}
