package paging;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.oplus.common.paging.vh.AbstractViewHolder;

/** The bar at either end of the list: 1 loading, 2 no more data, 3 failed (touch to retry). */
public interface LoadingBar {

    int STATE_LOADING = 1;
    int STATE_NO_MORE = 2;
    int STATE_RETRY = 3;

    @NonNull
    View getView();

    void updateState(int state);

    @NonNull
    View[] getRetryViews();

    default void bind(@NonNull AbstractViewHolder<?> avh, @NonNull ViewGroup parent) {
    }
}
