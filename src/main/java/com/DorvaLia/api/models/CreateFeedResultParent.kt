/*
 * Concrete subclass that fixes BaseModelV2's type argument to CreateFeedResult, giving a
 * non-generic type to name.
 */
package com.DorvaLia.api.models

import com.norlanor.dorvalia.data.entity.BaseModelV2

class CreateFeedResultParent : BaseModelV2<CreateFeedResult>()
