// Stand-in for the cloud-config server and the track server (the maker's, not to be had): answers
// the cloud-config client's update check and downloads from a data folder, signing each config
// with this stand-in's key (the test environment's, com.heytap.env.TestEnv), and takes the track
// client's uploads. The app's stand-in server hands these paths to it.
package standin

import com.heytap.nearx.cloudconfig.bean.CheckUpdateConfigResponse
import com.heytap.nearx.cloudconfig.bean.UpdateConfigItem
import com.heytap.nearx.cloudconfig.bean.gzip
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Data folder layout:
 * - cloudconfig/<configId>@<version>.<type>: a config's body (type 2 the file, 1 an SQLite
 *   database, 3 a zip of plugin files), served signed;
 * - cloudconfig/<configId>@<version>.<type>.signed: a config already in the download format,
 *   served as it is (e.g. one signed with another key, which the client refuses);
 * - track/conf-ver (optional): the config versions (product:version,...) told to the track client
 *   with each upload (header TAP-APP-CONF-VER).
 */
class CloudServers(private val dataDir: File) {

    class Response(val code: Int, val body: ByteArray, val headers: Map<String, String> = emptyMap())

    /** The bodies of the track uploads taken, in order. */
    val uploads: MutableList<String> = CopyOnWriteArrayList()

    /** The answer for a request to one of these servers' paths, null for any other path. */
    fun handle(method: String, path: String, baseUrl: String, body: ByteArray): Response? = when {
        method == "GET" && path == CHECK_UPDATE -> Response(200, checkUpdate(baseUrl))
        method == "GET" && path.startsWith(FILES) -> configFile(path.removePrefix(FILES))
        method == "POST" && path == UPLOAD -> {
            val text = body.toString(Charsets.UTF_8)
            uploads.add(text)
            println("stand-in track server: upload $text")
            val confVer = File(dataDir, "track/conf-ver").takeIf { it.isFile }?.readText()?.trim()
            Response(200, ByteArray(0), if (confVer.isNullOrEmpty()) emptyMap() else mapOf(CONF_VER to confVer))
        }
        else -> null
    }

    /** Every config of the folder, at its newest version. */
    private fun checkUpdate(baseUrl: String): ByteArray {
        val newest = mutableMapOf<String, Pair<UpdateConfigItem, Int>>()
        File(dataDir, "cloudconfig").listFiles()?.sortedBy { it.name }?.forEach { file ->
            val match = NAME.matchEntire(file.name) ?: return@forEach
            val (configId, version, type) = match.destructured
            val item = UpdateConfigItem(configId, type.toInt(), version.toInt(), "$baseUrl$FILES${file.name}")
            if ((newest[configId]?.second ?: -1) < version.toInt()) newest[configId] = item to version.toInt()
        }
        val response = CheckUpdateConfigResponse(0, newest.values.map { it.first }, null, null)
        return CheckUpdateConfigResponse.ADAPTER.encode(response).gzip()
    }

    private fun configFile(name: String): Response {
        val file = File(File(dataDir, "cloudconfig"), name)
        val match = NAME.matchEntire(name)
        if (match == null || !file.isFile || file.parentFile?.name != "cloudconfig") return Response(404, ByteArray(0))
        if (name.endsWith(".signed")) return Response(200, file.readBytes())
        val (configId, version, type) = match.destructured
        return Response(200, signedFile(configId, version.toInt(), type.toInt(), file.readBytes().gzip(), KEY))
    }

    companion object {
        const val CHECK_UPDATE = "/v2/checkUpdate"
        const val FILES = "/cloudconfig/files/"
        const val UPLOAD = "/track/upload"
        const val CONF_VER = "TAP-APP-CONF-VER"
        private val NAME = Regex("(.+)@(\\d+)\\.([123])(\\.signed)?")

        /** The private half of the test environment's config key. */
        val KEY: PrivateKey = KeyFactory.getInstance("EC").generatePrivate(
            PKCS8EncodedKeySpec(
                Base64.getDecoder().decode(
                    "MIGHAgEAMBMGByqGSM49AgEGCCqGSM49AwEHBG0wawIBAQQg1svhIOsP7sRHE3uLHG/gUXZnlbfS1TDlZCm0NR8zeVWhRANCAASynm3q7VOkAakjmgmfqkLOCwFSSBJe9uJ1I8Fd6Kc0bNn5tub3NgBzcmX+qX03YXAin+XXmGrZaLh9aImfWsR/"
                )
            )
        )

        /**
         * A config in the download format: short 0, short 0, int n, short name length, name,
         * int version, byte type, the ECDSA (SHA-256) signature of the body, the body.
         */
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
