/*
 * Holds one process-wide Serializer, a DefaultSerializer until code reassigns the public static
 * field.
 */
package app.provider;

import app.serialize.Serializer;
import app.serialize.impl.DefaultSerializer;

public class ServiceRegistry {
    public static Serializer instance = new DefaultSerializer();

    public static Serializer getInstance() {
        return instance;
    }
}
