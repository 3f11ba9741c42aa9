/*
 * Main screen: sets up the toolbar, starts push notification setup through OneSignal, and fills a
 * three-tab ViewPager with pages from UtsBookingPagerAdapter. The options menu leads either to a
 * privacy policy page in WebviewActivity or to a plain-text share intent. The back key goes
 * through an exit confirmation dialog instead of closing the activity.
 */
package com.brinovio.utsmobilebooking;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.onesignal.OneSignal;

public final class MainActivity extends AppCompatActivity
{
    private final void setupToolbar() {
        this.setSupportActionBar(this.findViewById(R.id.toolbar));
        // The title is set after setSupportActionBar, so it goes to this toolbar.
        this.getSupportActionBar().setTitle("UTS MOBILE TICKETING");
    }
    
    private final void openPrivacyPolicy() {
        final Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("sk", "https://www.freeprivacypolicy.com/privacy/view/PRIVACY_POLICY_ID");
        this.startActivity(intent);
    }
    
    private final void shareApp() {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "Download this awesome app of UTS MOBILE TICKETING. It is a very light and efficient app and you can do much more than railway ticket booking like flight ticket, book hotels and cab, check PNR Status and live status of trains and much more  https://play.google.com/store/apps/details?id=com.brinovio.utsmobilebooking &hl=en   .");
        intent.setType("text/plain");
        this.startActivity(intent);
    }
    
    @Override
    public void onBackPressed() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit App");
        builder.setPositiveButton("EXIT", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(final DialogInterface dialogInterface, final int which) {
                MainActivity.this.finish();
            }
        });
        // With setCancelable(false), back or a touch outside the dialog cannot close it, so the
        // user must pick one of the two buttons.
        builder.setCancelable(false);
        builder.setNegativeButton("STAY HERE", DismissClickListener.INSTANCE);
        builder.show();
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_main);
        this.setupToolbar();
        final int[] array = { R.drawable.uts, R.drawable.enquiry, R.drawable.others };
        // Notifications that arrive while the app is in front are shown as system notifications,
        // and the device is unsubscribed when notifications are turned off for the app.
        final OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();
        final TabLayout tabLayout = this.findViewById(R.id.tab_layout1);
        final ViewPager viewPager = this.findViewById(R.id.view_pager);
        final FragmentManager fragmentManager = this.getSupportFragmentManager();
        viewPager.setAdapter(new UtsBookingPagerAdapter(fragmentManager));
        // setupWithViewPager builds the tabs from the adapter's pages. The icon calls below must
        // come after it and need at least three pages, because getTabAt returns null for a missing
        // index.
        tabLayout.setupWithViewPager(viewPager);
        final TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        firstTab.setIcon(array[0]);
        final TabLayout.Tab secondTab = tabLayout.getTabAt(1);
        secondTab.setIcon(array[1]);
        final TabLayout.Tab thirdTab = tabLayout.getTabAt(2);
        thirdTab.setIcon(array[2]);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener());
    }
    
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.main2, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        // action_settings opens the privacy policy and share opens the share intent; true is
        // returned for every item, including any other id.
        if (itemId != R.id.action_settings) {
            if (itemId == R.id.share) {
                this.shareApp();
            }
        }
        else {
            this.openPrivacyPolicy();
        }
        return true;
    }
}
