package topbarimpl

import app.topbar.data.TopBarDataSource
import com.oplus.games.base.RequestUtility
import com.oplus.games.explore.remote.request.OperationIconRequest

/** The main screen's top-bar data: the operation icon that the server configures. */
class TopBarDataSourceImpl : TopBarDataSource {

    override suspend fun <T> getMainTopBarData(): T =
        RequestUtility.requestTagged(req = OperationIconRequest())
}
