/*
 * Wraps a Bundle in a MatrixCursor so it can be returned where a Cursor is expected. create uses
 * the single DEFAULT_COLUMNS column, getExtras returns the stored Bundle, and extrasOf reads
 * extras back from any Cursor, giving null for a null cursor.
 */
package app.cursor;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;

public class BundleCursor extends MatrixCursor {
    public static final String TAG = "ProviderCursor";

    public static final String[] DEFAULT_COLUMNS = { "col" };

    private Bundle extras;

    public BundleCursor(String[] columnNames, Bundle bundle) {
        super(columnNames);
        // new Bundle(bundle) makes a shallow copy, so keys the caller adds or removes later do not
        // show up in getExtras.
        extras = new Bundle(bundle);
    }

    public static BundleCursor create(Bundle bundle) {
        return new BundleCursor(DEFAULT_COLUMNS, bundle);
    }

    public static Bundle extrasOf(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        return cursor.getExtras();
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }
}
