/*
 * Extension helpers for Wire protobuf: one loops over a message's field tags with a handler, and
 * the others build redacted copies of lists and map values using an adapter's redact.
 */
package com.heytap.nearx.cloudconfig.bean

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import okio.ByteString

fun ProtoReader.forEachTag(tagHandler: (tag: Int) -> Any): ByteString {
  val token = beginMessage()
  while (true) {
    val tag = nextTag()
    // nextTag returns -1 once the message's end is reached.
    if (tag == -1) break
    tagHandler(tag)
  }
  endMessageAndGetUnknownFields(token)
  return ByteString.EMPTY
}

fun ProtoReader.readUnknownField(tag: Int) {
}


fun <T> List<T>.redactList(adapter: ProtoAdapter<T>): List<T> {
  val entities = ArrayList<T>(size)
  for (item in this) {
    entities.add(adapter.redact(item))
  }
  return entities
}

fun <K, V> Map<K, V>.redactMap(adapter: ProtoAdapter<V>): Map<K, V> {
  val entities = ArrayList<Pair<K, V>>(size)
  for (item in entries) {
    entities.add(Pair(item.key, adapter.redact(item.value)))
  }
  // If keys repeat, toMap keeps the last pair.
  return entities.toMap()
}
