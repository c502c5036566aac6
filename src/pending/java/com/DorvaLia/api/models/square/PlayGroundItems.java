/*
 * Gson-mapped response that groups the playground screen's sections, each under its own JSON key,
 * plus an ordering list, a flat item list, a badge count and world-cup data. Each section field is
 * an independent object that stays null when its key is missing from the JSON. The class does no
 * validation or cross-linking between fields and only hands them back through getters.
 */
package com.DorvaLia.api.models.square;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayGroundItems extends BaseModel {
    /**
     * hot_posts, news and self_meeting share the PlayGroundPostContainer type, so one container
     * model serves all three keys.
     */
    @SerializedName("hot_posts")
    public PlayGroundPostContainer playGroundHotPost;
    @SerializedName("news")
    public PlayGroundPostContainer playGroundNews;
    @SerializedName("self_meeting")
    public PlayGroundPostContainer playGroundSelfMeeting;
    @SerializedName("search_bar")
    public PlayGroundSearchBar playGroundSearchBar;
    @SerializedName("square_shortcut")
    public PlayGroundShortCuts playGroundShortCuts;
    @SerializedName("carousel")
    public PlayGroundCarousel playGroundCarousel;
    @SerializedName("image_banner")
    public PlayGroundImageBanner playGroundImageBanner;
    @SerializedName("voice_message")
    public PlayGroundVoice playGroundVoice;
    @SerializedName("voice_chat")
    public PlayGroundVoiceChat playGroundVoiceChat;
    @SerializedName("live_users")
    public PlayGroundLiveUsers playGroundLiveUsers;
    @SerializedName("live")
    public PlayGroundLive playGroundLive;
    @SerializedName("tongtong")
    public PlayGroundTongTong playGroundTongTong;
    @SerializedName("checkin_now")
    public PlayGroundCheckinNow playGroundCheckinNow;
    @SerializedName("impression_survey")
    public PlayGroundFirstImpression playGroundFirstImpression;
    @SerializedName("profile_care")
    public PlayGroundProfileCare playGroundProfileCare;
    @SerializedName("sologram")
    public PlayGroundSologram playGroundSologram;
    /**
     * Section order arrives as plain strings; nothing here checks them against the keys above, so
     * any mapping from a string to a field happens outside this class.
     */
    @SerializedName("section_order")
    public List<String> sectionOrder;
    /**
     * square_list is a separate flat list of PlayGroundItem and is not built from the individual
     * section fields.
     */
    @SerializedName("square_list")
    public List<PlayGroundItem> playgroundItems;

    /**
     * profile_care_v2 reuses the PlayGroundProfileCare type of profile_care, so both keys can be
     * present at once and are read through separate getters.
     */
    @SerializedName("profile_care_v2")
    public PlayGroundProfileCare playGroundProfileCareV2;

    /**
     * tabBadge is a primitive int, so an absent tab_badge key reads as 0 rather than null.
     */
    @SerializedName("tab_badge")
    public int tabBadge;

    /**
     * worldcup and worldcup_preview map to two different types and are filled independently of
     * each other.
     */
    @SerializedName("worldcup")
    public PlayGroundIdealtypeWorldCup playGroundIdealtypeWorldCup;
    @SerializedName("worldcup_preview")
    public PlayGroundWorldCupPreview playGroundWorldCupPreview;

    public PlayGroundPostContainer getPlayGroundHotPost() {
        return playGroundHotPost;
    }

    public PlayGroundPostContainer getPlayGroundNews() {
        return playGroundNews;
    }

    public PlayGroundPostContainer getPlayGroundSelfMeeting() {
        return playGroundSelfMeeting;
    }

    public PlayGroundSearchBar getPlayGroundSearchBar() {
        return playGroundSearchBar;
    }

    public PlayGroundShortCuts getPlayGroundShortCuts() {
        return playGroundShortCuts;
    }

    public PlayGroundCarousel getPlayGroundCarousel() {
        return playGroundCarousel;
    }

    public PlayGroundImageBanner getPlayGroundImageBanner() {
        return playGroundImageBanner;
    }

    public PlayGroundVoice getPlayGroundVoice() {
        return playGroundVoice;
    }

    public PlayGroundVoiceChat getPlayGroundVoiceChat() {
        return playGroundVoiceChat;
    }

    public PlayGroundLiveUsers getPlayGroundLiveUsers() {
        return playGroundLiveUsers;
    }

    public PlayGroundLive getPlayGroundLive() {
        return playGroundLive;
    }

    public PlayGroundTongTong getPlayGroundTongTong() {
        return playGroundTongTong;
    }

    public PlayGroundCheckinNow getPlayGroundCheckinNow() {
        return playGroundCheckinNow;
    }

    public PlayGroundFirstImpression getPlayGroundFirstImpression() {
        return playGroundFirstImpression;
    }

    public PlayGroundProfileCare getPlayGroundProfileCare() {
        return playGroundProfileCare;
    }

    public PlayGroundProfileCare getPlayGroundProfileCareV2() {
        return playGroundProfileCareV2;
    }

    public PlayGroundSologram getPlayGroundSologram() {
        return playGroundSologram;
    }

    /**
     * Returns the field itself, so changes a caller makes to the list show up in this object.
     */
    public List<PlayGroundItem> getPlaygroundItems() {
        return playgroundItems;
    }

    public List<String> getSectionOrder() {
        return sectionOrder;
    }

    public int getTabBadge() {
        return tabBadge;
    }

    public PlayGroundIdealtypeWorldCup getPlayGroundIdealtypeWorldCup() {
        return playGroundIdealtypeWorldCup;
    }

    public PlayGroundWorldCupPreview getPlayGroundWorldCupPreview() {
        return playGroundWorldCupPreview;
    }
}
