package kotlin.coroutines

/**
 * 定义了恢复计算（resume）的接口。
 *
 * @param T 计算的结果类型。
 */
public interface Continuation<in T> {
    /**
     * 与该 [Continuation] 关联的 [CoroutineContext]。
     */
    public val context: CoroutineContext

    /**
     * 通过异常或返回值恢复相应“被挂起点”的计算。
     */
    public fun resumeWith(result: Result<T>)
}
