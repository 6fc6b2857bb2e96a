/*
 * Makes one pass over both tabs. After one idle, the dashboard shows the server's temperature,
 * salt and pH. Once the calendar tab is selected and idled, it holds a 42-cell month grid.
 */
package org.dallarel.mytab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsDashboardThenCalendarFromTheStandIn() throws Exception {
        try (StandIn server = new StandIn("reading,2026-12-15 09:00:00,26.1,13", "led,0",
                "salt,2026-12-15 08:00:00,1.022", "ph,2026-12-15 08:30:00,8.3", "water,0")) {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("26.1", ((TextView) activity.findViewById(R.id.tempText)).getText().toString());
            assertEquals("1.022", ((TextView) activity.findViewById(R.id.saltText)).getText().toString());
            assertEquals("8.3", ((TextView) activity.findViewById(R.id.phText)).getText().toString());

            ((FragmentTabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(1);
            shadowOf(Looper.getMainLooper()).idle();

            // 42 cells make six weeks of seven days.
            assertEquals(42, ((GridView) activity.findViewById(R.id.monthView)).getAdapter().getCount());
        }
    }
}
