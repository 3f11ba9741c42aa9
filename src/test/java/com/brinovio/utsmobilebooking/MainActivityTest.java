/*
 * Checks the main screen's title, tabs, pages, options menu and exit dialog, on an activity built
 * and idled fresh for each test. shownPage finds which fragment the pager shows and is used after
 * each tab selection. The adapter test builds its own adapter on the activity's fragment manager
 * to probe a position past the last page.
 */
package com.brinovio.utsmobilebooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        this.activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted to the main looper during creation, so each test starts from a
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTitleAndThreeTabsEachWithItsPage() {
        assertEquals("UTS MOBILE TICKETING", this.activity.getSupportActionBar().getTitle());
        final TabLayout tabs = this.activity.findViewById(R.id.tab_layout1);
        final ViewPager pager = this.activity.findViewById(R.id.view_pager);
        final String[] titles = { "UTS BOOKING", "TRAIN ENQUIRY", "OTRER SERVICES" };
        final int[] icons = { R.drawable.uts, R.drawable.enquiry, R.drawable.others };
        final Class<?>[] pages = { TravelLinksFragment.class, TrainInfoFragment.class, HotelsCabsFragment.class };
        assertEquals(3, tabs.getTabCount());
        // Tabs are visited from last to first because tab 0 starts selected. Going 2, then 1, then
        // 0 makes every select() a real change, so the pager must move each time.
        for (int i = 2; i >= 0; i--) {
            final TabLayout.Tab tab = tabs.getTabAt(i);
            assertEquals(titles[i], tab.getText());
            // Compares the resource the icon drawable was created from, because separate drawable
            // objects from one resource are not equal.
            assertEquals(icons[i], shadowOf(tab.getIcon()).getCreatedFromResId());
            tab.select();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            assertEquals(pages[i], this.shownPage().getClass());
        }
    }

    private Fragment shownPage() {
        for (final Fragment fragment : this.activity.getSupportFragmentManager().getFragments()) {
            // The first fragment with a visible menu is treated as the shown page. If none has
            // one, null comes back and the caller's getClass throws NullPointerException.
            if (fragment.isMenuVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void adapterFallsBackPastTheLastPage() {
        final UtsBookingPagerAdapter adapter = new UtsBookingPagerAdapter(this.activity.getSupportFragmentManager());
        // Position 3 is one past the three pages: the title falls back to an empty string and the
        // page falls back to the first tab's fragment.
        assertEquals("", adapter.getPageTitle(3));
        assertTrue(adapter.getItem(3) instanceof TravelLinksFragment);
    }

    @Test
    public void menuOpensPrivacyPolicyAndSharesTheApp() {
        final Menu menu = ((Toolbar) this.activity.findViewById(R.id.toolbar)).getMenu();
        // Acts on the toolbar's menu item as if tapped. Each resulting start is recorded, and
        // getNextStartedActivity returns them in order: the privacy page first, then the share
        // intent.
        menu.performIdentifierAction(R.id.action_settings, 0);
        final Intent privacy = shadowOf(this.activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://www.freeprivacypolicy.com/privacy/view/PRIVACY_POLICY_ID", privacy.getStringExtra("sk"));
        menu.performIdentifierAction(R.id.share, 0);
        final Intent share = shadowOf(this.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Download this awesome app of UTS MOBILE TICKETING."));
    }

    @Test
    public void backAsksWhetherToExit() {
        this.activity.onBackPressed();
        final AlertDialog stay = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit App", ((TextView) stay.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The dialog can't be dismissed by back or by an outside touch, so only its buttons close
        // it.
        assertFalse(shadowOf(stay).isCancelable());
        stay.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dialog buttons dismiss through a message posted to the main looper, so the looper must
        // idle before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(stay.isShowing());
        assertFalse(this.activity.isFinishing());

        // A second back press opens a new dialog, which is read again from ShadowDialog because
        // the first one is gone.
        this.activity.onBackPressed();
        final AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("EXIT", exit.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(this.activity.isFinishing());
    }
}
