/*
 * Holds package-name constants; the private constructor keeps the class from being instantiated.
 */
package appstorecompat;

public final class PackageNames {

    public static final String GAMES_ALTERNATE_PACKAGE = "com.nearme.gamecenter";

    private PackageNames() {
    }
}
