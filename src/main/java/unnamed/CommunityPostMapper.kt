/*
 * Turns a community posts response into the flat list a feed shows: hot, recommended, image-ad and
 * regular posts, in that order. Section labels are added only for SELF_MEETING. mapPost picks each
 * post's kind from its contentType.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.community.CommunityEntity
import com.norlanor.dorvalia.data.entity.community.CommunityPost

object CommunityPostMapper {

    /**
     * An unknown or null contentType falls to Content. The image ad gets 0 in the position where
     * mapPosts passes shiftIndex.
     */
    fun mapPost(type: CommunityType, item: CommunityEntity.Post): CommunityPost {
        return when (item.contentType) {
            "ad" -> CommunityPost.Ad(
                item.idx,
                item.icon,
                item.title,
                item.subtitle,
                item.url
            )
            "image" -> CommunityPost.ImageAd(
                item.idx,
                item.imageUrl,
                item.url,
                item.width,
                item.height,
                0
            )
            "third_party_ad" -> CommunityPost.ThirdPartyAd(item.thirdPartyAd)
            else -> CommunityPost.Content(type, item)
        }
    }

    fun mapPosts(
        response: BaseModelV2<*>,
        type: CommunityType,
        showNew: Boolean
    ): ArrayList<CommunityPost> {
        // Each cast throws ClassCastException if data holds another type, and null data adds no
        // posts.
        val result = ArrayList<CommunityPost>()
        (response.data as CommunityEntity.PostsResponse?)?.hotPosts
            ?.map { mapPost(type, it) }
            ?.filterIsInstance<CommunityPost.Content>()
            ?.ifEmpty { null }
            ?.let {
                if (type == CommunityType.SELF_MEETING) {
                    result.add(CommunityPost.Label(CommunityPost.Label.Type.HOT))
                }
                // Only Content entries survive in the hot block, and all of them go into a single
                // Hot item. If none remain, neither the label nor the item is added.
                result.add(CommunityPost.Hot(0, it))
            }
        (response.data as CommunityEntity.PostsResponse?)?.recommendPosts
            ?.map { CommunityPost.Recommend(type, it) }
            ?.ifEmpty { null }
            ?.let {
                if (type == CommunityType.SELF_MEETING) {
                    result.add(CommunityPost.Label(CommunityPost.Label.Type.RECOMMEND))
                }
                result.addAll(it)
            }

        // The offset is 12 whenever hotPosts is present, even as an empty list, and 0 when it is
        // null.
        val shiftIndex = if ((response.data as CommunityEntity.PostsResponse?)?.hotPosts != null) {
            12
        } else {
            0
        }
        (response.data as CommunityEntity.PostsResponse?)?.imageAd?.let {
            result.add(
                CommunityPost.ImageAd(
                    0,
                    it.image_url,
                    it.url,
                    it.width,
                    it.height,
                    shiftIndex
                )
            )
        }

        (response.data as CommunityEntity.PostsResponse?)?.posts.orEmpty().map { mapPost(type, it) }
            .let { posts ->
                if (showNew && type == CommunityType.SELF_MEETING) {
                    // The NEW label is added even when there are no regular posts.
                    result.add(CommunityPost.Label(CommunityPost.Label.Type.NEW))
                }
                result.addAll(posts)
            }
        return result
    }
}
