package app.validation;

import javax.validation.z_2;

/**
 * Exposes a pair of z_2 values, first and second, through separate getters.
 */
public interface ProviderPair {

    z_2 getFirstProvider();

    z_2 getSecondProvider();
}
