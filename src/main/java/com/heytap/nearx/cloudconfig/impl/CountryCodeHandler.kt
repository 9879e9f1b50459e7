/*
 * Fills a country-code query parameter for cloud-config entity queries. The companion's parser
 * accepts parameters annotated with CountryCode and builds a handler keyed by the annotation's
 * fieldName. Each apply call writes the resolved code into the query params under that key, and
 * copies it plus the request's area host into the extras. When the argument is null or empty, the
 * code falls back to a lazily computed value: the controller's region code, or the device lookup
 * in resolveCountryCode. That lookup tries five system properties in order, then the locale
 * country, and returns the first non-empty one.
 */
package com.heytap.nearx.cloudconfig.impl

import android.content.Context
import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.DynamicAreaHost
import com.heytap.nearx.cloudconfig.annotation.CountryCode
import com.heytap.nearx.cloudconfig.anotation.AnnotationParser
import com.heytap.nearx.cloudconfig.bean.EntityQueryParams
import com.heytap.nearx.cloudconfig.device.SystemPropertyReflect
import com.heytap.nearx.cloudconfig.proxy.ParameterHandler
import com.heytap.nearx.cloudconfig.util.hasUnresolvableType
import com.heytap.nearx.cloudconfig.util.parameterError
import com.heytap.nearx.cloudconfig.util.Logger
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.Locale

public class CountryCodeHandler<T>(
  cloudConfigCtrl: CloudConfigCtrl, 
  method: Method, 
  paramIndex: Int, 
  methodName: String
) : ParameterHandler<T>() {
  private val cloudConfigCtrl: CloudConfigCtrl = cloudConfigCtrl

  /**
   * Query key, taken from the annotation's fieldName by the parser.
   */
  private val methodName: String = methodName

  private val paramIndex: Int = paramIndex

  private val method: Method = method

  // Region code configured on the controller, otherwise resolved from the device
  private val countryCode: String by lazy {
    // Evaluated once, on the first apply whose argument is null or empty. The result, even an
    // empty string, is kept for the handler's lifetime, so later controller changes are not seen.
    val regionCode = this.cloudConfigCtrl.regionCode()
    if (regionCode.isEmpty()) {
      resolveCountryCode(this.cloudConfigCtrl.getContext(), this.cloudConfigCtrl.logger)
    } else {
      regionCode
    }
  }

  public override fun apply(params: EntityQueryParams, value: T?) {
            // Argument wins when non-empty, then the result is upper-cased and "OC" is replaced by
            // "CN". Examples: "us" gives "US", null with fallback "oc" gives "CN", and null with
            // an empty fallback gives "".
            val code = ((value?.toString()?.takeIf { it.isNotEmpty() }
      ?: countryCode)
      .uppercase(Locale.getDefault())
      .let{it.takeIf{"OC" != it} ?: "CN"})
            // Same code goes to the query under the annotation's key and to the extras under the
            // fixed key "countryCode".
            params.queryParams().put(methodName,
    (code))
            params.putExtra("countryCode", code)
            // Area host is read from the same params object and stored alongside the code as an
            // extra.
            params.putExtra("areaHost", params.areaHost())
        }

  

  public companion object {
     /**
      * Shared parser that binds CountryCode-annotated method parameters to a new
      * CountryCodeHandler.
      */
     public val DEFAULT_PARSER: AnnotationParser = object : AnnotationParser {
       override fun supportsAnnotation(annotation: Annotation): Boolean {
         return annotation is CountryCode
       }

       override fun <T> parseParameter(
         cloudConfigCtrl: CloudConfigCtrl,
         method: Method,
         index: Int,
         type: Type,
         annotations: Array<Annotation>,
         annotation: Annotation
       ): ParameterHandler<T> {
         // Type check runs before the annotation check, so a generic or wildcard parameter fails
         // with this message even when the annotation matches.
         if (hasUnresolvableType(type)) {
           throw parameterError(method, index,
             "Parameter type must not include a type variable or wildcard: %s", type)
         }
         if (annotation !is CountryCode) {
           throw parameterError(method, index, "Parameter <areaHost> must not be null or empty", type)
         }
         // Handler captures the controller, so the lazy fallback uses that controller's region
         // code and context.
         return CountryCodeHandler(cloudConfigCtrl, method, index, annotation.fieldName)
       }
     }

    /**
     * Resolves the [CountryCode] value from system properties, falling back to the locale's country.
     *
     * @param context Context used to read the locale
     * @param logger Optional logger for debugging
     * @return the country code, or an empty string if none is found
     */

     public fun resolveCountryCode(context: Context, logger: Logger? = null): String {
            
// Tag attached to every log line written by this lookup.
val DYNAMIC_AREA_HOST = "DynamicAreaHost"

            // Each source has its own try block, so an exception from one property read is logged
            // and the next source is still tried.
            try {
                val userCountryStr = SystemPropertyReflect.getString("persist.sys.oplus.region", "")
                if (userCountryStr.isNotEmpty()) {
                    logger?.info(DYNAMIC_AREA_HOST,
                        "==== getOplusCountryCode【$userCountryStr】 from UserRegionCode")
                    // First non-empty source returns immediately; later sources are not read.
                    return userCountryStr
                }
            } catch (e: Exception) {
                logger?.error(DYNAMIC_AREA_HOST, e.message
                    ?: "getUserRegionError", e)
            }

            try {
                // Property key comes from a DynamicAreaHost constant rather than a literal.
                val confirmedCountryStr = SystemPropertyReflect.getString(DynamicAreaHost.UserRegionCodeConfirm, "")
                if (!confirmedCountryStr.isNullOrEmpty()) {
                    logger?.info(DYNAMIC_AREA_HOST,
                        "==== getCountryCode【$confirmedCountryStr】 from UserRegionCode")
                    return confirmedCountryStr
                }
            } catch (e: Exception) {
                logger?.error(DYNAMIC_AREA_HOST, e.message
                    ?: "getUserRegionError", e)
            }

            try {
                val trackCountryStr = SystemPropertyReflect.getString("ro.oplus.pipeline.region", "")
                if (trackCountryStr.isNotEmpty()) {
                    logger?.info(DYNAMIC_AREA_HOST,
                        "==== getPICountryCode【$trackCountryStr】 from TrackRegionCode")
                    return trackCountryStr
                }
            } catch (e: Exception) {
                logger?.error(DYNAMIC_AREA_HOST, e.message
                    ?: "getTrackRegionError", e)
            }

            try {
                val trackCountryStr = SystemPropertyReflect.getString(DynamicAreaHost.TrackRegionCode, "")
                if (!trackCountryStr.isNullOrEmpty()) {
                    logger?.info(DYNAMIC_AREA_HOST,
                        "==== getCountryCode【$trackCountryStr】 from TrackRegionCode")
                    return trackCountryStr
                }
            } catch (e: Exception) {
                logger?.error(DYNAMIC_AREA_HOST, e.message
                    ?: "getTrackRegionError", e)
            }

            try {
                // Fifth and last system property; after it only the locale remains.
                val trackCountryStr = SystemPropertyReflect.getString("ro.vendor.oplus.regionmark", "")
                if (!trackCountryStr.isNullOrEmpty()) {
                    logger?.info(DYNAMIC_AREA_HOST,
                        "==== getCountryCode【$trackCountryStr】 from TrackRegionCode")
                    return trackCountryStr
                }
            } catch (e: Exception) {
                logger?.error(DYNAMIC_AREA_HOST, e.message
                    ?: "getTrackRegionError", e)
            }

            // country of the system locale
            try {
                // Country of the first configured locale, read from resources rather than system
                // properties.
                val resCountryCode = context.resources.configuration.locale.country
                if (!resCountryCode.isNullOrEmpty()) {
                    logger?.info(DYNAMIC_AREA_HOST,
                        "==== getCountryCode【$resCountryCode】 from SettingRegionCode")
                    return resCountryCode
                }
            } catch (e: Exception) {
                logger?.error(DYNAMIC_AREA_HOST, e.message
                    ?: "getSettingRegionError", e)
            }

            // Reached only when every source is empty or failed; apply then sends an empty code.
            return ""
        }
  }
}
