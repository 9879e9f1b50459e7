/*
 * A protocol buffer message for a config update check response, holding an error code, a repeated
 * list of update config items, a product id and a product max version. The companion ADAPTER
 * encodes the fields in tag order followed by the raw unknown bytes, computes the matching encoded
 * size, decodes by looping over tags, and redacts. Instances are immutable: copy builds changed
 * versions, and newBuilder is hidden and throws. equals compares unknown fields as well, while
 * hashCode is computed once and cached.
 */
package com.oplus.nearx.cloudconfig.bean

import com.oplus.nearx.protobuff.wire.FieldEncoding
import com.oplus.nearx.protobuff.wire.Message
import com.oplus.nearx.protobuff.wire.ProtoAdapter
import com.oplus.nearx.protobuff.wire.ProtoReader
import com.oplus.nearx.protobuff.wire.ProtoWriter
import com.oplus.nearx.protobuff.wire.WireField
import java.io.IOException
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The nullable fields stay null and itemList stays empty unless decode meets their tag, so null
 * here means the field was absent from the bytes.
 */
class CheckUpdateConfigResponse2(
    @WireField(tag = 1, adapter = "com.oplus.nearx.protobuff.wire.ProtoAdapter#INT32")
    val errorCode: Int? = null,

    @WireField(
        tag = 2,
        adapter = "com.oplus.nearx.cloudconfig.bean.UpdateConfigItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val itemList: List<UpdateConfigItem> = emptyList(),

    @WireField(tag = 3, adapter = "com.oplus.nearx.protobuff.wire.ProtoAdapter#STRING")
    val productId: String? = null,

    @WireField(tag = 4, adapter = "com.oplus.nearx.protobuff.wire.ProtoAdapter#INT32")
    val productMaxVersion: Int? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<CheckUpdateConfigResponse2, Nothing>(ADAPTER, unknownFields) {

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CheckUpdateConfigResponse2 >  =
            object : ProtoAdapter<CheckUpdateConfigResponse2 >(
                FieldEncoding.LENGTH_DELIMITED,
                javaClass
            ) {

                @Throws(IOException::class)
                override fun encode(writer: ProtoWriter, value: CheckUpdateConfigResponse2) {
                    // Unknown fields are written last, so re-encoding a decoded message keeps
                    // bytes for tags this class does not know.
                    INT32.encodeWithTag(writer, 1, value.errorCode)
                    UpdateConfigItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.itemList)
                    STRING.encodeWithTag(writer, 3, value.productId)
                    INT32.encodeWithTag(writer, 4, value.productMaxVersion)
                    writer.writeBytes(value.unknownFields())
                }

                // Must equal what encode writes, so it sums the same five parts; errorCode 5 alone
                // costs one key byte plus one varint byte, 2 in total.
                override fun encodedSize(value: CheckUpdateConfigResponse2): Int {
                    return INT32.encodedSizeWithTag(1, value.errorCode) +
                            UpdateConfigItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.itemList) +
                            STRING.encodedSizeWithTag(3, value.productId) +
                            INT32.encodedSizeWithTag(4, value.productMaxVersion) +
                            value.unknownFields().byteSize()
                }

                // Only the items and unknown fields are redacted; the scalar fields are kept
                // unchanged.
                override fun redact(value: CheckUpdateConfigResponse2): CheckUpdateConfigResponse2 {
                    return value.copy(
                        itemList = value.itemList.redactElements(UpdateConfigItem.ADAPTER),
                        unknownFields = ByteString.EMPTY
                    )
                }

                @Throws(IOException::class)
                override fun decode(reader: ProtoReader): CheckUpdateConfigResponse2 {
                    var errorCode: Int? = null
                    // Each tag 2 occurrence appends one item, so the list keeps the order of the
                    // input.
                    val itemList = mutableListOf<UpdateConfigItem>()
                    var productId: String? = null
                    var productMaxVersion: Int? = null

                    // forEachTag returns the bytes collected by readUnknownField for the tags that
                    // fall to the else branch.
                    val unknownFields = reader.forEachTag { tag ->
                        when(tag) {
                            // A repeated scalar tag overwrites the earlier value, so the last one
                            // read wins.
                            1 -> errorCode = INT32.decode(reader)
                            2 -> itemList.add(UpdateConfigItem.ADAPTER.decode(reader))
                            3 -> productId = STRING.decode(reader)
                            4 -> productMaxVersion = INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }

                    return CheckUpdateConfigResponse2(
                        errorCode = errorCode,
                        itemList = itemList,
                        productId = productId,
                        productMaxVersion = productMaxVersion,
                        unknownFields = unknownFields
                    )
                }
            }
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden from Kotlin, and it throws AssertionError if called from Java; use copy to change
     * fields.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError()
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // Two messages whose known fields match but whose unknown bytes differ are unequal, and
        // they still hash alike.
        return other is CheckUpdateConfigResponse2 &&
                unknownFields() == other.unknownFields() &&
                errorCode == other.errorCode &&
                itemList == other.itemList &&
                productId == other.productId &&
                productMaxVersion == other.productMaxVersion
    }

    // The hash is cached in the message's hashCode field; unknown fields are not part of it.
    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero means not yet computed, so a message whose hash really is 0 recomputes it on every
        // call.
        if (result == 0) {
            result = errorCode?.hashCode() ?: 0
            // Example: with errorCode 2 and the other fields empty or null, the steps give 2, then
            // 2*37+1=75 (an empty list hashes to 1), then 2775, then 102675.
            result = result * 37 + itemList.hashCode()
            result = result * 37 + (productId?.hashCode() ?: 0)
            result = result * 37 + (productMaxVersion?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        errorCode?.let { result += """error_code=$it""" }
        // Null fields and an empty list are left out, so a message holding only errorCode 0 prints
        // CheckUpdateConfigResponse{error_code=0}.
        if (itemList.isNotEmpty()) result += """item_list=$itemList"""
        productId?.let { result += """product_id=$it""" }
        productMaxVersion?.let { result += """product_max_version=$it""" }
        return result.joinToString(
            prefix = "CheckUpdateConfigResponse{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Any argument not passed keeps the current value, which is how redact replaces only the items
     * and unknown fields.
     */
    fun copy(
        errorCode: Int? = this.errorCode,
        itemList: List<UpdateConfigItem> = this.itemList,
        productId: String? = this.productId,
        productMaxVersion: Int? = this.productMaxVersion,
        unknownFields: ByteString = this.unknownFields()
    ): CheckUpdateConfigResponse2 = CheckUpdateConfigResponse2(
        errorCode,
        itemList,
        productId,
        productMaxVersion,
        unknownFields
    )

}
