package app.validation;

import javax.validation.b_2;
import javax.validation.c0_2;

/**
 * Generic over a self-referential b_2 type; configure and createValidator both take a
 * ProviderPair, and getDescriptor builds a c0_2 from a ValidationContext.
 */
public interface ValidatorFactory<T extends b_2<T>> {

    T configure(ProviderPair providerPair);

    b_2<?> createValidator(ProviderPair providerPair);

    c0_2 getDescriptor(ValidationContext validationContext);
}
