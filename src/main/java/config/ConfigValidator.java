/*
 * Treats a config as usable only when it is non-null and carries a non-null, non-empty config
 * list.
 */
package config;

import com.heytap.cdo.config.domain.model.ConfigDto;

public class ConfigValidator {

    public static boolean hasConfigs(ConfigDto config) {
        return config != null && config.getConfigList() != null && config.getConfigList().size() > 0;
    }
}
