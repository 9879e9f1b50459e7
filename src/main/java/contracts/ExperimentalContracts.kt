package contracts

/**
 * 契约相关API的标记，使用时需要显式选择加入。
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn
@SinceKotlin("1.3")
annotation class ExperimentalContracts
