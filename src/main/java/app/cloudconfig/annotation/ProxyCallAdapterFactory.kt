/*
 * Defines a factory contract: accepts reports whether an annotation is handled, and
 * createProxyAdapter builds an adapter for one method parameter from its index, type and
 * annotations.
 */
package app.cloudconfig.annotation

import com.oplus.nearx.cloudconfig.b_2
import com.oplus.nearx.cloudconfig.proxy.a_2
import java.lang.reflect.Method
import java.lang.reflect.Type

interface ProxyCallAdapterFactory {

    fun accepts(annotation: Annotation): Boolean

    fun<T> createProxyAdapter(cloudConfigCtrl: b_2, method: Method, index: Int, type: Type, annotations: Array<out Annotation?>, annotation: Annotation): a_2<T>

}
