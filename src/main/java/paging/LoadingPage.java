package paging;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.oplus.common.paging.vh.AbstractViewHolder;

/** The whole-list view shown while the first page loads. */
public interface LoadingPage {

    @NonNull
    View getView();

    /** Called when the holder that shows this view is bound in {@code parent}. */
    default void bind(@NonNull AbstractViewHolder<?> avh, @NonNull ViewGroup parent) {
    }
}
