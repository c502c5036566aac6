package unnamed

import io.reactivex.Single

interface ConfigProvider {

    /**
     * getConfig gives a failed Result where observeConfig signals an error.
     */
    fun observeConfig(): Single<DeviceLocationData>

    suspend fun getConfig(): Result<DeviceLocationData>

}
