package com.heytap.nearx.cloudconfig

import com.heytap.nearx.cloudconfig.bean.CheckUpdateConfigResponse
import com.heytap.nearx.cloudconfig.bean.UpdateConfigItem
import com.heytap.nearx.cloudconfig.bean.gzip
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.InetSocketAddress
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64

/**
 * A config server for tests on loopback: answers the update check with the offered configs and
 * serves their signed files (signed as the config server does, with the test environment's key
 * or another one).
 */
class ConfigServer {
    private val files = mutableMapOf<String, ByteArray>()
    private val offered = mutableListOf<UpdateConfigItem>()

    /** The bodies posted to other paths (e.g. track uploads), by path. */
    val posts = java.util.concurrent.LinkedBlockingQueue<Pair<String, String>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            if (exchange.requestMethod == "POST") {
                posts.add(path to exchange.requestBody.readBytes().toString(Charsets.UTF_8))
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
                return@createContext
            }
            val body = if (path == "/v2/checkUpdate") {
                CheckUpdateConfigResponse.ADAPTER.encode(CheckUpdateConfigResponse(0, offered.toList(), "test")).gzip()
            } else files[path]
            if (body == null) exchange.sendResponseHeaders(404, -1) else {
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            exchange.close()
        }
        start()
    }

    val url = "http://127.0.0.1:${server.address.port}"

    /** Offers a config: its body (before gzip) signed with key. */
    fun offer(configId: String, version: Int, type: Int, content: ByteArray, key: PrivateKey = TEST_KEY) {
        val path = "/files/$configId@$version"
        files[path] = signedFile(configId, version, type, content.gzip(), key)
        offered.add(UpdateConfigItem(configId, type, version, url + path))
    }

    fun stop() = server.stop(0)

    companion object {
        /** The private half of com.heytap.env.TestEnv's signature key. */
        val TEST_KEY: PrivateKey = KeyFactory.getInstance("EC").generatePrivate(
            PKCS8EncodedKeySpec(
                Base64.getDecoder().decode(
                    "MIGHAgEAMBMGByqGSM49AgEGCCqGSM49AwEHBG0wawIBAQQg1svhIOsP7sRHE3uLHG/gUXZnlbfS1TDlZCm0NR8zeVWhRANCAASynm3q7VOkAakjmgmfqkLOCwFSSBJe9uJ1I8Fd6Kc0bNn5tub3NgBzcmX+qX03YXAin+XXmGrZaLh9aImfWsR/"
                )
            )
        )

        fun otherKey(): PrivateKey = KeyPairGenerator.getInstance("EC").apply {
            initialize(ECGenParameterSpec("secp256r1"))
        }.generateKeyPair().private

        /** The download format: header, name, version, type, signature of the body, body. */
        fun signedFile(configId: String, version: Int, type: Int, body: ByteArray, key: PrivateKey): ByteArray {
            val sign = Signature.getInstance("SHA256withECDSA").run {
                initSign(key)
                update(body)
                sign()
            }
            val name = configId.toByteArray()
            return ByteArrayOutputStream().also { bytes ->
                DataOutputStream(bytes).run {
                    writeShort(0)
                    writeShort(0)
                    writeInt(2 + name.size + 4 + 1 + sign.size)
                    writeShort(name.size)
                    write(name)
                    writeInt(version)
                    writeByte(type)
                    write(sign)
                    write(body)
                }
            }.toByteArray()
        }
    }
}
