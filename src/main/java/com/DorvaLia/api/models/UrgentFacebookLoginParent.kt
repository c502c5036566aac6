/*
 * Subclass that fixes BaseModelV2's type argument to UrgentFacebookLogin, giving a concrete
 * response type.
 */
package com.DorvaLia.api.models

import com.norlanor.dorvalia.data.entity.BaseModelV2

class UrgentFacebookLoginParent : BaseModelV2<UrgentFacebookLogin>()
