/*
 * An empty subclass that binds BaseModelV2's type parameter to StoryDetails and adds no members.
 */
package com.DorvaLia.api.models.profile

import com.norlanor.dorvalia.data.entity.BaseModelV2

class DetailStoryInfo : BaseModelV2<StoryDetails>() {
}
