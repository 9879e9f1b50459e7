/*
 * Keeps one shared MutableLiveData of CommentLikeState per id, created on first lookup and reused
 * afterwards, so all observers of an id share one holder. update writes JSON fields into that
 * holder, and toJson reads its current value back out as JSON text.
 */
package app.praise

import androidx.lifecycle.MutableLiveData
import org.json.JSONObject

object CommentLikeStore {

    private val cache = mutableMapOf<String, MutableLiveData<CommentLikeState>>()

    @Synchronized
    fun getOrCreate(id: String): MutableLiveData<CommentLikeState> {
        return cache[id] ?: MutableLiveData<CommentLikeState>().apply {
            cache[id] = this
        }
    }

    fun liveDataOf(id: String): MutableLiveData<CommentLikeState> = getOrCreate(id)

    /**
     * Returns an empty string when the JSON is null or the holder for its id has no value yet.
     */
    fun toJson(j: JSONObject?): String {
        return if (j == null) "" else {
            j.optString("id")?.let { k ->
                CommentLikeStore.getOrCreate(k).value?.let {
                    JSONObject()
                        .put("id", k)
                        .put("num", it.praiseNum)
                        .put("state", it.praiseState)
                        .toString()
                }
            } ?: ""
        }
    }

    fun update(j: JSONObject?) {
        j ?: return
        j.optString("id")?.let {
            // postValue delivers the value on the main thread later, so a toJson call right after
            // update may still see the old value.
            getOrCreate(it).postValue(
                CommentLikeState(
                    j.optInt("state"),
                    j.optInt("num"),
                    0
                )
            )
        }
    }

}
