package com.DorvaLia.api.models

/**
 * Subclassing keeps UrgentFacebookLogin as BaseModelV2's type argument, readable through
 * reflection.
 */
class UrgentFacebookLoginParent : BaseModelV2<UrgentFacebookLogin>()
