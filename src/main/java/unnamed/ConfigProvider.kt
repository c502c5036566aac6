package unnamed

import io.reactivex.Single

interface ConfigProvider {

    /**
     * Callers must handle a null result from either method.
     */
    fun observeConfig(): Single<DeviceLocationData?>

    suspend fun getConfig(): DeviceLocationData?

}
