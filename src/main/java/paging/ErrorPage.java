package paging;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.oplus.common.paging.vh.AbstractViewHolder;

/** The whole-list view shown when the first page fails; its retry views load it again. */
public interface ErrorPage {

    @NonNull
    View getView();

    void showError(@NonNull PagingError error);

    @NonNull
    View[] getRetryViews();

    default void bind(@NonNull AbstractViewHolder<?> avh, @NonNull ViewGroup parent) {
    }
}
