/*
 * Top-level playground payload. Gson maps each JSON section key onto its own nullable field, so a
 * section missing from the response stays null, and tabBadge defaults to zero. sectionOrder
 * carries an order as plain strings, separate from the typed fields.
 */
package com.norlanor.data.playground.entity

import com.google.gson.annotations.SerializedName

class PlayGroundItems {
    @SerializedName("tab_badge")
    val tabBadge: Int = 0

    /**
     * Null rather than empty when the key is absent, so code reading the order needs a null check.
     */
    @SerializedName("section_order")
    val sectionOrder: List<String>? = null

    /**
     * Square list entries, each a PlayGroundItem with its own defaults.
     */
    @SerializedName("square_list")
    val playgroundItems: List<PlayGroundItem>? = null

    @SerializedName("carousel")
    val playGroundCarousel: PlayGroundCarousel? = null

    @SerializedName("square_shortcut")
    val playGroundShortCuts: PlayGroundShortCuts? = null

    @SerializedName("search_bar")
    val playGroundSearchBar: PlayGroundSearchBar? = null

    @SerializedName("tongtong")
    val playGroundTongTong: PlayGroundTongTong? = null

    @SerializedName("sologram")
    val playGroundSologram: PlayGroundSologram? = null

    @SerializedName("live")
    val playGroundLive: PlayGroundLive? = null

    @SerializedName("live_users")
    val playGroundLiveUsers: PlayGroundLiveUsers? = null

    @SerializedName("voice_chat")
    val playGroundVoiceChat: PlayGroundVoiceChat? = null

    @SerializedName("voice_message")
    val playGroundVoice: PlayGroundVoice? = null

    @SerializedName("checkin_now")
    val playGroundCheckinNow: PlayGroundCheckinNow? = null

    @SerializedName("worldcup")
    val playGroundIdealtypeWorldCup: PlayGroundIdealtypeWorldCup? = null

    /**
     * profile_care_v2 and profile_care below decode into the same PlayGroundProfileCare type, held
     * in separate fields.
     */
    @SerializedName("profile_care_v2")
    val playGroundProfileCareV2: PlayGroundProfileCare? = null

    @SerializedName("profile_care")
    val playGroundProfileCare: PlayGroundProfileCare? = null

    /**
     * news, hot_posts and self_meeting all share PlayGroundPostContainer and are told apart only
     * by the field that holds them.
     */
    @SerializedName("news")
    val playGroundNews: PlayGroundPostContainer? = null

    @SerializedName("hot_posts")
    val playGroundHotPost: PlayGroundPostContainer? = null

    @SerializedName("self_meeting")
    val playGroundSelfMeeting: PlayGroundPostContainer? = null

    @SerializedName("image_banner")
    val playGroundImageBanner: PlayGroundImageBanner? = null

    @SerializedName("impression_survey")
    val playGroundFirstImpression: PlayGroundFirstImpression? = null

    @SerializedName("worldcup_preview")
    val playGroundWorldCupPreview: PlayGroundWorldCupPreview? = null
}
