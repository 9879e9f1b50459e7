package com.platform.usercenter.utils;

import android.content.Context;
import android.view.View;

/** Layout widths on large screens: a pad in landscape keeps its forms narrower. */
public final class AcFoldScreenUtils {
    private AcFoldScreenUtils() {
    }

    /** Pads the view on both sides by the given dimension where the layout width is to change. */
    public static void customViewWidthPadding(Context context, View view, int paddingRes) {
        if (view == null || !FoldScreenUtils.isChangeLayoutWidth(context)) {
            return;
        }
        int padding = context.getResources().getDimensionPixelSize(paddingRes);
        view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
    }
}
