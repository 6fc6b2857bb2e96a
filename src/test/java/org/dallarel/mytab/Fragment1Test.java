/*
 * Robolectric tests of the dashboard tab that MainActivity opens first. Each test starts a StandIn
 * server holding its own records, launches the activity, and idles the main looper so the
 * fragment's fetched results reach the views. Checks read view text, the drawable resource ids
 * behind backgrounds and images, dialogs, and the URL last loaded into the fragment's sendUrl
 * view. Robolectric's WebView does not reach the network, so a test that needs the server's state
 * changed passes that URL to fetch itself.
 */
package org.dallarel.mytab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Fragment1Test {
    /**
     * Records in the line format the server process reads: two readings, of which the later one
     * (25.0, level 12) is shown, LED off, one salt record, one pH record and water state 0.
     * RECORDS[1] alone serves as the only reading and RECORDS[2] as LED off.
     */
    static final String[] RECORDS = {
        "reading,2026-12-15 08:00:00,27.5,15", "reading,2026-12-15 09:00:00,25.0,12", "led,0",
        "salt,2026-12-15 08:00:00,1.022", "ph,2026-12-15 08:30:00,8.3", "water,0"};

    MainActivity activity;

    /**
     * setupActivity takes the activity through create, start and resume. StandIn makes AsyncTasks
     * do their background work at once, so the idle that follows is what delivers their results to
     * the dashboard.
     */
    MainActivity start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Gives the resource id the background drawable was loaded from, so tests compare it with
     * R.drawable constants.
     */
    int background(int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    int image(int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Gives null while nothing has been loaded into sendUrl; cancelFetchesTheStoredSaltAndPhAgain
     * relies on that.
     */
    String sent() {
        Fragment1 dashboard = (Fragment1) activity.getSupportFragmentManager().findFragmentByTag("dashboard");
        return shadowOf(dashboard.sendUrl).getLastLoadedUrl();
    }

    /** Does what a WebView or another client would: sends the URL through the proxy to the stand-in. */
    static void fetch(String url) throws Exception {
        // Reading the whole response makes fetch return only after the server has handled the
        // request and stored any change.
        try (InputStream in = new URL(url).openStream()) {
            in.readAllBytes();
        }
    }

    /**
     * The cast assumes the app builds its dialogs with the support AlertDialog.
     */
    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * The tapped value view must open a dialog whose custom view holds the EditText as its first
     * child. The idle delivers any refetch that the pressed button starts.
     */
    void enter(int valueId, String value, int button) {
        activity.findViewById(valueId).performClick();
        AlertDialog dialog = dialog();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText(value);
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void temperatureAndLevelShowTheLastReading() throws Exception {
        try (StandIn server = new StandIn(RECORDS)) {
            start();
            assertEquals("25.0", text(R.id.tempText));
            assertEquals("2026-12-15 09:00:00", text(R.id.timeText));
            assertEquals("2026-12-15 09:00:00", text(R.id.timeText2));
            assertEquals(R.drawable.tempcold, background(R.id.tempImage));
            assertEquals(R.drawable.fishtankheater, image(R.id.fishTank));
            assertEquals(R.drawable.waternormal, image(R.id.levelImage));
        }
        // With no reading yet, and then with no server at all, the dashboard opens empty.
        try (StandIn server = new StandIn(RECORDS[2])) {
            // An LED record with no reading leaves the temperature text empty.
            start();
            assertEquals("", text(R.id.tempText));
        }
        // Starting and closing a server leaves the proxy properties pointing at a port nobody
        // listens on, so every fetch of the next activity fails.
        new StandIn(RECORDS).close();
        start();
        assertEquals("", text(R.id.tempText));
    }

    @Test
    public void lightOnShowsTheOnVariants() throws Exception {
        try (StandIn server = new StandIn(RECORDS[1], "led,1")) {
            start();
            assertEquals(R.drawable.lightoffbutton, background(R.id.lightButton));
            assertEquals(R.drawable.fishtankheateron, image(R.id.fishTank));
            activity.findViewById(R.id.lightButton).performClick();
            assertEquals("http://aquarium-host.example/led_get.php?led=0", sent());
            assertEquals(R.drawable.fishtankheater, image(R.id.fishTank));
        }
    }

    @Test
    public void saltShowsTheLastRecord() throws Exception {
        try (StandIn server = new StandIn(RECORDS[1], RECORDS[2], "salt,2026-12-14 08:00:00,1.019", "salt,2026-12-15 08:00:00,1.025")) {
            start();
            assertEquals("1.025", text(R.id.saltText));
            assertEquals("2026-12-15 08:00:00", text(R.id.salttime));
            assertEquals(R.drawable.salthigh, background(R.id.saltImage));
        }
    }

    @Test
    public void phShowsTheLastRecord() throws Exception {
        try (StandIn server = new StandIn(RECORDS[1], RECORDS[2], "ph,2026-12-14 08:00:00,8.5", "ph,2026-12-15 08:00:00,8.1")) {
            start();
            assertEquals("8.1", text(R.id.phText));
            assertEquals("2026-12-15 08:00:00", text(R.id.phtime));
            assertEquals(R.drawable.phlow, background(R.id.phImage));
        }
    }

    @Test
    public void enteringSaltSendsItAndRedrawsThePanel() throws Exception {
        try (StandIn server = new StandIn(RECORDS)) {
            start();
            enter(R.id.saltText, "1.019", DialogInterface.BUTTON_POSITIVE);
            assertEquals("http://aquarium-host.example/salt.php?salt=1.019", sent());
            assertEquals("1.019", text(R.id.saltText));
            assertEquals(R.drawable.saltlow, background(R.id.saltImage));
            enter(R.id.saltText, "", DialogInterface.BUTTON_POSITIVE);
            assertEquals("http://aquarium-host.example/salt.php?salt=1.019", sent());
            assertEquals("1.019", text(R.id.saltText));
        }
    }

    @Test
    public void enteringPhSendsItAndRedrawsThePanel() throws Exception {
        try (StandIn server = new StandIn(RECORDS)) {
            start();
            enter(R.id.phText, "8.5", DialogInterface.BUTTON_POSITIVE);
            assertEquals("http://aquarium-host.example/ph.php?ph=8.5", sent());
            assertEquals("8.5", text(R.id.phText));
            assertEquals(R.drawable.phhigh, background(R.id.phImage));
            enter(R.id.phText, "", DialogInterface.BUTTON_POSITIVE);
            assertEquals("http://aquarium-host.example/ph.php?ph=8.5", sent());
            assertEquals("8.5", text(R.id.phText));
        }
    }

    @Test
    public void waterButtonOffersAChangeWhenNoneRuns() throws Exception {
        try (StandIn server = new StandIn(RECORDS)) {
            start();
            activity.findViewById(R.id.waterButton).performClick();
            idle();
            AlertDialog dialog = dialog();
            assertEquals("환수를 하시겠습니까?\n(해수통에 해수를 채워주세요)", message(dialog));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals("http://aquarium-host.example/chgw.php?chgw=2", sent());
        }
    }

    @Test
    public void lightSwitchSendsTheStateAndSwapsTheTank() throws Exception {
        try (StandIn server = new StandIn(RECORDS)) {
            start();
            activity.findViewById(R.id.lightButton).performClick();
            assertEquals("http://aquarium-host.example/led_get.php?led=1", sent());
            assertEquals(R.drawable.fishtankheateron, image(R.id.fishTank));
            assertEquals(R.drawable.lightoffbutton, background(R.id.lightButton));
            activity.findViewById(R.id.lightButton).performClick();
            assertEquals("http://aquarium-host.example/led_get.php?led=0", sent());
            assertEquals(R.drawable.fishtankheater, image(R.id.fishTank));
            assertEquals(R.drawable.lightonbutton, background(R.id.lightButton));
        }
    }

    @Test
    public void refreshFetchesTheReadingsAgain() throws Exception {
        try (StandIn server = new StandIn(RECORDS)) {
            start();
            enter(R.id.saltText, "1.023", DialogInterface.BUTTON_POSITIVE);
            fetch(sent());
            assertEquals("2026-12-15 08:00:00", text(R.id.salttime));

            activity.findViewById(R.id.refreshButton).performClick();
            idle();

            assertEquals("1.023", text(R.id.saltText));
            assertNotEquals("2026-12-15 08:00:00", text(R.id.salttime));
            assertEquals("25.0", text(R.id.tempText));
            assertEquals("8.3", text(R.id.phText));
        }
    }

    /**
     * The rows pin the band edges. 25.4 is cold and 25.5 normal, both with the heater tank; 26.8
     * is normal and 26.9 warning, with the cooler; level 14 is normal and 15 warning. The last
     * column is the tank after one LED toggle, e.g. 26.9 with LED 1 goes from cooleron to cooler.
     */
    @Test
    public void temperatureBandsPickThePanelTankAndToggleImages() throws Exception {
        // temperature, LED, level; then the temperature panel, the tank image after the LED state,
        // the level image, and the tank image once the toggle is tapped
        Object[][] cases = {
            {"10.0", "0", "14", R.drawable.tempnormal, R.drawable.fishtankdefault, R.drawable.waternormal, R.drawable.fishtanklampon},
            {"25.4", "0", "15", R.drawable.tempcold, R.drawable.fishtankheater, R.drawable.waterwarning, R.drawable.fishtankheateron},
            {"25.5", "0", "14", R.drawable.tempnormal, R.drawable.fishtankheater, R.drawable.waternormal, R.drawable.fishtanklampon},
            {"26.2", "1", "14", R.drawable.tempnormal, R.drawable.fishtanklampon, R.drawable.waternormal, R.drawable.fishtankdefault},
            {"26.8", "0", "14", R.drawable.tempnormal, R.drawable.fishtankdefault, R.drawable.waternormal, R.drawable.fishtanklampon},
            {"26.9", "1", "14", R.drawable.tempwarning, R.drawable.fishtankcooleron, R.drawable.waternormal, R.drawable.fishtankcooler},
        };
        for (Object[] c : cases) {
            // Each row gets its own server and activity; the reading is built from the row's
            // temperature and level.
            try (StandIn server = new StandIn("reading,2026-12-15 09:00:00," + c[0] + "," + c[2], "led," + c[1])) {
                start();
                String at = "temperature " + c[0] + ", LED " + c[1];
                assertEquals(at, c[3], background(R.id.tempImage));
                assertEquals(at, c[4], image(R.id.fishTank));
                assertEquals(at, c[5], image(R.id.levelImage));
                activity.findViewById(R.id.lightButton).performClick();
                assertEquals(at, c[6], image(R.id.fishTank));
            }
        }
    }

    @Test
    public void saltAndPhBandsIncludeTheirEdges() throws Exception {
        try (StandIn server = new StandIn(RECORDS)) {
            start();
            String[][] salt = {{"1.020", "normal"}, {"1.024", "normal"}, {"1.0199", "low"}, {"1.0241", "high"}};
            int[] saltImages = {R.drawable.saltnormal, R.drawable.saltnormal, R.drawable.saltlow, R.drawable.salthigh};
            for (int i = 0; i < salt.length; i++) {
                enter(R.id.saltText, salt[i][0], DialogInterface.BUTTON_POSITIVE);
                assertEquals(salt[i][0], saltImages[i], background(R.id.saltImage));
            }
            String[] ph = {"8.2", "8.4", "8.19", "8.41"};
            int[] phImages = {R.drawable.phnormal, R.drawable.phnormal, R.drawable.phlow, R.drawable.phhigh};
            for (int i = 0; i < ph.length; i++) {
                enter(R.id.phText, ph[i], DialogInterface.BUTTON_POSITIVE);
                assertEquals(ph[i], phImages[i], background(R.id.phImage));
            }
        }
    }

    @Test
    public void cancelFetchesTheStoredSaltAndPhAgain() throws Exception {
        try (StandIn server = new StandIn(RECORDS)) {
            start();
            fetch("http://aquarium-host.example/salt.php?salt=1.018");
            fetch("http://aquarium-host.example/ph.php?ph=8.6");
            enter(R.id.saltText, "1.022", DialogInterface.BUTTON_NEGATIVE);
            enter(R.id.phText, "8.3", DialogInterface.BUTTON_NEGATIVE);
            assertEquals("1.018", text(R.id.saltText));
            assertEquals(R.drawable.saltlow, background(R.id.saltImage));
            assertEquals("8.6", text(R.id.phText));
            assertEquals(R.drawable.phhigh, background(R.id.phImage));
            assertNull(sent());
        }
    }

    @Test
    public void waterStateOneOrTwoSaysAChangeRunsAndOthersShowNothing() throws Exception {
        try (StandIn server = new StandIn(RECORDS)) {
            start();
            for (String water : new String[] {"1", "2", "3"}) {
                fetch("http://aquarium-host.example/chgw.php?chgw=" + water);
                // Clearing the last dialog means the null check for state 3 sees only this tap's
                // dialog.
                ShadowDialog.reset();
                activity.findViewById(R.id.waterButton).performClick();
                idle();
                if (water.equals("3")) {
                    assertNull(ShadowDialog.getLatestDialog());
                } else {
                    assertEquals(water, "이미 환수 중 입니다.", message(dialog()));
                }
            }
        }
    }
}
