package security

import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Signature checks of the cloud-config client: a config file's body must carry a valid ECDSA
 * (SHA-256) signature made with the private half of the hex-encoded X.509 public key.
 */
object CloudConfigSignature {

    object SignVerifier {
        /**
         * False for a wrong signature, a malformed key or signature, or an empty key.
         */
        fun verify(data: ByteArray, sign: ByteArray, publicKey: String): Boolean {
            if (publicKey.isEmpty()) return false
            return try {
                val keyBytes = ByteArray(publicKey.length / 2) {
                    publicKey.substring(it * 2, it * 2 + 2).toInt(16).toByte()
                }
                val key = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(keyBytes))
                Signature.getInstance("SHA256withECDSA").run {
                    initVerify(key)
                    update(data)
                    verify(sign)
                }
            } catch (e: Exception) {
                false
            }
        }
    }
}
