package app.inject

/**
 * The route path(s) a page opens under ("/exp/game_detail"). The route tables
 * (uriinit.UriAnnotationInit*) list the annotated pages for the component router.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class Route3(vararg val path: String)
