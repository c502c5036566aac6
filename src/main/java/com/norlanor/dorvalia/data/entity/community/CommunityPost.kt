/*
 * Models community feed items as one sealed hierarchy, so a single list can hold posts, section
 * labels and several kinds of ad, each with an id taken from its index or post.
 */
package com.norlanor.dorvalia.data.entity.community

import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse
import unnamed.CommunityType

sealed class CommunityPost(val id: Int) {
    data class Hot(val idx: Int, val contentList: List<Content>) :
        CommunityPost(idx)

    data class Content(val type: CommunityType, val post: CommunityEntity.Post) :
        CommunityPost(post.idx)

    /**
     * Label passes a fixed id of 0, as ThirdPartyAd does, so id alone cannot tell these items
     * apart.
     */
    class Label(val labelType: Type) : CommunityPost(0) {
        enum class Type { HOT, NEW, RECOMMEND }
    }

    data class Recommend(val type: CommunityType, val post: CommunityEntity.Post) :
        CommunityPost(post.idx) {
        /**
         * Rewraps the same type and post as Content, so the id stays post.idx.
         */
        fun toContent(): Content {
            return Content(type, post)
        }
    }

    data class Ad(
        val idx: Int,
        val icon: String,
        val title: String,
        val subTitle: String,
        val url: String
    ) : CommunityPost(idx)

    data class ImageAd(
        val idx: Int,
        val imageUrl: String,
        val url: String,
        val width: Int,
        val height: Int,
        val marginHeight: Int
    ) : CommunityPost(idx)

    data class ThirdPartyAd(val thirdPartyAd: ThirdPartyAdResponse?) : CommunityPost(0)
}
