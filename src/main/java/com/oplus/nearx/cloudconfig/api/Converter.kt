/*
 * Describes a one-way conversion from F to T that may return null or throw IOException. Request
 * and response factories supply converters for given types.
 */
package com.oplus.nearx.cloudconfig.api

import com.oplus.nearx.cloudconfig.CloudConfig
import com.oplus.nearx.cloudconfig.bean.CoreEntity
import java.io.IOException
import java.lang.annotation.Annotation
import java.lang.reflect.Type

interface Converter<F, T> {

    open class RequestBodyConverterFactory {
        /**
         * The base factory returns null, which means it offers no converter. A subclass has to
         * override this to supply one.
         */
        open fun <In, Out> requestBodyConverter(retrofit: CloudConfig, inType: Type, outType: Type): Converter<In, Out>? {
            return null
        }
    }

    open class ResponseBodyConverterFactory {
        public open fun <T> responseBodyConverter(
                type: Type, annotations: Array<Annotation>, retrofit: CloudConfig
        ): Converter<CoreEntity, T>? {
            return null
        }
    }

    @Throws(IOException::class)
    fun convert(value: F): T?
}
