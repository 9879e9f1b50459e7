/*
 * Kotlin helpers for protobuf reading and redaction: forEachTag walks a message's tags, and the
 * redact helpers apply the adapter to every list element or map value.
 */
package com.oplus.nearx.cloudconfig.bean

import com.oplus.nearx.protobuff.wire.ProtoAdapter
import com.oplus.nearx.protobuff.wire.ProtoReader
import java.io.IOException
import okio.ByteString

@Throws(IOException::class)
inline fun ProtoReader.forEachTag(tagHandler: (tag: Int) -> Any): ByteString {
   val token = beginMessage()
   while (true) {
      val tag = nextTag()
      // A tag of -1 marks the end of the message, so endMessage runs only after all fields are
      // consumed.
      if (tag == -1) break
      tagHandler(tag) 
   }
   endMessage(token)
   return ByteString.EMPTY
}

inline fun ProtoReader.readUnknownField(tag: Int): Unit { }

inline fun <T: Any> List<T>.redactElements(adapter: ProtoAdapter<T>) = map(adapter::redact)

inline fun <K: Any, V: Any> Map<K, V>.redactMapElements(adapter: ProtoAdapter<V>) = map {
   it.key to adapter.redact(it.value)
}.toMap()
