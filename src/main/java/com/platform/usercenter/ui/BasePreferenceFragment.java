package com.platform.usercenter.ui;

import androidx.preference.PreferenceFragmentCompat;

/** Base of the account settings' preference pages: each page sets its own preferences. */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
}
