package app.locale;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Query for ResourceBundle.
 */
public interface ResourceBundleProvider {

  /**
   * Gets the resource bundle for the given locale.
   *
   * @param locale target locale
   * @return resource bundle instance
   */
  ResourceBundle getBundle(Locale locale);
}
