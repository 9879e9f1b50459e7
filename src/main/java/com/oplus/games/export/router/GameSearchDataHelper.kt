/*
 * Serves search words as a flow under router key get_game_search_word_data: it first emits the
 * rows cached in the search word database, then requests the words over the network and, only when
 * they differ from the cache, emits them and replaces the stored rows. A collector may see zero,
 * one or two lists, and a failed or unsuccessful request ends the flow after any cached emission.
 */
package com.oplus.games.export.router

import androidx.annotation.Keep
import com.heytap.cdo.component.annotation.RouterService
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.games.search.dto.res.cond.SearchWordDto
import com.oplus.common.view.SearchWordItem
import com.oplus.games.base.RequestUtility
import com.oplus.games.explore.remote.request.GameSearchWordRequest
import com.oplus.games.search.database.SearchWordEntity
import routerapi.FlowServiceCall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger2

@Keep
@RouterService(
    interfaces = [FlowServiceCall::class],
    key = "get_game_search_word_data"
)
class GameSearchDataHelper : FlowServiceCall<Flow<List<SearchWordItem>>> {
    private val TAG = "GameSearchDataHelper"

    /**
     * The block runs again for each collector, so each one rereads the database and repeats the
     * request.
     */
    override fun call(): Flow<List<SearchWordItem>> {
        return flow {
            //先获取本地数据
            val dbList = getSearchWordDao().querySearchWordList()

            Logger2.log(TAG, "call: dbList=${dbList.size}")
            if (dbList.isNotEmpty()) {
                val dtoList = dbList.map {
                    SearchWordItem(it.keyword, it.startTime, it.endTime)
                }
                Logger2.log(TAG, "call: emit dblist.")
                emit(dtoList)
            }

            // request network
            val resp = try {
                // Any thrown error, including a failing cast, becomes null, so the flow ends
                // without the network step instead of throwing.
                RequestUtility.request(request = GameSearchWordRequest()) as ResponseDto<List<SearchWordDto>>?
            } catch (e: Throwable) {
                null
            }
            val networkData: List<SearchWordDto>? = if (resp != null && ResponseDto.isSuccess(resp)) {
                // Null elements are dropped, and a null data field yields null, which skips the
                // update just like a failure.
                resp.data?.filterNotNull()
            } else {
                null
            }
            if (networkData != null) {
                // The comparison is by index on keyword, startTime and endTime, so a reordered
                // list counts as changed and is emitted and stored again.
                if (!dbList.equalsSearchWords(networkData)) {
                    val dtoList = networkData.map {
                        SearchWordItem(it.keyword, it.startTime, it.endTime)
                    }
                    Logger2.log(TAG, "call: emit network data.$dtoList")
                    emit(dtoList)

                    //更新数据库
                    val entityList = networkData.map {
                        SearchWordEntity(it.keyword, it.startTime, it.endTime)
                    }
                    // The table is cleared before inserting, so it ends up holding only the
                    // network list.
                    getSearchWordDao().deleteAllSearchWords()
                    getSearchWordDao().insertSearchWords(entityList)
                    Logger2.log(TAG, "call: update the database.")
                }
            }
        }
    }

}
