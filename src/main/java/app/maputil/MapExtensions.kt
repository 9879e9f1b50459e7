/*
 * Private inline helpers cast variance-projected maps to invariant types, so getOrDefault and
 * conditional remove accept plain key and value arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.maputil

import kotlin.SinceKotlin
import kotlin.internal.InlineOnly

@SinceKotlin("1.2")
@InlineOnly
private inline fun <K, V> Map<out K, V>.getOrDefaultValue(
    key: K,
    defaultValue: V,
): V =
    (this as Map<K, V>).getOrDefault(key, defaultValue)

/**
 * Returns true and removes the entry only when key currently maps to value.
 */
@SinceKotlin("1.2")
@InlineOnly
private inline fun <K, V> MutableMap<out K, out V>.removeEntry(key: K, value: V): kotlin.Boolean =
    (this as MutableMap<K, V>).remove(key, value)
