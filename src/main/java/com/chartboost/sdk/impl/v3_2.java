package com.chartboost.sdk.impl;

import androidx.annotation.NonNull;

import app.home.KeyboardHomeFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

// Tab titles of the home pager (the app's own class; not Chartboost).
public final class v3_2 implements TabLayoutMediator.TabConfigurationStrategy {
    private final KeyboardHomeFragment fragment;

    public v3_2(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(fragment.homePagerAdapter.tabs.get(position).title);
    }
}
