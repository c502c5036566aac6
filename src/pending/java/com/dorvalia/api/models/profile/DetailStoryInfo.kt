package com.DorvaLia.api.models.profile

import com.DorvaLia.api.models.BaseModelV2

/**
 * Adds nothing to BaseModelV2; it only fixes the payload type to StoryDetails.
 */
class DetailStoryInfo : BaseModelV2<StoryDetails>() {
}
