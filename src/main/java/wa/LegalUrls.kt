package wa

import com.oplus.games.explore.remote.net.GameExploreUrls

/** The user agreement and the privacy policy, pages of the app's static web host. */
object LegalUrls {

    val termsUrl: String
        get() = GameExploreUrls.staticUrl + "legal/terms.html"

    val privacyUrl: String
        get() = GameExploreUrls.staticUrl + "legal/privacy.html"
}
