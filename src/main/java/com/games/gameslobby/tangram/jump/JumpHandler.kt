/*
 * Declares the callback that receives a JumpState and a URL string for a jump.
 */
package com.games.gameslobby.tangram.jump

interface JumpHandler {
    fun onJump(jumpState:JumpState,url:String)
}
