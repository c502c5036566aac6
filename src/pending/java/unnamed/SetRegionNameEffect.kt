/*
 * Builds a producer block that publishes the region's name, or null.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.location.Region

fun produceRegionName(region: Region?): suspend ValueProducerScope<String?>.() -> Unit = {
    value = region?.name
}
