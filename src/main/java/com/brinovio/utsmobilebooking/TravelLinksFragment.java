/*
 * Builds the first page of links: six buttons that each start an interstitial ad load and open a
 * site in WebviewActivity. onCreateView creates the ad and its listener, plus a Timer with two
 * delayed one-shot loads, then inflates the layout and wires the buttons. onDestroyView cancels
 * the timer and destroys the ad, so both belong to a single view's lifetime. Whatever starts a
 * load, the listener's onAdLoaded shows the ad when it arrives, so clicks and timer tasks alike
 * can end in a display.
 */
package com.brinovio.utsmobilebooking;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public final class TravelLinksFragment extends Fragment
{
    /**
     * Its constructor is private, so this is the only Factory instance, and it is the route for
     * creating new fragments.
     */
    public static final Factory FACTORY;
    /**
     * Null until onCreateView runs; the listener, the buttons, the timer tasks and onDestroyView
     * all read it after that.
     */
    private InterstitialAd ad;
    /**
     * Created in each onCreateView and cancelled in onDestroyView; onDestroyView depends on
     * onCreateView having set it.
     */
    private Timer timer;
    private HashMap viewCache;
    /**
     * Log tag for every listener message; it is FragmentActivity's simple name, not this
     * fragment's.
     */
    private final String tag;
    
    static {
        FACTORY = new Factory();
    }
    
    public TravelLinksFragment() {
        this.tag = FragmentActivity.class.getSimpleName();
    }
    
    /**
     * Static accessor through which the anonymous listeners and timer tasks reach the private ad
     * field.
     */
    public static final InterstitialAd getAd(final TravelLinksFragment fragment) {
        return fragment.ad;
    }
    
    public static final String getTag(final TravelLinksFragment fragment) {
        return fragment.tag;
    }
    
    // Clears the cached view lookups.
    public void clearViewCache() {
        final HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
        // The timer is cancelled before the ad is destroyed, so no task still waiting can reach
        // loadAd after destroy. A cancelled Timer accepts no new tasks, which is why onCreateView
        // builds a new one each time.
        this.timer.cancel();
        this.ad.destroy();
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Each view gets its own ad, bound to the hosting activity; nothing loads until a button
        // or timer task calls loadAd.
        this.ad = new InterstitialAd(this.getActivity(), "YOUR_PLACEMENT_ID_1");
        this.ad.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdClicked(final Ad ad) {
                Log.d(getTag(TravelLinksFragment.this), "Interstitial ad clicked!");
            }
            
            @Override
            public void onAdLoaded(final Ad ad) {
                Log.d(getTag(TravelLinksFragment.this), "Interstitial ad is loaded and ready to be displayed!");
                final InterstitialAd ad2 = getAd(TravelLinksFragment.this);
                // Any completed load is shown right away, whether a click or one of the timer
                // tasks started it.
                ad2.show();
            }
            
            @Override
            public void onError(final Ad ad, final AdError adError) {
                final StringBuilder sb = new StringBuilder();
                sb.append("Interstitial ad failed to load: ");
                sb.append(adError.getErrorMessage());
                // Failures are only logged with the library's error message; nothing retries the
                // load.
                Log.e(getTag(TravelLinksFragment.this), sb.toString());
            }
            
            @Override
            public void onInterstitialDismissed(final Ad ad) {
                Log.e(getTag(TravelLinksFragment.this), "Interstitial ad dismissed.");
            }
            
            @Override
            public void onInterstitialDisplayed(final Ad ad) {
                Log.e(getTag(TravelLinksFragment.this), "Interstitial ad displayed.");
            }
            
            @Override
            public void onLoggingImpression(final Ad ad) {
                Log.d(getTag(TravelLinksFragment.this), "Interstitial ad impression logged!");
            }
        });
        // Load the interstitial again after fixed delays, while this view lives.
        this.timer = new Timer();
        this.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // getAd reads the field when the task fires, so the task uses whichever ad the
                // fragment holds at that moment, not the one present when it was scheduled.
                final InterstitialAd ad = getAd(TravelLinksFragment.this);
                ad.loadAd();
            }
        }, 600000L);
        // This one fires after 160,000 ms (2 min 40 s), before the 600,000 ms (10 min) timer
        // above. Each task runs once on the timer's background thread.
        this.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                final InterstitialAd ad = getAd(TravelLinksFragment.this);
                ad.loadAd();
            }
        }, 160000L);
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        final View inflate = layoutInflater.inflate(R.layout.fragment_one, viewGroup, false);
        inflate.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // Every button follows this pattern: start the ad load, which returns at once,
                // then open WebviewActivity with the page under key "sk". The page therefore opens
                // before the ad is ready, and onAdLoaded shows the ad later.
                final InterstitialAd ad = getAd(TravelLinksFragment.this);
                ad.loadAd();
                final Intent intent = new Intent(TravelLinksFragment.this.getActivity(), WebviewActivity.class);
                intent.putExtra("sk", "https://www.utsonmobile.indianrail.gov.in/");
                TravelLinksFragment.this.startActivity(intent);
            }
        });
        inflate.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                final InterstitialAd ad = getAd(TravelLinksFragment.this);
                ad.loadAd();
                final Intent intent = new Intent(TravelLinksFragment.this.getActivity(), WebviewActivity.class);
                intent.putExtra("sk", "https://www.irctc.co.in");
                TravelLinksFragment.this.startActivity(intent);
            }
        });
        inflate.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                final InterstitialAd ad = getAd(TravelLinksFragment.this);
                ad.loadAd();
                final Intent intent = new Intent(TravelLinksFragment.this.getActivity(), WebviewActivity.class);
                intent.putExtra("sk", "https://indianrailways.info/pnr_status/");
                TravelLinksFragment.this.startActivity(intent);
            }
        });
        inflate.findViewById(R.id.button4).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                final InterstitialAd ad = getAd(TravelLinksFragment.this);
                ad.loadAd();
                final Intent intent = new Intent(TravelLinksFragment.this.getActivity(), WebviewActivity.class);
                intent.putExtra("sk", "https://www.foodtrainonline.com/");
                TravelLinksFragment.this.startActivity(intent);
            }
        });
        inflate.findViewById(R.id.button5).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                final InterstitialAd ad = getAd(TravelLinksFragment.this);
                ad.loadAd();
                final Intent intent = new Intent(TravelLinksFragment.this.getActivity(), WebviewActivity.class);
                intent.putExtra("sk", "https://www.makemytrip.com/flights/");
                TravelLinksFragment.this.startActivity(intent);
            }
        });
        inflate.findViewById(R.id.button6).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                final InterstitialAd ad = getAd(TravelLinksFragment.this);
                ad.loadAd();
                final Intent intent = new Intent(TravelLinksFragment.this.getActivity(), WebviewActivity.class);
                intent.putExtra("sk", "https://www.redbus.in");
                TravelLinksFragment.this.startActivity(intent);
            }
        });
        return inflate;
    }
    
    public static final class Factory
    {
        private Factory() {
        }
        
        /**
         * Each call returns a new, independent fragment built with the public no-argument
         * constructor.
         */
        public final TravelLinksFragment create() {
            return new TravelLinksFragment();
        }
    }
}
