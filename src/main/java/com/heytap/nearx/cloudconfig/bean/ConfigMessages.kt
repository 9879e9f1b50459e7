/*
 * Defines plain data classes, each with a hand-written Wire ProtoAdapter in its companion that
 * turns it into protobuf bytes and back. Within an adapter, encodedSize, encode and decode must
 * agree on every tag and value adapter. Nested messages and lists reuse the adapters of their
 * element classes: CheckUpdateConfigRequest builds on CheckUpdateConfigItem and SystemCondition,
 * and TapManifest builds on PluginInfo. A null field is left out of the output, and decoding
 * starts from an all-null instance, so an absent field comes back null or empty.
 */
package com.heytap.nearx.cloudconfig.bean

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

/*
 * The protobuf messages of the update check (besides CheckUpdateConfigResponse) and of a plugin
 * config's TapManifest. Field numbers follow the order of the fields.
 */

/** One config the server offers: id, type, version and the URL of its signed file. */
data class UpdateConfigItem(
    val configId: String? = null,
    val type: Int? = null,
    val version: Int? = null,
    val url: String? = null
) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UpdateConfigItem> = object : ProtoAdapter<UpdateConfigItem>(
            FieldEncoding.LENGTH_DELIMITED, UpdateConfigItem::class.java
        ) {
            // Must add up to exactly the bytes that encode writes, because an enclosing message
            // uses it as this message's length prefix. For example, configId "abc" alone gives 1
            // key byte, 1 length byte and 3 text bytes, 5 in all; a null field adds 0.
            override fun encodedSize(value: UpdateConfigItem) =
                STRING.encodedSizeWithTag(1, value.configId) + INT32.encodedSizeWithTag(2, value.type) +
                        INT32.encodedSizeWithTag(3, value.version) + STRING.encodedSizeWithTag(4, value.url)

            // Fields are written in tag order, and a null field writes nothing, which matches the
            // 0 it adds in encodedSize.
            override fun encode(writer: ProtoWriter, value: UpdateConfigItem) {
                STRING.encodeWithTag(writer, 1, value.configId)
                INT32.encodeWithTag(writer, 2, value.type)
                INT32.encodeWithTag(writer, 3, value.version)
                STRING.encodeWithTag(writer, 4, value.url)
            }

            // Each known tag replaces one field through copy, so a tag that appears twice keeps
            // its last value. An unknown tag is read and dropped, so a message with extra fields
            // still parses.
            override fun decode(reader: ProtoReader): UpdateConfigItem {
                var item = UpdateConfigItem()
                reader.forEachTag { tag ->
                    item = when (tag) {
                        1 -> item.copy(configId = STRING.decode(reader))
                        2 -> item.copy(type = INT32.decode(reader))
                        3 -> item.copy(version = INT32.decode(reader))
                        4 -> item.copy(url = STRING.decode(reader))
                        else -> item.also { reader.readUnknownField(tag) }
                    }
                }
                return item
            }

            // Returns the value unchanged: no field is treated as sensitive.
            override fun redact(value: UpdateConfigItem) = value
        }
    }
}

/** A config the client holds, with its version, as sent in the update check. */
data class CheckUpdateConfigItem(val config_code: String? = null, val version: Int? = null) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CheckUpdateConfigItem> = object : ProtoAdapter<CheckUpdateConfigItem>(
            FieldEncoding.LENGTH_DELIMITED, CheckUpdateConfigItem::class.java
        ) {
            // A negative INT32 is written as a ten-byte varint. So CheckUpdateConfigItem("abc",
            // -1), the version sent for a config never stored, takes 5 + 11 = 16 bytes, while
            // version 3 takes 5 + 2 = 7.
            override fun encodedSize(value: CheckUpdateConfigItem) =
                STRING.encodedSizeWithTag(1, value.config_code) + INT32.encodedSizeWithTag(2, value.version)

            override fun encode(writer: ProtoWriter, value: CheckUpdateConfigItem) {
                STRING.encodeWithTag(writer, 1, value.config_code)
                INT32.encodeWithTag(writer, 2, value.version)
            }

            // Follows the same last-value-wins pattern as UpdateConfigItem; an empty message
            // decodes to both fields null.
            override fun decode(reader: ProtoReader): CheckUpdateConfigItem {
                var item = CheckUpdateConfigItem()
                reader.forEachTag { tag ->
                    item = when (tag) {
                        1 -> item.copy(config_code = STRING.decode(reader))
                        2 -> item.copy(version = INT32.decode(reader))
                        else -> item.also { reader.readUnknownField(tag) }
                    }
                }
                return item
            }

            override fun redact(value: CheckUpdateConfigItem) = value
        }
    }
}

/** The device and app the update check is made for. */
data class SystemCondition(
    val country: String? = null,
    val sdk_version: Int? = null,
    val brand: String? = null,
    val model: String? = null,
    val rom_version: String? = null,
    val os_version: String? = null,
    val android_version: String? = null,
    val channel_id: String? = null,
    val package_name: String? = null,
    val app_version: String? = null,
    val platform_version: Int? = null
) {
    /**
     * Pairs each of the nine string fields with its tag, so encodedSize and encode walk the same
     * list and cannot fall out of step. Tags 2 and 11 are the two int fields and are handled
     * separately.
     */
    private fun strings() = listOf(
        1 to country, 3 to brand, 4 to model, 5 to rom_version, 6 to os_version,
        7 to android_version, 8 to channel_id, 9 to package_name, 10 to app_version
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SystemCondition> = object : ProtoAdapter<SystemCondition>(
            FieldEncoding.LENGTH_DELIMITED, SystemCondition::class.java
        ) {
            // The sum covers the string list plus the two ints. A field added to strings() changes
            // both size and encode at once, but decode below has to be extended by hand.
            override fun encodedSize(value: SystemCondition) =
                value.strings().sumOf { (tag, s) -> STRING.encodedSizeWithTag(tag, s) } +
                        INT32.encodedSizeWithTag(2, value.sdk_version) + INT32.encodedSizeWithTag(11, value.platform_version)

            // The string tags go out first and tags 2 and 11 last, so the wire order is not
            // ascending; protobuf readers, including decode below, accept fields in any order.
            override fun encode(writer: ProtoWriter, value: SystemCondition) {
                value.strings().forEach { (tag, s) -> STRING.encodeWithTag(writer, tag, s) }
                INT32.encodeWithTag(writer, 2, value.sdk_version)
                INT32.encodeWithTag(writer, 11, value.platform_version)
            }

            // Accepts all eleven tags regardless of order, rebuilding the instance through copy
            // for each one.
            override fun decode(reader: ProtoReader): SystemCondition {
                var c = SystemCondition()
                reader.forEachTag { tag ->
                    c = when (tag) {
                        1 -> c.copy(country = STRING.decode(reader))
                        2 -> c.copy(sdk_version = INT32.decode(reader))
                        3 -> c.copy(brand = STRING.decode(reader))
                        4 -> c.copy(model = STRING.decode(reader))
                        5 -> c.copy(rom_version = STRING.decode(reader))
                        6 -> c.copy(os_version = STRING.decode(reader))
                        7 -> c.copy(android_version = STRING.decode(reader))
                        8 -> c.copy(channel_id = STRING.decode(reader))
                        9 -> c.copy(package_name = STRING.decode(reader))
                        10 -> c.copy(app_version = STRING.decode(reader))
                        11 -> c.copy(platform_version = INT32.decode(reader))
                        else -> c.also { reader.readUnknownField(tag) }
                    }
                }
                return c
            }

            override fun redact(value: SystemCondition) = value
        }
    }
}

/** The update check: the configs held, the product, the device and the custom conditions. */
data class CheckUpdateConfigRequest(
    val item_list: List<CheckUpdateConfigItem> = emptyList(),
    val product_id: String? = null,
    val system_condition: SystemCondition? = null,
    val custom_params: Map<String, String> = emptyMap()
) {
    companion object {
        /**
         * A string-to-string map adapter. Each entry is written as its own tag-4 record holding
         * key and value, and decoding one record yields a one-entry map.
         */
        private val PARAMS = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)

        @JvmField
        val ADAPTER: ProtoAdapter<CheckUpdateConfigRequest> = object : ProtoAdapter<CheckUpdateConfigRequest>(
            FieldEncoding.LENGTH_DELIMITED, CheckUpdateConfigRequest::class.java
        ) {
            // A list or map writes one tagged record per element, so an empty item_list or
            // custom_params adds 0 bytes.
            override fun encodedSize(value: CheckUpdateConfigRequest) =
                CheckUpdateConfigItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.item_list) +
                        STRING.encodedSizeWithTag(2, value.product_id) +
                        SystemCondition.ADAPTER.encodedSizeWithTag(3, value.system_condition) +
                        PARAMS.encodedSizeWithTag(4, value.custom_params)

            override fun encode(writer: ProtoWriter, value: CheckUpdateConfigRequest) {
                CheckUpdateConfigItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.item_list)
                STRING.encodeWithTag(writer, 2, value.product_id)
                SystemCondition.ADAPTER.encodeWithTag(writer, 3, value.system_condition)
                PARAMS.encodeWithTag(writer, 4, value.custom_params)
            }

            // Repeated and map fields arrive one element per tag, so they are gathered in mutable
            // collections and the message is built once after the loop.
            override fun decode(reader: ProtoReader): CheckUpdateConfigRequest {
                val items = mutableListOf<CheckUpdateConfigItem>()
                val params = mutableMapOf<String, String>()
                var productId: String? = null
                var condition: SystemCondition? = null
                reader.forEachTag { tag ->
                    when (tag) {
                        // List elements keep their wire order.
                        1 -> items.add(CheckUpdateConfigItem.ADAPTER.decode(reader))
                        2 -> productId = STRING.decode(reader)
                        3 -> condition = SystemCondition.ADAPTER.decode(reader)
                        // putAll merges the one-entry maps, so a key sent twice keeps its last
                        // value.
                        4 -> params.putAll(PARAMS.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CheckUpdateConfigRequest(items, productId, condition, params)
            }

            override fun redact(value: CheckUpdateConfigRequest) = value
        }
    }
}

/** One plugin of a plugin config; filePath is the unpacked file found for it. */
data class PluginInfo(
    val configCode: String? = null,
    val moduleVersion: Int? = null,
    val configType: Int? = null,
    val filePath: String? = null
) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PluginInfo> = object : ProtoAdapter<PluginInfo>(
            FieldEncoding.LENGTH_DELIMITED, PluginInfo::class.java
        ) {
            // Uses the same layout as UpdateConfigItem: strings at tags 1 and 4, ints at tags 2
            // and 3.
            override fun encodedSize(value: PluginInfo) =
                STRING.encodedSizeWithTag(1, value.configCode) + INT32.encodedSizeWithTag(2, value.moduleVersion) +
                        INT32.encodedSizeWithTag(3, value.configType) + STRING.encodedSizeWithTag(4, value.filePath)

            override fun encode(writer: ProtoWriter, value: PluginInfo) {
                STRING.encodeWithTag(writer, 1, value.configCode)
                INT32.encodeWithTag(writer, 2, value.moduleVersion)
                INT32.encodeWithTag(writer, 3, value.configType)
                STRING.encodeWithTag(writer, 4, value.filePath)
            }

            // A missing filePath stays null, which callers must handle for a plugin with no
            // unpacked file.
            override fun decode(reader: ProtoReader): PluginInfo {
                var p = PluginInfo()
                reader.forEachTag { tag ->
                    p = when (tag) {
                        1 -> p.copy(configCode = STRING.decode(reader))
                        2 -> p.copy(moduleVersion = INT32.decode(reader))
                        3 -> p.copy(configType = INT32.decode(reader))
                        4 -> p.copy(filePath = STRING.decode(reader))
                        else -> p.also { reader.readUnknownField(tag) }
                    }
                }
                return p
            }

            override fun redact(value: PluginInfo) = value
        }
    }
}

/**
 * The manifest of a plugin config (file "TapManifest" in its folder). state and writeSuccess tell
 * the reader whether the plugins are usable (0 and true) or why not.
 */
data class TapManifest(
    val configId: String? = null,
    val version: Int? = null,
    val plugins: List<PluginInfo> = emptyList(),
    val extra: String? = null,
    val writeSuccess: Boolean? = null,
    val state: Int? = null
) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TapManifest> = object : ProtoAdapter<TapManifest>(
            FieldEncoding.LENGTH_DELIMITED, TapManifest::class.java
        ) {
            // BOOL adds 2 bytes when writeSuccess is set (one key byte and one value byte) and 0
            // when it is null; each plugin adds its own key, length prefix and body.
            override fun encodedSize(value: TapManifest) =
                STRING.encodedSizeWithTag(1, value.configId) + INT32.encodedSizeWithTag(2, value.version) +
                        PluginInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.plugins) +
                        STRING.encodedSizeWithTag(4, value.extra) + BOOL.encodedSizeWithTag(5, value.writeSuccess) +
                        INT32.encodedSizeWithTag(6, value.state)

            override fun encode(writer: ProtoWriter, value: TapManifest) {
                STRING.encodeWithTag(writer, 1, value.configId)
                INT32.encodeWithTag(writer, 2, value.version)
                PluginInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.plugins)
                STRING.encodeWithTag(writer, 4, value.extra)
                BOOL.encodeWithTag(writer, 5, value.writeSuccess)
                INT32.encodeWithTag(writer, 6, value.state)
            }

            // Plugins are gathered in a separate list rather than through copy, so the list is not
            // rebuilt for every plugin tag.
            override fun decode(reader: ProtoReader): TapManifest {
                var m = TapManifest()
                val plugins = mutableListOf<PluginInfo>()
                reader.forEachTag { tag ->
                    m = when (tag) {
                        1 -> m.copy(configId = STRING.decode(reader))
                        2 -> m.copy(version = INT32.decode(reader))
                        // A plugin tag only adds to the list and leaves m as it is.
                        3 -> m.also { plugins.add(PluginInfo.ADAPTER.decode(reader)) }
                        4 -> m.copy(extra = STRING.decode(reader))
                        5 -> m.copy(writeSuccess = BOOL.decode(reader))
                        6 -> m.copy(state = INT32.decode(reader))
                        else -> m.also { reader.readUnknownField(tag) }
                    }
                }
                // Attaches the gathered plugins in wire order; a message without tag 3 gets an
                // empty list, never null.
                return m.copy(plugins = plugins)
            }

            override fun redact(value: TapManifest) = value
        }
    }
}
