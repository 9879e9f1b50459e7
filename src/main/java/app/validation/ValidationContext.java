package app.validation;

import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import javax.validation.i_2;
import javax.validation.o_2;
import javax.validation.q_2;
import javax.validation.u;

/**
 * Read-only view of validation settings: string properties, the o_2, q_2, u and i_2 collaborators,
 * a fail-fast flag and a set of mapping input streams.
 */
public interface ValidationContext {

    Map<String, String> getProperties();

    o_2 getMessageInterpolator();

    q_2 getTraversableResolver();

    u getParameterNameProvider();

    i_2 getClockProvider();

    boolean isFailFast();

    Set<InputStream> getMappingStreams();
}
