// Stand-in for RxHttp's coroutine extension (see wrapper/param/RxHttp.kt): the request as a Flow of its
// body, sent on the I/O dispatcher.
package rxhttp

import rxhttp.wrapper.param.RxHttp
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

inline fun <reified T> RxHttp.toFlow(): Flow<T> = flow {
    val body = execute()
    emit(if (T::class == String::class) body as T else Gson().fromJson(body, T::class.java))
}.flowOn(Dispatchers.IO)
