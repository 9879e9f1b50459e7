/*
 * Creates the popups of the my-games list through one instance, so callers get each one from a
 * method instead of building it. Each method passes its arguments unchanged to a new instance.
 */
package app.moments;

import android.app.Activity;
import android.view.View;

import com.oplus.games.mygames.entity.AppModel;
import com.oplus.games.mygames.ui.main.AppItemPopup;
import com.oplus.games.mygames.ui.main.AppItemPopupMenu;
import com.oplus.games.mygames.ui.main.CocosMenuDialog;
import com.oplus.games.mygames.ui.main.GuideDialog;

/** Makes the my-games list's menus and guides. */
public class DialogFactory {
    /**
     * Returns the AppItemPopupMenu implementation under its AppItemPopup type.
     */
    public AppItemPopup createAppMenu(Activity activity, View anchor, int position, AppModel app, boolean isForCardItem) {
        return new AppItemPopupMenu(activity, anchor, position, app, isForCardItem);
    }

    public CocosMenuDialog createCocosMenu(Activity activity, View anchor, int position, AppModel app, boolean isForCardItem) {
        return new CocosMenuDialog(activity, anchor, position, app, isForCardItem);
    }

    public GuideDialog createPermissionGuide(Activity activity) {
        return new GuideDialog(activity);
    }
}
