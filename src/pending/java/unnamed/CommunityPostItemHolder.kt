/*
 * Builds a community post holder from the factory's binding, handing the size type and post click
 * handler to the base holder.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.community.CommunityPost

class CommunityPostItemHolder(
    factory: ItemFactory,
    sizeType: ItemSizeType,
    val onPostClick: (CommunityPost) -> Unit
) : CommunityPostBaseHolder(
    factory.binding, sizeType, onPostClick
)
