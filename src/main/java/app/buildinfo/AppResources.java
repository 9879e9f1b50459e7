/*
 * Holds the app-name string resource identifier in nested, non-instantiable holder classes.
 */
package app.buildinfo;

public final class AppResources {
  private AppResources() {}

  public static final class StringRes2 {
    private StringRes2() {}

    public static final int app_name = 2131887023;
  }
}
