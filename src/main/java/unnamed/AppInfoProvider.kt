package unnamed

import android.content.Context
import com.norlanor.dorvalia.data.entity.location.Region

/**
 * App information (ProviderComponent id 68), read by UserRepositoryImpl at sign-up: the regions a location of
 * type Index points into, and each one's server id.
 */
interface AppInfoProvider {
    fun getMap(): Map<Region, Int>
    fun getList(): List<Region>
}

class AppInfoProviderImpl(private val context: Context) : AppInfoProvider {
    /** The regions listed by index; the current sign-up sends region ids (NameIndex) and lists none. */
    private val regions = mutableListOf<Region>()
    override fun getMap(): Map<Region, Int> = regions.mapNotNull { r -> r.id?.let { r to it } }.toMap()
    override fun getList(): List<Region> = regions
}
