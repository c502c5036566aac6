/*
 * Declares no members, and BannerVoiceChat and BannerVoiceMsg both implement it as a shared marker
 * type.
 */
package com.norlanor.dorvalia.data.entity.card.banner

interface NativeBannerModel {
}
