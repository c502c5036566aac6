/*
 * Bound function reference that applies a chosen region to the receiver's edit state, which must
 * be an EditBasicInfoViewModel or the cast throws. Each accepted selection also sets
 * regionModified to true.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.location.FirstRegion
import com.norlanor.dorvalia.data.entity.location.Region
import com.norlanor.dorvalia.data.entity.location.RegionTriple
import com.norlanor.dorvalia.data.entity.location.SecondRegion
import com.norlanor.dorvalia.data.entity.location.ThirdRegion
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.flow.update

/** Selecting a first-level region resets the lower levels. */
class RegionSelectionUpdater(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReference(arity, boundReceiver, owner, name, signature, flags),
    Function1<Region, Unit> {
    /**
     * A second-level choice keeps the first level and clears the third. A third-level choice keeps
     * both higher levels.
     */
    override fun invoke(region: Region) {
        (receiver as EditBasicInfoViewModel).uiState.update { uiState ->
            val newRegion = when (region) {
                is FirstRegion -> RegionTriple(region)
                is SecondRegion -> uiState.region.copy(second = region, third = null)
                is ThirdRegion -> uiState.region.copy(third = region)
                else -> {
                    // Any other Region subtype trips the assertion.
                    assertUnreachable()
                    // Since update is inline, this return leaves invoke itself, so uiState is left
                    // unchanged and regionModified is not set.
                    return
                }
            }
            uiState.copy(
                region = newRegion,
                regionModified = true
            )
        }
    }
}
