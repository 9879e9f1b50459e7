package com.garberex.appcompat.viewpager.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** Stand-in for the maker's UI kit widget of the same name (not available): the androidx/material widget it extends in use, with only the members the app calls. */
public abstract class COUIFragmentStateAdapter extends FragmentStateAdapter {

    public COUIFragmentStateAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public COUIFragmentStateAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public COUIFragmentStateAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
