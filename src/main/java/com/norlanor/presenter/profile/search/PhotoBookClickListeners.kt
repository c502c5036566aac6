package com.norlanor.presenter.profile.search

import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch
import talkprofile.TalkProfileNavigator

/**
 * A tap on a photo of the grid: opens its owner's photo book at that photo (request 1004; a member reported or
 * blocked there comes back as result 10384 and leaves the grid).
 */
class ContactClickListener(private val activity: ProfileSearchPhotoBookActivity) : (ProfileSearch.ProfilePhotoBook) -> Unit {
    override fun invoke(photo: ProfileSearch.ProfilePhotoBook) {
        activity.startActivityForResult(
            TalkProfileNavigator.createSearchIntent(activity, photo.userIdx, photo.photoBookIdx, activity.searchQuery),
            1004,
        )
    }
}

/** The photo cell's body tap: the same as [ContactClickListener]. */
typealias BodyClickListener = ContactClickListener
