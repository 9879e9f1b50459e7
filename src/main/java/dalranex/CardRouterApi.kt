package dalranex

/**
 * What the game toolbox asks of the app through the component router: the community cards of a
 * game, its recommended apps, and dropping the pending requests.
 */
interface CardRouterApi {

    fun getCommunityCardsData(pkgName: String, callback: DataCallback<String>)

    fun getToolboxRecAppData(pkgName: String)

    fun updateRemoveRegulation()
}
