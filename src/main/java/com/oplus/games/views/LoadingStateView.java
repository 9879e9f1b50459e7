package com.oplus.games.views;

import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.NonNull;

public interface LoadingStateView {

    /**
     * The states run from 1 to 3. No state uses 0.
     */
    int STATE_LOADING = 1;
    int STATE_NO_MORE = 2;
    int STATE_ERROR = 3;

    /**
     * define the loading state.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface LoadingState {
    }

    /**
     * set state to loading view.
     *
     * @param state {@link LoadingState}
     */
    void setState(@LoadingState int state);


    /**
     * return the view.
     *
     * @return view.
     */
    @NonNull
    View getView();


    /**
     * return the retry view.
     *
     * @return retry view.
     */
    @NonNull
    View getRetryView();

}
