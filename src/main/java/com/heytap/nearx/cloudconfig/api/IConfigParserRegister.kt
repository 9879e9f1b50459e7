/*
 * Registers a ConfigParser, which may be null, for the given service classes under one environment
 * and logger.
 */
package com.heytap.nearx.cloudconfig.api

import com.heytap.nearx.cloudconfig.Env
import com.heytap.nearx.cloudconfig.util.Logger

interface IConfigParserRegister {
    fun registerConfigParser(parser: ConfigParser?, apiEnv: Env, logger: Logger, vararg clazz: Class<*>)
}
