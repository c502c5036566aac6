/*
 * Turns a ProfileUserInfo into a UserProfileCache, the preference-layer copy of the user profile,
 * by copying each listed property into the named parameter of the same name.
 */
package com.norlanor.dorvalia.data.entity.user

import com.norlanor.dorvalia.preference.UserProfileCache

/**
 * The mapping is positional by name only, so a property added to either class must also be added
 * here. Otherwise it silently keeps the cache's default or fails to compile. gender is the only
 * value that is converted. A null gender is stored as an empty string, so for example gender =
 * null yields gender = "" in the cache. All other values, including nullable ones and lists, are
 * passed through as they are.
 */
fun ProfileUserInfo.toCache(): UserProfileCache =
    UserProfileCache(
        idx = idx,
        createdTime = createdTime,
        updatedTime = updatedTime,
        nickname = nickname,
        college = college,
        graduate = graduate,
        workplace = workplace,
        job = job,
        blockedPhotoNames = blockedPhotoNames,
        bloodType = bloodType,
        admission = admission,
        reason = reason,
        age = age,
        location = location,
        style = style,
        height = height,
        btype = btype,
        religion = religion,
        smoking = smoking,
        drinking = drinking,
        suspected = suspected,
        modifier = modifier,
        name = name,
        birthday = birthday,
        gender = gender.orEmpty(),
        ethnicity = ethnicity,
        recCode = recCode,
        lastModified = lastModified,
        lastAccepted = lastAccepted,
        uuid = uuid,
        pushOn = pushOn,
        fbVerified = fbVerified,
        realVerified = realVerified,
        admissionStatus = admissionStatus,
        id = id,
        token = token,
        photoUrls = photoUrls,
        photoUrlsS = photoUrlsS,
        ageStr = ageStr,
        locationStr = locationStr,
        admissionStatusStr = admissionStatusStr,
        relationshipStatus = relationshipStatus,
        otherRegionStatus = otherRegionStatus,
        bloodTypeStr = bloodTypeStr,
        religionStr = religionStr,
        mailAuthFormShown = mailAuthFormShown,
        workVerified = workVerified,
        paused = paused,
        thirdTab = thirdTab,
        tabType = tabType
    )
