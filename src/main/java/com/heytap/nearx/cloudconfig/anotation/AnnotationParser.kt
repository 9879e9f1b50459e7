package com.heytap.nearx.cloudconfig.anotation

import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.proxy.ParameterHandler
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * 注解解析器
 */
interface AnnotationParser {

    /**
     * 判断是否支持该类型的注解
     */
    fun supportsAnnotation(annotation: Annotation): Boolean

    /**
     * 解析参数注解并返回对应的处理器
     */
    fun <T> parseParameter(
        cloudConfigCtrl: CloudConfigCtrl,
        method: Method,
        p: Int,
        type: Type,
        annotations: Array<Annotation>,
        annotation: Annotation,
    ): ParameterHandler<T>
}
