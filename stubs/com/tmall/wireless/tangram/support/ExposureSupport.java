package com.tmall.wireless.tangram.support;

import android.view.View;

import androidx.annotation.NonNull;

import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;

/** Stand-in for Tangram's exposure hook (see TangramEngine): told of each card and cell shown. */
public abstract class ExposureSupport {

    public void setOptimizedMode(boolean optimized) {
    }

    public abstract void onExposure(@NonNull Card card, int offset, int cardPosition);

    public abstract void defaultExposureCell(@NonNull View view, @NonNull BaseCell cell, int type);
}
