/*
 * Contract for uploading a map of string keys to string values.
 */
package com.platform.usercenter.sdk.verifysystembasic.trace.rumtime

interface IUploadFactory {
    fun upload(updateMap: Map<String, String>)
}
