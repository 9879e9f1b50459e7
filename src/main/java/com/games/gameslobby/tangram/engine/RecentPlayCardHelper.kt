/*
 * Builds the recent-play section of a Tangram page from LobbyPreferences.recentPlayGames.
 * bindTemplate works on the raw template. If saved games exist, it fills the items of the node
 * marked as "recent". Otherwise it cuts the title and card nodes out by id and keeps them in
 * recentNodeJsonArray. Later, refresh either fills the kept nodes and inserts them at the top of
 * the engine's list, or, if the title card is already shown, rebuilds the cells of the existing
 * card in place. Every method does nothing when isValid is false.
 */
package com.games.gameslobby.tangram.engine

import com.games.gameslobby.tangram.bean.RecentPlayGameBean
import com.games.gameslobby.tangram.sp.LobbyPreferences
import com.tmall.wireless.tangram.TangramEngine
import org.json.JSONArray
import org.json.JSONObject

class RecentPlayCardHelper(var engine: TangramEngine, var isValid: Boolean) {
    val ID = "id"
    val ID_RECENTPLAY_TITLE = "id_recentplay_title"
    val ID_RECENTPLAY_CARD = "id_recentplay_card"

    /**
     * Holds the nodes removed from the template. Once it is non-empty, extractRecentNodes leaves
     * it unchanged.
     */
    var recentNodeJsonArray = JSONArray();

    private fun fillRecentCards(array: JSONArray, data: ArrayList<RecentPlayGameBean>) {
        if (!isValid) {
            return;
        }

        val len = array.length()
        var index = -1
        var version = ""
        // Only the first node marked "recent" is used, and its makeup_version string is kept for
        // every cell.
        for (i in 0 until len) {
            val node = array.get(i) as JSONObject
            if (node.has("makeup_local") && "recent" == node.getString("makeup_local")) {
                index = i
                version = node.getString("makeup_version")
                break
            }
        }

        // no node marked as "recent" in the template
        if (index == -1) {
            return
        }

        val cellArray = JSONArray()
        val size = data.size;
        var i = 0;

        while (i < size) {
            val cell = JSONObject()
            //卡片type
            cell.put("type", "GamesLobbySmallCard")
            // The version string must parse as a number: "3" becomes 3L, while text that is not a
            // number throws NumberFormatException.
            cell.put("version", version.toLong())
            cell.put("appIcon", data.get(i).getAppIcon())
            cell.put("h5Url", data.get(i).getH5_url())
            cell.put("appid", data.get(i).getAppid())
            cell.put("pkgName", data.get(i).getPkgName())
            // The position is the 0-based index into the saved list, so three games give positions
            // 0, 1 and 2.
            cell.put("position", i)
            cellArray.put(i,cell)
            ++i;
        }

        (array.get(index) as JSONObject).put("items", cellArray);
    }

    private fun updateRecentCard(data: ArrayList<RecentPlayGameBean>) {
        if (!isValid) {
            return;
        }

        val service = engine.groupBasicAdapter
        // If no card with this id is in the adapter, the method stops without changes.
        val card = service.getCardById(ID_RECENTPLAY_CARD) ?: return

        val cellArray = JSONArray()
        val fakeVersion = 0
        for (i in 0 until data.size) {
            val cell = JSONObject()
            cell.put("type", "GamesLobbySmallCard")
            cell.put("version", fakeVersion)
            cell.put("appIcon", data.get(i).getAppIcon())
            cell.put("h5Url", data.get(i).getH5_url())
            cell.put("appid", data.get(i).getAppid())
            cell.put("pkgName", data.get(i).getPkgName())
            cell.put("position", i)
            cellArray.put(i,cell)
        }

        // The new cells replace the old ones, and notifyDataChange makes the list redraw the card.
        card.setCells(engine.parseComponent(cellArray))
        card.notifyDataChange()
    }

    private fun extractNode(array: JSONArray, uid: String): JSONObject? {
        if (!isValid) {
            return null
        }

        var res: JSONObject? = null
        var i = 0
        val len = array.length()
        var index = -1
        while (i < len) {
            val data = array[i]
            if (data is JSONObject) {
                val node = data
                // The id value must be a String equal to uid; an id of any other type never
                // matches.
                if (node.has(ID) && uid == node[ID]) {
                    index = i
                    res = node
                    break
                }
            }
            ++i
        }
        if (index != -1) {
            // Only the first matching node is removed, and later entries shift down one place.
            array.remove(index)
        }
        return res
    }

    // Moves the recent-play title and card nodes out of the template and keeps them for later insertion
    private fun extractRecentNodes(array: JSONArray) {
        if (!isValid) {
            return;
        }

        if (recentNodeJsonArray.length() > 0) {
            return
        }

        // The title is looked up before the card, so the kept array, and later the inserted
        // groups, have the title above the card.
        val list = arrayListOf(ID_RECENTPLAY_TITLE, ID_RECENTPLAY_CARD)
        var jsonObjectResult: JSONObject? = null

        val jsonArrayResult: JSONArray = JSONArray()

        for (uid in list) {
            jsonObjectResult = extractNode(array, uid)
            if (jsonObjectResult != null) {
                jsonArrayResult.put(jsonObjectResult)
            }
        }

        recentNodeJsonArray = jsonArrayResult;
    }

    fun bindTemplate(template: JSONArray) {
        if (!isValid) {
            return;
        }

        val data: ArrayList<RecentPlayGameBean> = LobbyPreferences.recentPlayGames
        if (data.size > 0) {
            fillRecentCards(template, data)
        } else {
            extractRecentNodes(template)
        }
    }

    fun refresh() {
        if (!isValid) {
            return;
        }
        val data: ArrayList<RecentPlayGameBean> = LobbyPreferences.recentPlayGames
        if (data.size == 0) {
            return
        }

        val service = engine.groupBasicAdapter
        val titleCard = service.getCardById(ID_RECENTPLAY_TITLE)
        // The nodes are inserted only when the title card is absent and nodes were kept earlier.
        // When the title card is already in the adapter, the existing cards are updated instead.
        if (titleCard == null && recentNodeJsonArray.length() > 0) {
            fillRecentCards(recentNodeJsonArray, data)
            // The kept nodes are filled first so they carry the current games, then they are
            // parsed and inserted at index 0, the top of the page.
            engine.insertBatchWith(0, engine.parseData(recentNodeJsonArray))
        } else if (titleCard != null) {  // insert completed before
            updateRecentCard(data)
        }

    }
}
