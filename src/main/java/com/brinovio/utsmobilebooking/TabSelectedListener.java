/*
 * Tab listener whose three callbacks all do nothing, so registering it adds no behaviour to
 * selecting, unselecting or reselecting tabs.
 */
package com.brinovio.utsmobilebooking;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener
{
    TabSelectedListener() {
    }
    
    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
    }
    
    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
    }
    
    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
    }
}
