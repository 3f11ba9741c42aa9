/*
 * Builds a page of four buttons, each of which starts an interstitial ad load and opens a web page
 * in WebviewActivity. onCreateView creates the ad and its listener, inflates the layout and wires
 * the buttons. onDestroyView clears the view cache and destroys that ad, so each ad lives only as
 * long as the view that made it. A click only starts loading. The listener's onAdLoaded shows the
 * ad once a load finishes, and the other callbacks just log.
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

public final class HotelsCabsFragment extends Fragment
{
    /**
     * Its constructor is private, so this is the only Factory instance, and callers use it to make
     * new fragments.
     */
    public static final Factory FACTORY;
    /**
     * Null until onCreateView assigns it, so the listener, the buttons and onDestroyView all
     * depend on that call having run first.
     */
    private InterstitialAd ad;
    private HashMap viewCache;
    /**
     * Log tag for every listener message; it holds the simple name of FragmentActivity, not the
     * name of this fragment.
     */
    private final String tag;
    
    static {
        FACTORY = new Factory();
    }
    
    public HotelsCabsFragment() {
        this.tag = FragmentActivity.class.getSimpleName();
    }
    
    /**
     * Static accessor that lets the anonymous listeners reach the enclosing fragment's private ad
     * field.
     */
    public static final InterstitialAd getAd(final HotelsCabsFragment fragment) {
        return fragment.ad;
    }
    
    public static final String getTag(final HotelsCabsFragment fragment) {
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
        // Every onCreateView makes a fresh ad, so each one is released here together with the view
        // it belonged to.
        this.ad.destroy();
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // The ad is bound to the hosting activity, and nothing is fetched until a button calls
        // loadAd.
        this.ad = new InterstitialAd(this.getActivity(), "YOUR_PLACEMENT_ID_1");
        this.ad.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdClicked(final Ad ad) {
                Log.d(getTag(HotelsCabsFragment.this), "Interstitial ad clicked!");
            }
            
            @Override
            public void onAdLoaded(final Ad ad) {
                Log.d(getTag(HotelsCabsFragment.this), "Interstitial ad is loaded and ready to be displayed!");
                final InterstitialAd ad2 = getAd(HotelsCabsFragment.this);
                // Any finished load goes straight to a display, so each successful load started by
                // a click ends with the ad shown.
                ad2.show();
            }
            
            @Override
            public void onError(final Ad ad, final AdError adError) {
                final StringBuilder sb = new StringBuilder();
                sb.append("Interstitial ad failed to load: ");
                sb.append(adError.getErrorMessage());
                // Failures are only logged; the click has already opened the web page, so
                // navigation never waits on the ad.
                Log.e(getTag(HotelsCabsFragment.this), sb.toString());
            }
            
            @Override
            public void onInterstitialDismissed(final Ad ad) {
                Log.e(getTag(HotelsCabsFragment.this), "Interstitial ad dismissed.");
            }
            
            @Override
            public void onInterstitialDisplayed(final Ad ad) {
                Log.e(getTag(HotelsCabsFragment.this), "Interstitial ad displayed.");
            }
            
            @Override
            public void onLoggingImpression(final Ad ad) {
                Log.d(getTag(HotelsCabsFragment.this), "Interstitial ad impression logged!");
            }
        });
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View inflate = layoutInflater.inflate(R.layout.fragment_three, viewGroup, false);
        inflate.findViewById(R.id.button11).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // loadAd returns at once, so the web page opens before the ad is ready. The page
                // address goes under key "sk", the key every WebviewActivity launch in these files
                // uses.
                final InterstitialAd ad = getAd(HotelsCabsFragment.this);
                ad.loadAd();
                final Intent intent = new Intent(HotelsCabsFragment.this.getActivity(), WebviewActivity.class);
                intent.putExtra("sk", "https://www.olacabs.com");
                HotelsCabsFragment.this.startActivity(intent);
            }
        });
        inflate.findViewById(R.id.button12).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                final InterstitialAd ad = getAd(HotelsCabsFragment.this);
                ad.loadAd();
                final Intent intent = new Intent(HotelsCabsFragment.this.getActivity(), WebviewActivity.class);
                intent.putExtra("sk", "https://www.makemytrip.com/hotels/");
                HotelsCabsFragment.this.startActivity(intent);
            }
        });
        inflate.findViewById(R.id.button13).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                final InterstitialAd ad = getAd(HotelsCabsFragment.this);
                ad.loadAd();
                final Intent intent = new Intent(HotelsCabsFragment.this.getActivity(), WebviewActivity.class);
                intent.putExtra("sk", "https://www.rr.irctctourism.com/#/accommodation/in/ACBooklogin");
                HotelsCabsFragment.this.startActivity(intent);
            }
        });
        inflate.findViewById(R.id.button14).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                final InterstitialAd ad = getAd(HotelsCabsFragment.this);
                ad.loadAd();
                final Intent intent = new Intent(HotelsCabsFragment.this.getActivity(), WebviewActivity.class);
                intent.putExtra("sk", "https://erail.in/info/while-on-train-coach-cleaning-request/602");
                HotelsCabsFragment.this.startActivity(intent);
            }
        });
        return inflate;
    }
    
    public static final class Factory
    {
        private Factory() {
        }
        
        /**
         * Returns a new fragment on every call, through the public no-argument constructor.
         */
        public final HotelsCabsFragment create() {
            return new HotelsCabsFragment();
        }
    }
}
