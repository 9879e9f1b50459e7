package com.heytap.nearx.cloudconfig

/**
 * The server environment of a cloud-config controller: TEST reads the test environment's host,
 * hardcoded sources and signature key (com.heytap.env.TestEnv).
 */
enum class Env {
    RELEASE,
    TEST
}
