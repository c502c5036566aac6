/*
 * Holds the parsed playground response: each section arrives under its own JSON key and Gson maps
 * it into a nullable field, with sectionOrder listed alongside. Some section types are reused
 * under several keys, so a section is known by the field it was read into, not by its class.
 */
package com.norlanor.dorvalia.data.entity.playground

import com.google.gson.annotations.SerializedName

/**
 * Every property has an initializer, so Gson builds this through the no-arg constructor; a key
 * absent from the JSON leaves its field null, or tabBadge at 0.
 */
class PlayGroundItems {
    /**
     * 탭 메뉴
     * */
    @SerializedName("tab_badge")
    val tabBadge: Int = 0

    /**
     * Playground 섹션 정렬
     * */
    @SerializedName("section_order")
    val sectionOrder: List<String>? = null

    /**
     * PlayGroundPostContainer also backs news and self_meeting, so these three sections share one
     * title, label and posts shape.
     */
    @SerializedName("hot_posts")
    val playGroundHotPost: PlayGroundPostContainer? = null

    @SerializedName("news")
    val playGroundNews: PlayGroundPostContainer? = null

    @SerializedName("square_shortcut")
    val playGroundShortCuts: PlayGroundShortCuts? = null

    @SerializedName("sologram")
    val playGroundSologram: PlayGroundSologram? = null

    @SerializedName("live")
    val playGroundLive: PlayGroundLive? = null

    @SerializedName("self_meeting")
    val playGroundSelfMeeting: PlayGroundPostContainer? = null

    @SerializedName("impression_survey")
    val playGroundFirstImpression: PlayGroundFirstImpression? = null

    @SerializedName("tongtong")
    val playGroundTongTong: PlayGroundTongTong? = null

    @SerializedName("fortune")
    val playGroundFortune: PlayGroundFortune? = null

    @SerializedName("checkin_now")
    val playGroundCheckinNow: PlayGroundCheckinNow? = null

    @SerializedName("search_bar")
    val playGroundSearchBar: PlayGroundSearchBar? = null

    @SerializedName("community")
    val playGroundCommunity: PlayGroundCommunity? = null

    @SerializedName("image_banner")
    val playGroundImageBanner: PlayGroundImageBanner? = null

    @SerializedName("voice_chat")
    val playGroundVoiceChat: PlayGroundVoiceChat? = null

    /**
     * Null when square_list is missing, as opposed to an empty list for an empty JSON array.
     */
    @SerializedName("square_list")
    val playgroundItems: List<PlayGroundItem>? = null

    @SerializedName("worldcup")
    val playGroundIdealtypeWorldCup: PlayGroundIdealtypeWorldCup? = null

    @SerializedName("worldcup_preview")
    val playGroundWorldCupPreview: PlayGroundWorldCupPreview? = null

    @SerializedName("voice_message")
    val playGroundVoice: PlayGroundVoice? = null

    @SerializedName("sologram_v2")
    val playGroundSologramV2: PlayGroundSologramV2? = null

    @SerializedName("live_users")
    val playGroundLiveUsers: PlayGroundLiveUsers? = null

    /**
     * Shares PlayGroundProfileCare with profile_care, yet each key fills its own field, so both
     * may be present.
     */
    @SerializedName("profile_care_v2")
    val playGroundProfileCareV2: PlayGroundProfileCare? = null

    @SerializedName("carousel")
    val playGroundCarousel: PlayGroundCarousel? = null

    @SerializedName("third_party_ad")
    val profileThirdPartyAd: PlayGroundThirdPartyAd? = null

    @SerializedName("profile_care")
    val playGroundProfileCare: PlayGroundProfileCare? = null


}
