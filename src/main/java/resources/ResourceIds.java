/*
 * Holds integer resource id constants in holder classes that cannot be instantiated.
 */
package resources;

public final class ResourceIds {
	private ResourceIds() {
	}

    public static final class StringIds {

        private StringIds() {
        }

        public static final int app_name = 2131887023;
    }
}
