/*
 * Declares a handler whose implementations supply startHandle, and gives default helpers that send
 * a package set through a remote call and turn the string reply into a set of package names.
 * verifyAppPackages reads a bracketed, comma-separated list of names. verifyPackages reads a JSON
 * array of flags matched to the packages by position. Both return null when the reply is unusable.
 * The companion holds the log tag and a fixed array of package names.
 */
package com.oplus.games.core.api

import android.content.Context
import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import remote.RemoteInvoker

interface GameAppsHandler {

    fun startHandle(context: Context)

    fun verifyAppPackages(packages: Set<String>): Set<String>? {
        val result = RemoteInvoker.call("verify_package_apps", packages.toList()) as String?
        if (Logger.isDebug) Logger.debug(TAG, "verifyAppPackages(), server returns $result")
        // A null or empty reply gives null rather than an empty set.
        if (result.isNullOrEmpty()) return null
        // Strips every square bracket, splits on commas, trims, and drops blanks and duplicates,
        // so a reply of [a, b,,a] gives {a, b}.
        return result.replace("[\\[\\]]".toRegex(), "").split(",")
            .map { it.trim() }.filter { it.isNotEmpty() }.toSet()
    }

    fun verifyPackages(packages: Set<String>): Set<String>? {
        val result =
            RemoteInvoker.call("verify_package", packages.toList()) as String?
        if (Logger.isDebug) Logger.debug(TAG, "verifyPackages(), server returns $result")
        // Only a null reply returns early here; an empty string fails the JSON parse below and
        // also yields null.
        if (result == null) {
            return null
        }
        val isGames = arrayListOf<Int?>()
        val jsonArray = try {
            JSONArray(result)
        } catch (e: JSONException) {
            Logger.error(TAG, "verifyPackages(), reply is not a JSON array")
            return null
        }
        for (i in 0 until jsonArray.length()) {
            // An entry that cannot be read as an int becomes 0, which counts as not a game.
            isGames.add(jsonArray.optInt(i, 0))
        }
        // Flags are matched to packages by index, so a count mismatch makes the whole reply
        // unusable.
        if (packages.size != isGames.size) {
            Logger.error(TAG, "Well, length are not equal")
            return null
        }
        val gamePkgs = HashSet<String>()
        // Relies on the set iterating in the same order as the list sent above; packages {a, b, c}
        // with reply [1,0,1] give {a, c}.
        packages.forEachIndexed { index, pkg ->
            if (isGames[index] == 1) {
                gamePkgs.add(pkg)
            }
        }
        if (Logger.isDebug) {
            Logger.debug(TAG, "Packages $gamePkgs are considered to be games")
        }
        return gamePkgs
    }

    companion object Constants {
        val TAG = "IHandleGamesAndApps"
        val vertical_games = arrayOf(
            "com.StudioGamebit.WildWestCowboy", "com.jetstartgames.chess",
            "com.pd.vehiclemasters", "com.sinyee.babybus.icecream", "com.tht.toilet.friend.tps",
            "diy.makeup.artist.jogo.maquiagem.maquillaje.makyaj.oyunu",
            "com.fc.p.F4.Skibidi.toilet.road.fight", "com.KatanLabs.tilematchpuzzlemaster",
            "com.gym.idle.battle.simulation", "com.dummy.poker", "com.rhythmdance.taptile.dancingcats",
            "com.foursgames.camouflagesniper", "com.dino.toilet.monster.rope",
            "com.sinyee.babybus.taxi", "com.rhythmdance.taptile.ph",
            "com.westeightstudio.carforsalesimulator", "com.candle.magic_piano",
            "blockpuzzle.new1010.jewelgames.puzzlegames", "io.supercent.burgeridle",
            "com.sinyee.babybus.shopping", "com.blacklight.callbreak", "net.peakgames.amy",
            "sudoku.puzzle.free.game.brain", "com.rhythmdance.taptile.rt",
            "com.sweetfuirt.candy", "com.octro.rummy", "sortpuz.water.sort.puzzle.game",
            "solitaire.patience.card.games.klondike.free", "easy.sudoku.puzzle.solver.free",
            "com.yourfun.kings", "com.toiletmonster.movesurvival.skibydy",
            "link.merge.puzzle.onnect.number", "net.peakgames.toonblast",
            "com.tripledot.woodoku", "com.king.candycrushsaga"
        )
    }
}
