/*
 * Drives the main screen's tabs and checks every button they hold. A shared helper selects a tab,
 * taps its buttons in order and pairs each button with its expected address by index. One test per
 * tab supplies the ids and addresses. A fourth test watches JVM threads to show that the timers
 * the screen starts end once it is destroyed. setUp builds a fresh activity for each test.
 */
package com.brinovio.utsmobilebooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Each tab's buttons, tapped on the main screen: the address they open, and the ad they show. */
@RunWith(RobolectricTestRunner.class)
public class LinkTabsTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        this.activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * buttons and addresses are matched by position; an address list shorter than buttons throws
     * ArrayIndexOutOfBoundsException. Idling after select lets the pager attach the page, so
     * findViewById can reach its buttons.
     */
    private void assertButtonsOpen(final int tab, final int[] buttons, final String... addresses) {
        ((TabLayout) this.activity.findViewById(R.id.tab_layout1)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < buttons.length; i++) {
            // Clearing the log before each tap keeps an earlier button's ad message from
            // satisfying this button's check.
            ShadowLog.clear();
            this.activity.findViewById(buttons[i]).performClick();
            // Each tap's recorded intent is taken off the queue here, so the next loop pass reads
            // only the next tap's intent; a tap that starts nothing yields null and fails on
            // getComponent.
            final Intent intent = shadowOf(this.activity).getNextStartedActivity();
            assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(addresses[i], intent.getStringExtra("sk"));
            // The ad load reports back through a message posted to the main looper, so idling here
            // lets it run before the log is searched.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowLog.getLogsForTag("FragmentActivity").stream()
                    .anyMatch(log -> log.msg.equals("Interstitial ad displayed.")));
        }
    }

    @Test
    public void travelLinksTab() {
        this.assertButtonsOpen(0, new int[] { R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6 },
                "https://www.utsonmobile.indianrail.gov.in/", "https://www.irctc.co.in", "https://indianrailways.info/pnr_status/",
                "https://www.foodtrainonline.com/", "https://www.makemytrip.com/flights/", "https://www.redbus.in");
    }

    @Test
    public void trainInfoTab() {
        this.assertButtonsOpen(1, new int[] { R.id.button7, R.id.button8, R.id.button9, R.id.button10 },
                "https://www.ndtv.com/indian-railway/live-train-status",
                "http://www.indianrail.gov.in/enquiry/SCHEDULE/TrainSchedule.html?locale=en",
                "https://enquiry.indianrail.gov.in/ntes/index.html", "https://pnrstatuslive.com/coach-position/");
    }

    @Test
    public void hotelsCabsTab() {
        this.assertButtonsOpen(2, new int[] { R.id.button11, R.id.button12, R.id.button13, R.id.button14 },
                "https://www.olacabs.com", "https://www.makemytrip.com/hotels/",
                "https://www.rr.irctctourism.com/#/accommodation/in/ACBooklogin",
                "https://erail.in/info/while-on-train-coach-cleaning-request/602");
    }

    @Test
    public void closingTheMainScreenStopsTheTravelTabsReloadTimers() throws InterruptedException {
        // The snapshot includes threads left by setUp's activity and by earlier tests, so only
        // threads that appear during this build are examined.
        final Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final Set<Thread> timers = new HashSet<>(Thread.getAllStackTraces().keySet());
        timers.removeAll(before);
        // java.util.Timer names its threads Timer-N by default; any other new thread is dropped
        // from the check.
        timers.removeIf(thread -> !thread.getName().startsWith("Timer-"));
        assertFalse(timers.isEmpty());
        controller.pause().stop().destroy();
        for (final Thread timer : timers) {
            // Waits at most 5000 ms per thread; a timer still alive after that fails the test.
            timer.join(5000);
            assertFalse(timer.isAlive());
        }
    }
}
