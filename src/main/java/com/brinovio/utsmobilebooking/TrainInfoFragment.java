/*
 * Builds a page of four train-information buttons. Each button starts an interstitial ad load and
 * opens its page in WebviewActivity. onCreateView sets up the ad with a logging listener, inflates
 * the layout and attaches the click handlers. onDestroyView clears the view cache and destroys the
 * ad. Loading and showing are split: clicks only call loadAd, and the listener's onAdLoaded
 * performs the show whenever a load completes.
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

public final class TrainInfoFragment extends Fragment
{
    /**
     * The private Factory constructor makes this the only instance, and callers obtain new
     * fragments through it.
     */
    public static final Factory FACTORY;
    /**
     * Assigned in each onCreateView and destroyed in onDestroyView; it stays null before the first
     * view is built, and every reader assumes that has happened.
     */
    private InterstitialAd ad;
    private HashMap viewCache;
    /**
     * Tag shared by all log calls; its value is FragmentActivity's simple class name, not this
     * class's.
     */
    private final String tag;
    
    static {
        FACTORY = new Factory();
    }
    
    public TrainInfoFragment() {
        this.tag = FragmentActivity.class.getSimpleName();
    }
    
    /**
     * Lets the anonymous listeners read the enclosing fragment's private ad field.
     */
    public static final InterstitialAd getAd(final TrainInfoFragment fragment) {
        return fragment.ad;
    }
    
    public static final String getTag(final TrainInfoFragment fragment) {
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
        // onCreateView makes a new ad each time a view is built, so this releases exactly the one
        // created with the view now going away.
        this.ad.destroy();
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Creating the ad fetches nothing yet; loading starts only when a button calls loadAd.
        this.ad = new InterstitialAd(this.getActivity(), "YOUR_PLACEMENT_ID_2");
        this.ad.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdClicked(final Ad ad) {
                Log.d(getTag(TrainInfoFragment.this), "Interstitial ad clicked!");
            }
            
            @Override
            public void onAdLoaded(final Ad ad) {
                Log.d(getTag(TrainInfoFragment.this), "Interstitial ad is loaded and ready to be displayed!");
                final InterstitialAd ad2 = getAd(TrainInfoFragment.this);
                // The show happens here, not in the click handler, because the ad is only ready
                // once this callback arrives.
                ad2.show();
            }
            
            @Override
            public void onError(final Ad ad, final AdError adError) {
                final StringBuilder sb = new StringBuilder();
                sb.append("Interstitial ad failed to load: ");
                sb.append(adError.getErrorMessage());
                // An error is only logged, with the ad library's message appended; the page opened
                // by the click is unaffected.
                Log.e(getTag(TrainInfoFragment.this), sb.toString());
            }
            
            @Override
            public void onInterstitialDismissed(final Ad ad) {
                Log.e(getTag(TrainInfoFragment.this), "Interstitial ad dismissed.");
            }
            
            @Override
            public void onInterstitialDisplayed(final Ad ad) {
                Log.e(getTag(TrainInfoFragment.this), "Interstitial ad displayed.");
            }
            
            @Override
            public void onLoggingImpression(final Ad ad) {
                Log.d(getTag(TrainInfoFragment.this), "Interstitial ad impression logged!");
            }
        });
        // Not attached here; the fragment manager places the returned view in the container.
        final View inflate = layoutInflater.inflate(R.layout.fragment_two, viewGroup, false);
        inflate.findViewById(R.id.button7).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // The ad load runs in the background, so startActivity follows immediately and the
                // page opens without waiting. The target address travels under the "sk" key, like
                // every other WebviewActivity launch here.
                final InterstitialAd ad = getAd(TrainInfoFragment.this);
                ad.loadAd();
                final Intent intent = new Intent(TrainInfoFragment.this.getActivity(), WebviewActivity.class);
                intent.putExtra("sk", "https://www.ndtv.com/indian-railway/live-train-status");
                TrainInfoFragment.this.startActivity(intent);
            }
        });
        inflate.findViewById(R.id.button8).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                final InterstitialAd ad = getAd(TrainInfoFragment.this);
                ad.loadAd();
                final Intent intent = new Intent(TrainInfoFragment.this.getActivity(), WebviewActivity.class);
                intent.putExtra("sk", "http://www.indianrail.gov.in/enquiry/SCHEDULE/TrainSchedule.html?locale=en");
                TrainInfoFragment.this.startActivity(intent);
            }
        });
        inflate.findViewById(R.id.button9).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                final InterstitialAd ad = getAd(TrainInfoFragment.this);
                ad.loadAd();
                final Intent intent = new Intent(TrainInfoFragment.this.getActivity(), WebviewActivity.class);
                intent.putExtra("sk", "https://enquiry.indianrail.gov.in/ntes/index.html");
                TrainInfoFragment.this.startActivity(intent);
            }
        });
        inflate.findViewById(R.id.button10).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                final InterstitialAd ad = getAd(TrainInfoFragment.this);
                ad.loadAd();
                final Intent intent = new Intent(TrainInfoFragment.this.getActivity(), WebviewActivity.class);
                intent.putExtra("sk", "https://pnrstatuslive.com/coach-position/");
                TrainInfoFragment.this.startActivity(intent);
            }
        });
        return inflate;
    }
    
    public static final class Factory
    {
        private Factory() {
        }
        
        /**
         * Each call yields a separate new fragment made with the no-argument constructor.
         */
        public final TrainInfoFragment create() {
            return new TrainInfoFragment();
        }
    }
}
