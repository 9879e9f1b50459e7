/*
 * Contract for registering zero or more classes against an optional config info source, an
 * environment and a logger.
 */
package com.oplus.nearx.cloudconfig.api

import com.oplus.nearx.cloudconfig.ApiEnvironment
import logging.Logger2

interface ConfigParserRegistry {

    fun registerConfigParser(configParser: ConfigInfoSource? = null, apiEnv: ApiEnvironment, logger: Logger2, vararg clazz: Class<out Any?>)

}
