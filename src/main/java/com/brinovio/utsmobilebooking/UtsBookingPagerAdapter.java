/*
 * Backs a three-tab pager, mapping each position from 0 to 2 to a tab title and a fragment built
 * by that fragment's factory.
 */
package com.brinovio.utsmobilebooking;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class UtsBookingPagerAdapter extends FragmentPagerAdapter {

    public UtsBookingPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Must match the cases in both switches below; extra positions would get blank titles and
        // the first page.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "UTS BOOKING";
            case 1:
                return "TRAIN ENQUIRY";
            case 2:
                return "OTRER SERVICES";
        }
        // Positions outside 0 to 2 get an empty title.
        return "";
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return TravelLinksFragment.FACTORY.create();
            case 1:
                return TrainInfoFragment.FACTORY.create();
            case 2:
                return HotelsCabsFragment.FACTORY.create();
        }
        // Unknown positions fall back to the first page.
        return getItem(0);
    }
}
