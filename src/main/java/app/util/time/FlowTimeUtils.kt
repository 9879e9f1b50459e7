package app.util.time

import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.selects.onTimeout

// 安全转换为毫秒的工具函数（放在文件顶层，供多个函数使用）
private fun Duration.toMillisSafe(): Long {
    // Maps any Duration to a millisecond count the coroutine calls accept without throwing. Zero
    // or negative gives 0. Anything above 0 up to 1 ms gives 1, so a 300 µs wait becomes 1 ms
    // rather than 0.
    return when {
        // 处理负数或零，返回0
        this <= Duration.ZERO -> 0L

        // 处理小于1毫秒的情况，至少返回1毫秒
        this <= Duration.ofMillis(1) -> 1L

        // 检查是否会导致溢出(直接使用seconds和nano属性进行比较)
        this.seconds >= Long.MAX_VALUE / 1000 &&
                (this.seconds != Long.MAX_VALUE / 1000 || this.nano >= 807000000) -> {
            // toMillis would throw ArithmeticException past Long.MAX_VALUE ms, which is
            // 9223372036854775 s plus 807 ms. Anything at or beyond that is clamped to
            // Long.MAX_VALUE, so very long durations become the longest possible wait.
            Long.MAX_VALUE
        }

        else -> toMillis()
    }
}

/**
 * Flow 防抖动扩展函数，使用 Duration 类型参数
 *
 * 该函数会在发射值之前延迟指定的时长，如果在延迟期间有新值发射，则重置延迟计时器
 * 只有当延迟时间内没有新值发射时，才会发射最后一个值
 *
 *
 * @param T Flow 中元素的类型
 * @param duration 防抖动的时长，使用 Duration 表示，内部会安全地转换为毫秒
 * @return 防抖动后的 Flow
 */
@FlowPreview
fun <T> Flow<T>.debounceFlow(duration: Duration): Flow<T> {
    // 使用官方 debounce 实现，时长先安全转换为毫秒
    return debounce(duration.toMillisSafe())
}

/**
 * 协程挂起函数，安全地延迟指定的时长
 *
 * 该函数会在指定的时长后恢复协程的执行
 * 支持长时间延迟（包括超过Long.MAX_VALUE的持续时间）
 * 可以被取消和中断
 *
 * @param duration 延迟的时长，使用 Duration 表示，内部会安全地转换为毫秒
 */
suspend fun delayFor(duration: Duration) {
    // 使用文件顶层定义的唯一转换函数
    delay(duration.toMillisSafe())
}

/**
 * 为 Flow 添加定时采样功能，使用 Duration 类型参数
 *
 * 该函数会在每个指定的时长间隔后从 Flow 中采样一个值
 * 如果在间隔期间 Flow 发射了多个值，只有最新的值会被采样
 *
 * @param T Flow 中元素的类型
 * @param duration 采样的时长间隔，使用 Duration 表示，内部会安全地转换为毫秒
 * @return 采样后的 Flow
 */
@FlowPreview
fun <T> Flow<T>.sampleFlow(duration: Duration): Flow<T> {
    // 使用官方 sample 实现，时长先安全转换为毫秒
    return sample(duration.toMillisSafe().coerceAtLeast(1L))
}

/**
 * 带超时机制的协程块执行函数
 *
 * 该函数会在指定的超时时间内执行给定的挂起代码块
 * 如果在超时时间内代码块执行完成，返回执行结果
 * 如果代码块执行时间超过超时时间，抛出TimeoutCancellationException
 * 与withTimeoutOrNull不同，这个函数在超时时会抛出异常而不是返回null
 * 支持长时间超时（包括超过Long.MAX_VALUE的持续时间）
 *
 * @param T 代码块返回值的类型
 * @param timeout 超时时间，使用Duration表示，内部会安全地转换为毫秒
 * @param block 在协程上下文中执行的挂起代码块
 * @return 代码块的执行结果
 * @throws TimeoutCancellationException 当执行超时时抛出
 */
suspend fun <T> withTimeout(timeout: Duration, block: suspend CoroutineScope.() -> T): T {
    // A zero or negative timeout converts to 0, so kotlinx ends the call at once with
    // TimeoutCancellationException.
    return kotlinx.coroutines.withTimeout(timeout.toMillisSafe(), block)
}

/**
 * 带超时机制的协程块执行函数（超时时返回null）
 *
 * 该函数会在指定的超时时间内执行给定的挂起代码块
 * 如果在超时时间内代码块执行完成，返回执行结果
 * 如果代码块执行时间超过超时时间，返回null而不是抛出异常
 *
 * 与withTimeout不同，这个函数在超时时会返回null而不是抛出异常
 *
 * @param T 代码块返回值的类型
 * @param timeout 超时时间，使用Duration表示，内部会安全地转换为毫秒
 * @param block 在协程上下文中执行的挂起代码块
 * @return 代码块的执行结果，如果超时则返回null
 */
suspend fun <T> withTimeoutOrNull(
    timeout: Duration,
    block: suspend CoroutineScope.() -> T
): T? {
    // A zero or negative timeout converts to 0 here too, giving null at once instead of running
    // the block to completion.
    return kotlinx.coroutines.withTimeoutOrNull(timeout.toMillisSafe(), block)
}

/**
 * 在Select表达式中注册超时子句
 *
 * 该函数在给定的SelectBuilder中注册一个超时子句
 * 当指定的延迟时间过去后，该子句会被选中并执行给定的回调函数
 * 可以用于实现超时机制和定时操作
 *
 * @param R Select表达式返回值的类型
 * @param builder 要注册超时子句的SelectBuilder
 * @param delay 触发事件的延迟时间，使用Duration表示，内部会安全地转换为毫秒
 * @param block 当超时事件触发时执行的挂起回调函数，其结果作为Select表达式的结果
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <R> onTimeout(
    builder: kotlinx.coroutines.selects.SelectBuilder<R>,
    delay: Duration,
    block: suspend () -> R
) {
    builder.onTimeout(delay.toMillisSafe(), block)
}
