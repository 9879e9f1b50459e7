/*
 * Declares a factory contract for UI helpers on a host screen: presenters for data-report and
 * add-games views, a main popup, and anchor or item menus tied to a list position and an optional
 * app model. Most methods return nullable results, so an implementation may decline; only
 * createAnchorMenu must always return a menu.
 */
package app.moments

import android.app.Activity
import android.content.Context
import android.view.View
import com.oplus.games.mygames.entity.AppModel
import com.oplus.games.mygames.ui.addgames.AddGamesContract
import com.oplus.games.mygames.ui.data.DataReportContract
import com.oplus.games.mygames.ui.main.AnchorMenu
import com.oplus.games.mygames.ui.main.ItemMenu
import com.oplus.games.mygames.ui.main.MainPopup

interface CardViewFactory {
    fun createDataCardHolder(cxt: Context, view: DataReportContract.View) : DataReportContract.Presenter?
    fun createAddGameHolder(cxt: Context, view: AddGamesContract.View) : AddGamesContract.Presenter?

    fun createMainPopup (activity : Activity): MainPopup?

    fun createAnchorMenu(
        activity: Activity,
        anchorView: View,
        pos: Int,
        model: AppModel?,
        isCard: Boolean,
    ): AnchorMenu

    /**
     * Takes the same arguments as createAnchorMenu but may return null, so callers must handle a
     * missing menu.
     */
    fun createItemMenu(
        activity: Activity,
        viewAnchor: View,
        pos: Int,
        appModel: AppModel?,
        isCard: Boolean
    ): ItemMenu?
}
