package com.heytap.nearx.cloudconfig

import com.heytap.nearx.cloudconfig.bean.gzip
import com.sun.net.httpserver.HttpServer
import standin.CloudServers
import java.net.InetSocketAddress
import java.nio.file.Files
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.spec.ECGenParameterSpec

/**
 * The cloud-config and track stand-in (standin.CloudServers) on loopback, over a data folder that
 * the test fills.
 */
class ConfigServer {
    private val dataDir = Files.createTempDirectory("cloud-data").toFile()
    private val servers = CloudServers(dataDir)
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val response = servers.handle(exchange.requestMethod, exchange.requestURI.path, url, exchange.requestBody.readBytes())
            response?.headers?.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
            if (response == null || response.body.isEmpty()) {
                exchange.sendResponseHeaders(response?.code ?: 404, -1)
            } else {
                exchange.sendResponseHeaders(response.code, response.body.size.toLong())
                exchange.responseBody.use { it.write(response.body) }
            }
            exchange.close()
        }
        start()
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /** The track uploads taken. */
    val uploads: List<String> get() = servers.uploads

    /**
     * Offers a config (its body), signed here on the test's thread with the test key or the given
     * one (the stand-in serves a ".signed" file as it is).
     */
    fun offer(configId: String, version: Int, type: Int, content: ByteArray, key: PrivateKey = CloudServers.KEY) {
        val dir = java.io.File(dataDir, "cloudconfig").apply { mkdirs() }
        java.io.File(dir, "$configId@$version.$type.signed")
            .writeBytes(CloudServers.signedFile(configId, version, type, content.gzip(), key))
    }

    fun stop() {
        server.stop(0)
        dataDir.deleteRecursively()
    }

    companion object {
        fun otherKey(): PrivateKey = KeyPairGenerator.getInstance("EC").apply {
            initialize(ECGenParameterSpec("secp256r1"))
        }.generateKeyPair().private
    }
}
