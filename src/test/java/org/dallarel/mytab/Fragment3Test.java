/*
 * Robolectric tests of the calendar tab: each test opens MainActivity, switches to the second tab,
 * and checks the heading and all 42 cells the grid adapter builds. The expected layout comes from
 * java.util.Calendar arithmetic on today's date, so the tests follow the day they run on. Servers
 * carry marker dates on chosen days plus decoys that differ in month or year, so a cell has to
 * match the full date to show a marker.
 */
package org.dallarel.mytab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Fragment3Test {
    MainActivity activity;

    /**
     * setCurrentTab(1) creates the calendar fragment, and the idle delivers its marker fetches.
     */
    void openCalendar() {
        activity = Robolectric.setupActivity(MainActivity.class);
        ((FragmentTabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles after every tap so each month's fetches land before the next move.
     */
    void press(int buttonId, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(buttonId).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Asks the adapter for a fresh view with nothing to reuse; Newgridlayout exposes the day text
     * and the three marker images.
     */
    Fragment3.Newgridlayout cell(int position) {
        GridView grid = (GridView) activity.findViewById(R.id.monthView);
        return (Fragment3.Newgridlayout) grid.getAdapter().getView(position, null, grid);
    }

    static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The first day of the month that lies the given number of months from today's. */
    static Calendar month(int months) {
        Calendar month = Calendar.getInstance();
        // Setting day 1 before adding keeps the result on the first of the month, whose weekday
        // assertMonth needs, and avoids end-of-month clamping.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, months);
        return month;
    }

    /** yyMMdd of the given day in that month. */
    static String date(int months, int day) {
        // For example, day 3 of January 2027 formats as 270103.
        Calendar month = month(months);
        month.set(Calendar.DAY_OF_MONTH, day);
        return new SimpleDateFormat("yyMMdd").format(month.getTime());
    }

    /**
     * Checks the heading, the 42 cells and the markers of the month that lies the given number of
     * months from today's: caltemp on day 3, calautowtcg on day 7, calwtcg on day 10.
     */
    void assertMonth(int months) {
        Calendar month = month(months);
        assertEquals(month.get(Calendar.YEAR) + "년 " + (month.get(Calendar.MONTH) + 1) + "월",
                ((TextView) activity.findViewById(R.id.monthText)).getText().toString());
        // Sunday is DAY_OF_WEEK 1, so first counts the blank cells before day 1. A month that
        // starts on Wednesday has first 3: cells 0 to 2 are blank and cell 3 shows 1. Column 0 is
        // Sunday and is red, blank cells included.
        int first = month.get(Calendar.DAY_OF_WEEK) - 1;
        int last = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < 42; i++) {
            Fragment3.Newgridlayout cell = cell(i);
            int day = i - first + 1;
            boolean inMonth = day >= 1 && day <= last;
            assertEquals("cell " + i, inMonth ? String.valueOf(day) : "", cell.textView.getText().toString());
            assertEquals("cell " + i, i % 7 == 0 ? Color.RED : Color.BLACK, cell.textView.getCurrentTextColor());
            assertEquals("day " + day, inMonth && day == 3 ? R.drawable.caltemp : R.drawable.white, image(cell.tempImage));
            assertEquals("day " + day, inMonth && day == 7 ? R.drawable.calautowtcg : R.drawable.white, image(cell.autoImage));
            assertEquals("day " + day, inMonth && day == 10 ? R.drawable.calwtcg : R.drawable.white, image(cell.passiveImage));
        }
    }

    /**
     * Markers on days 3, 7 and 10 of each listed month, and on the next days in another month of
     * its year and in the same month ten years earlier.
     */
    static StandIn serverWithMarkersIn(int... months) throws Exception {
        List<String> records = new ArrayList<>();
        records.add("reading,2026-12-15 09:00:00,25.0,12");
        String[] kinds = {"caltemp", "calauto", "calchgw"};
        int[] days = {3, 7, 10};
        for (int m : months) {
            // Chooses a month six away in the same year: March moves to September, October to
            // April.
            int sameYear = month(m).get(Calendar.MONTH) < Calendar.JULY ? m + 6 : m - 6;
            for (int k = 0; k < kinds.length; k++) {
                records.add(kinds[k] + "," + date(m, days[k]));
                records.add(kinds[k] + "," + date(sameYear, days[k] + 1));
                // The decoys sit on the following day, one in another month of the same year and
                // one ten years back. A cell that ignored the month or the year would show a
                // marker on day 4, 8 or 11 and fail assertMonth.
                records.add(kinds[k] + "," + date(m - 120, days[k] + 1));
            }
        }
        return new StandIn(records.toArray(new String[0]));
    }

    @Test
    public void calendarShowsThisMonthWithItsMarkers() throws Exception {
        try (StandIn server = serverWithMarkersIn(0)) {
            openCalendar();
            assertMonth(0);
        }
        // With no server, the calendar still shows this month.
        new StandIn().close();
        // The closed server leaves the proxy on a dead port, so the marker fetches fail.
        openCalendar();
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR) + "년 " + (today.get(Calendar.MONTH) + 1) + "월",
                ((TextView) activity.findViewById(R.id.monthText)).getText().toString());
    }

    @Test
    public void previousAndNextMoveTheMonthAcrossTheYearsEnd() throws Exception {
        // The number of months back to December of last year: in March, MONTH is 2 and this is -3.
        int toLastDecember = -(Calendar.getInstance().get(Calendar.MONTH) + 1);
        try (StandIn server = serverWithMarkersIn(toLastDecember, toLastDecember + 1)) {
            openCalendar();
            press(R.id.monthPrevious, -toLastDecember);
            assertMonth(toLastDecember);
            press(R.id.monthNext, 1);
            assertMonth(toLastDecember + 1);
        }
    }

    @Test
    public void calendarShownAgainStartsOnThisMonth() throws Exception {
        // Leaving the tab and coming back must reset the calendar to today's month.
        try (StandIn server = serverWithMarkersIn(0)) {
            openCalendar();
            press(R.id.monthNext, 1);
            FragmentTabHost tabs = (FragmentTabHost) activity.findViewById(android.R.id.tabhost);
            tabs.setCurrentTab(0);
            tabs.setCurrentTab(1);
            shadowOf(Looper.getMainLooper()).idle();
            assertMonth(0);
        }
    }

    @Test
    public void februaryHas29DaysInALeapYearAnd28Otherwise() throws Exception {
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR) + 1;
        // Finds the next year divisible by 4. For a run in May 2026 that is 2028, and the offset
        // is 2*12 + 1 - 4 = 21 months to February 2028, then 12 more to February 2029.
        while (year % 4 != 0) {
            year++;
        }
        int toLeapFebruary = (year - today.get(Calendar.YEAR)) * 12 + Calendar.FEBRUARY - today.get(Calendar.MONTH);
        try (StandIn server = serverWithMarkersIn(toLeapFebruary, toLeapFebruary + 12)) {
            openCalendar();
            press(R.id.monthNext, toLeapFebruary);
            assertMonth(toLeapFebruary);
            press(R.id.monthNext, 12);
            assertMonth(toLeapFebruary + 12);
        }
    }
}
