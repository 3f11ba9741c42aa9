/*
 * Runs the app's start-up path on the JVM and reports each step as text. start turns an intent
 * into a fully set-up activity, and startApp calls it twice: first on the launch intent, then on
 * the intent the first screen recorded. Between the two, the looper clock must move forward;
 * otherwise no intent has been recorded yet. Once the second screen is up, startApp reads its
 * action-bar title, its tab labels and the buttons on the visible page.
 */
package com.brinovio.utsmobilebooking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here, as a launcher would: the manifest's launcher
 * activity, then, after the splash's 3 s, the activity it started; prints what that screen shows.
 * Not a test (mvn test skips it by name): mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    /**
     * Loads the class named by the intent's component and drives it through create, start and
     * resume with the intent attached; asSubclass throws ClassCastException if that class is not
     * an Activity.
     */
    private static Activity start(final Intent intent) throws ClassNotFoundException {
        final Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void startApp() throws ClassNotFoundException {
        final Context context = RuntimeEnvironment.getApplication();
        final Activity splash = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        System.out.println("Started " + splash.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The cast to AppCompatActivity is needed because getSupportActionBar exists only there; a
        // plain Activity started by the splash would fail here.
        final AppCompatActivity main = (AppCompatActivity) start(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Then " + main.getClass().getSimpleName() + ", action bar: " + main.getSupportActionBar().getTitle());
        final TabLayout tabs = main.findViewById(R.id.tab_layout1);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + tabs.getTabAt(i).getText() + (tabs.getTabAt(i).isSelected() ? " (shown)" : ""));
        }
        for (final Fragment page : main.getSupportFragmentManager().getFragments()) {
            // The page on screen is taken to be the fragment whose menu is visible; the fragment
            // manager can hold other pages that are not shown.
            if (page.isMenuVisible()) {
                // Only direct children of the page's root view are scanned, so buttons nested
                // inside inner layouts are not printed.
                final ViewGroup buttons = (ViewGroup) page.getView();
                for (int i = 0; i < buttons.getChildCount(); i++) {
                    final View child = buttons.getChildAt(i);
                    if (child instanceof Button) {
                        System.out.println("  Button: " + ((Button) child).getText());
                    }
                }
            }
        }
    }
}
