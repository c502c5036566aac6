/*
 * Applies a picked Region, then, if the resulting state holds a region id, records that id in the
 * registration store along with the region version.
 */
package com.norlanor.presenter.signup.renewal

import com.norlanor.dorvalia.data.entity.location.Region
import unnamed.LocationType

class RegionUpdater(private val viewModel: NewSignUpProfileViewModel) : (Region) -> Unit {

    override fun invoke(value: Region) {
        viewModel.updateRegion(value)
        // The id is read back from view model state after updateRegion, not from the argument; a
        // null id skips the store update.
        viewModel.state.value.region.id?.let { id ->
            viewModel.registrationStore.update {
                this.locationVersion = viewModel.state.value.regionVersion
                location = id.toInt()
                locationType = LocationType.NameIndex
            }
        }
    }
}
