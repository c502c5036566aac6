package unnamed

/**
 * 注册表，用于收集对 [onTrimMemory] 的调用. 使用 [addOnTrimMemoryListener] 去注册，
 * 使用 [removeOnTrimMemoryListener] 去移除.
 */
interface TrimMemoryRegistry  {
    /**
     * 添加一个监听者.
     *
     * @param listener 接口实现拿到对memory trim结果的回调.
     */
    fun addOnTrimMemoryListener(listener: Consumer<Int>)

    /**
     * 移除一个监听者.
     *
     * @param listener  接口实现拿到对memory trim结果的回调.
     */
    fun removeOnTrimMemoryListener(listener: Consumer<Int>)
}
