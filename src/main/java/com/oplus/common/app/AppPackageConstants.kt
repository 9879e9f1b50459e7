package com.oplus.common.app

/**
 * The package names of the app's other builds (the game-space and the HeyTap games builds). Their
 * values are not in the tree, so no running package matches them and the plain games names apply.
 */
object AppPackageConstants {
    const val gameSpacePackage = ""
    const val heytapPackage = ""
}
