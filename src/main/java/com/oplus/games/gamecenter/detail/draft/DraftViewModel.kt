/*
 * Runs draft database work through the draft DAO on the IO dispatcher in GlobalScope.
 * queryAllDraft posts its result to the LiveData returned by getDraftList. The single-draft query,
 * save, update and the sync list query block the caller with runBlocking until that work returns.
 * Deletes return without waiting. Every DAO call is wrapped in runCatching, so failures become an
 * empty list, null or -1, or are dropped, rather than thrown.
 */
package com.oplus.games.gamecenter.detail.draft

import androidx.lifecycle.MutableLiveData
import com.oplus.common.view.StateViewModel
import com.oplus.games.db.DBInstance
import com.oplus.games.db.DraftEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class DraftViewModel : StateViewModel() {
    /**
     * Only queryAllDraft writes this, using postValue because it runs off the main thread.
     */
    private val draftList = MutableLiveData<List<DraftEntity>>()

    //查询所有草稿
    fun queryAllDraft(userId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            // A failing query posts an empty list, so observers see it the same as having no
            // drafts.
            draftList.postValue(kotlin.runCatching {
                DBInstance.getDatabase().getDraftDao().getDraftsByUser(userId)
            }.getOrDefault(listOf()))
        }
    }

    /**
     * Does the same lookup as queryAllDraft but hands the list back directly and leaves the
     * LiveData unchanged.
     */
    fun queryAllDraftSync(userId: String): List<DraftEntity> {
        val result = GlobalScope.async(Dispatchers.IO) {
            kotlin.runCatching {
                DBInstance.getDatabase().getDraftDao().getDraftsByUser(userId)
            }.getOrDefault(listOf())
        }
        return runBlocking {
            result.await()
        }
    }

    //查询单个草稿
    fun queryDraft(draftID: String): DraftEntity? {
        val result = GlobalScope.async(Dispatchers.IO) {
            kotlin.runCatching {
                DBInstance.getDatabase().getDraftDao().findDraftById(draftID)
            }.getOrNull()
        }
        return runBlocking {
            result.await()
        }
    }

    //保存草稿
    fun saveDraft(draft: DraftEntity): Long {
        val result = GlobalScope.async(Dispatchers.IO) {
            kotlin.runCatching {
                DBInstance.getDatabase().getDraftDao().insertDraft(draft)
            }.getOrDefault(-1L)
        }
        return runBlocking {
            result.await()
        }
    }

    //删除草稿
    fun delDraft(draft: DraftEntity) {
        GlobalScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                DBInstance.getDatabase().getDraftDao().deleteDraft(draft)
            }
        }
    }

    //删除草稿
    fun delDraftById(draftID: String) {
        GlobalScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                DBInstance.getDatabase().getDraftDao().deleteDraftById(draftID)
            }
        }
    }

    //删除草稿
    fun delDraftList(draftListList: List<DraftEntity>) {
        GlobalScope.launch(Dispatchers.IO) {
            // One runCatching covers the whole loop, so an exception on one item skips the rest,
            // while earlier items stay deleted.
            kotlin.runCatching {
                for (item in draftListList) {
                    DBInstance.getDatabase().getDraftDao().deleteDraft(item)
                }
            }
        }
    }

    //更新单个草稿
    fun updateDraft(draftID: String, title: String, content: String, pics: String, videos: String): Int {
        val result = GlobalScope.async(Dispatchers.IO) {
            kotlin.runCatching {
                // Stamps the current epoch milliseconds. On failure the method returns -1 instead
                // of the DAO's Int.
                DBInstance.getDatabase().getDraftDao().updateDraftContent(draftID, title, content, pics, videos, System.currentTimeMillis())
            }.getOrDefault(-1)
        }
        return runBlocking {
            result.await()
        }
    }

    fun getDraftList(): MutableLiveData<List<DraftEntity>> {
        return draftList
    }

}
