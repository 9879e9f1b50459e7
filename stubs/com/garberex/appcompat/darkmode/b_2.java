package com.garberex.appcompat.darkmode;

import android.content.Context;
import android.content.res.Configuration;

/** Stand-in for the maker's UI kit dark-mode check (not available; short name as called): b(ctx) is night mode. */
public final class b_2 {

    private b_2() {
    }

    public static boolean b(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
