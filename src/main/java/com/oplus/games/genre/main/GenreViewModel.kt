/*
 * Holds the genre screen's search conditions: loadSearchConds fetches them with
 * GenreSearchCondRequest and posts the data payload to a LiveData that genres() exposes read-only.
 */
package com.oplus.games.genre.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.games.search.dto.res.cond.SearchCondDto
import com.oplus.games.base.RequestUtility

class GenreViewModel : ViewModel() {

    private val searchConds: MutableLiveData<SearchCondDto> by lazy {
        MutableLiveData<SearchCondDto>()
    }

    fun genres(): LiveData<SearchCondDto> {
        return searchConds
    }

    /**
     * postValue lets this run on any thread; if several posts come before dispatch, observers see
     * only the latest.
     */
    fun loadSearchConds() {
        // Request failures are ignored
        runCatching {
            // A null response or null data posts nothing, and a failed cast throws inside
            // runCatching and is dropped.
            val responseDto = RequestUtility.requestTagged<Any?>(
                null, GenreSearchCondRequest(), null
            ) as ResponseDto<*>?
            responseDto?.data?.let { condDto ->
                searchConds.postValue((condDto as SearchCondDto))
            }
        }
    }
}
