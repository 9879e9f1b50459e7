/*
 * Callbacks for a view being attached and detached.
 */
package app.view2;

import android.view.View;

public interface ViewListener {

    void onViewAttached(View view);

    void onViewDetached(View view);
}
