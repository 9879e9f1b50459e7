/*
 * Converts a ConfigDto to and from a string form.
 */
package app.codec;

import com.heytap.cdo.config.domain.model.ConfigDto;

public interface ConfigCodec {
    String encode(ConfigDto model);


    ConfigDto decode(String data);
}
