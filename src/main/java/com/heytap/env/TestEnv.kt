package com.heytap.env

import java.io.InputStream

/**
 * The test environment of the cloud-config client: its server, the hardcoded config sources
 * bundled for it, and the key that config files served there are signed with.
 */
object TestEnv {

    /**
     * The server the app is set to: the system property "games.server" (e.g. the stand-in server's
     * http://127.0.0.1:port), "" when unset.
     */
    fun serverUrl(): String = System.getProperty("games.server", "")

    fun cloudConfigUrl(): String = serverUrl()

    /**
     * Hex of the X.509 (DER) EC public key of the test environment.
     */
    fun cloudConfigSignatureKey(): String = SIGNATURE_KEY

    fun cloudConfigResource(fileName: String): InputStream? =
        TestEnv::class.java.classLoader?.getResourceAsStream("test_$fileName")

    private const val SIGNATURE_KEY =
        "3059301306072a8648ce3d020106082a8648ce3d03010703420004b29e6deaed53a401a9239a099faa42ce0b015248125ef6e27523c15de8a7346cd9f9b6e6f73600737265fea97d376170229fe5d7986ad968b87d68899f5ac47f"
}
