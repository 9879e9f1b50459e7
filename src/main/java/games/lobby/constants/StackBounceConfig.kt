/*
 * Single package-name constant, kept here so it is spelled once.
 */
package games.lobby.constants

/**
 * StackBounce 游戏包名常量
 */
object StackBounceConfig {
    const val STACK_BOUNCE_PACKAGE = "minigame.heytap.stackbounce"
}
