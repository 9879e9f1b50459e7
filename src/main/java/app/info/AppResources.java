package app.info;

/**
 * Private constructors keep both holders uninstantiable; they only carry constants.
 */
public final class AppResources {

    private AppResources() {}

    public static final class Strings {
        // Resource id of the app name string
        public static final int app_name = 2131887023;

        private Strings() {}
    }
}
