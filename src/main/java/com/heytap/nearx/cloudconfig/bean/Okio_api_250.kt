/*
 * Thin Kotlin extension wrappers over Okio that turn files and streams into sources and sinks and
 * add buffer and gzip layers. gzip and gunzip chain these wrappers to compress or expand a whole
 * byte array in memory.
 */
package com.heytap.nearx.cloudconfig.bean

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream

import okio.BufferedSink
import okio.BufferedSource
import okio.ByteString
import okio.GzipSink
import okio.GzipSource
import okio.Sink
import okio.Source
import okio.buffer
import okio.sink
import okio.source

/**
 * Writes through a buffered gzip sink over an in-memory stream that starts at the input's size.
 * The use block closes the whole chain, which flushes the buffer and writes the gzip trailer
 * before toByteArray reads the result.
 */
fun ByteArray.gzip(): ByteArray {
    val result = ByteArrayOutputStream(size)
    return try {
        result.outputStreamToSink().toGzipSink().toBufferedSink().use {
            it.write(this)
        }
        result.toByteArray()
    } finally {
        result.close()
    }
}

fun ByteString.byteStringSize(): Int = size

fun Sink.toBufferedSink(): BufferedSink = buffer()
fun Source.toBufferedSource(): BufferedSource = buffer()

fun Sink.toGzipSink(): GzipSink = GzipSink(this)
fun Source.toGzipSource(): GzipSource = GzipSource(this)

fun File.fileToSink(): Sink = sink()
fun OutputStream.outputStreamToSink(): Sink = sink()
fun File.fileToSource(): Source = source()
fun InputStream.inputStreamToSource(): Source = source()

/**
 * Reads the decompressed stream through to its end into one array, then closes the chain.
 */
fun ByteArray.gunzip(): ByteArray {
    val source = ByteArrayInputStream(this).inputStreamToSource()
        .toGzipSource()
        .toBufferedSource()
    val bytes = source.readByteArray()
    source.close()
    return bytes
}
