package paging;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.oplus.common.paging.vh.AbstractViewHolder;

/** The whole-list view shown when the first page loads with no items. */
public interface EmptyContentPage {

    @NonNull
    View getView();

    default void bind(@NonNull AbstractViewHolder<?> avh, @NonNull ViewGroup parent) {
    }
}
