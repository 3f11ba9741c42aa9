package com.brinovio.utsmobilebooking;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener whose three callbacks are all empty, so registering it changes no behavior.
 */
public final class TabSelectedListener implements TabLayout.d_2
{
    TabSelectedListener() {
    }
    
    @Override
    public void a(final TabLayout.Tab tab) {
    }
    
    @Override
    public void b(final TabLayout.Tab tab) {
    }
    
    @Override
    public void c(final TabLayout.Tab tab) {
    }
}
