/*
 * Holds a protobuf reply that carries an error code, a list of config items, a product id and a
 * maximum product version, and converts it to and from bytes with the Wire library. All conversion
 * goes through the companion ADAPTER: decode reads tags into local variables and builds an
 * immutable instance, while encode and encodedSize walk the same four tags in order. Tags this
 * class does not know are kept as raw bytes in unknownFields, so they are written out again on
 * encode. Equality, hashing and printing are written by hand over the same fields.
 */
package com.heytap.nearx.cloudconfig.bean

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A null scalar means the field was absent on the wire, while an absent repeated field becomes an
 * empty list.
 */
class CheckUpdateConfigResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    val error_code: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.heytap.nearx.cloudconfig.bean.UpdateConfigItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val item_list: List<UpdateConfigItem> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val product_id: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    val product_max_version: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CheckUpdateConfigResponse, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * This message has no builder, so this always throws; use copy instead.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError()
    }

    companion object {
        /**
         * This is the single codec the Message superclass receives, so every serialization of this
         * type runs through it.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CheckUpdateConfigResponse> = object :
            ProtoAdapter<CheckUpdateConfigResponse>(FieldEncoding.LENGTH_DELIMITED,
                CheckUpdateConfigResponse.javaClass) {
            override fun decode(reader: ProtoReader): CheckUpdateConfigResponse {
                var error_code: Int? = null
                val item_list = mutableListOf<UpdateConfigItem>()
                var product_id: String? = null
                var product_max_version: Int? = null
                // forEachTag loops until the message ends and returns the bytes gathered by
                // readUnknownField. If a scalar tag appears twice, the later value overwrites the
                // earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> error_code = ProtoAdapter.INT32.decode(reader)
                        // Each occurrence of tag 2 appends one decoded item, so item order follows
                        // the input.
                        2 -> item_list.add(UpdateConfigItem.ADAPTER.decode(reader))
                        3 -> product_id = ProtoAdapter.STRING.decode(reader)
                        4 -> product_max_version = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CheckUpdateConfigResponse(
                    error_code = error_code,
                    item_list = item_list,
                    product_id = product_id,
                    product_max_version = product_max_version,
                    unknownFields = unknownFields)
            }

            // A field that is null or an empty list produces no bytes here.
            override fun encode(writer: ProtoWriter, value: CheckUpdateConfigResponse) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.error_code)
                UpdateConfigItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.item_list)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.product_id)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.product_max_version)
                // Unknown bytes are written last, after the known tags.
                writer.writeBytes(value.unknownFields)
            }

            // This must total exactly what encode writes: four field sizes plus the length of the
            // unknown bytes.
            override fun encodedSize(value: CheckUpdateConfigResponse): Int = ProtoAdapter.INT32.encodedSizeWithTag(
                1,
                value.error_code) + UpdateConfigItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.item_list) + ProtoAdapter.STRING.encodedSizeWithTag(
                3,
                value.product_id) + ProtoAdapter.INT32.encodedSizeWithTag(4, value.product_max_version) + value.unknownFields.size

            // Each item is passed through its own adapter's redaction, and the unknown bytes are
            // dropped. The scalar fields are copied unchanged.
            override fun redact(value: CheckUpdateConfigResponse): CheckUpdateConfigResponse =
                value.copy(
                    error_code = value.error_code,
                    item_list = value.item_list.redactList(
                        UpdateConfigItem.ADAPTER),
                    product_id = value.product_id,
                    product_max_version = value.product_max_version,
                    unknownFields = ByteString.EMPTY)
        }
    }

    /**
     * Each argument defaults to the current value, so callers change only the fields they name.
     */
    fun copy(
        error_code: Int? = this.error_code,
        item_list: List<UpdateConfigItem> = this.item_list,
        product_id: String? = this.product_id,
        product_max_version: Int? = this.product_max_version,
        unknownFields: ByteString = this.unknownFields
    ): CheckUpdateConfigResponse = CheckUpdateConfigResponse(
            error_code = error_code,
            item_list = item_list,
            product_id = product_id,
            product_max_version = product_max_version,
            unknownFields = unknownFields)

    /**
     * Two instances that differ only in unknown tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckUpdateConfigResponse) return false
        return unknownFields == other.unknownFields && error_code == other.error_code && item_list == other.item_list && product_id == other.product_id && product_max_version == other.product_max_version
    }

    override fun hashCode(): Int {
        // Cached in the superclass; 0 means not computed yet.
        var result = super.hashCode
        if (result == 0) {
            // The fold skips unknownFields. For an instance with every scalar null and an empty
            // list, the steps give 0, then 1 (an empty list hashes to 1), then 37, then 1369.
            result = result * 37 + (error_code?.hashCode() ?: 0)
            result = result * 37 + item_list.hashCode()
            result = result * 37 + (product_id?.hashCode() ?: 0)
            result = result * 37 + (product_max_version?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields and an empty list are left out, so an instance with only error_code = 0 prints
     * CheckUpdateConfigResponse{error_code=0}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (error_code != null) result += """error_code=$error_code"""
        if (item_list.isNotEmpty()) result += """item_list=$item_list"""
        if (product_id != null) result += """product_id=$product_id"""
        if (product_max_version != null) result += """product_max_version=$product_max_version"""
        return result.joinToString(prefix = "CheckUpdateConfigResponse{", separator = ", ",
            postfix = "}")
    }
}
