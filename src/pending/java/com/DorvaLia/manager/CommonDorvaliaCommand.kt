/*
 * Declares the commands that any screen can run, each given the Uri that carries it, one method
 * per command name. The interface holds no state and fixes no order of calls. Where a @Throws
 * annotation is present, Java callers must handle that exception; Kotlin callers are not forced
 * to.
 */
package com.DorvaLia.manager

import android.net.Uri
import com.DorvaLia.web.KeyNotFoundException

/**
 * Commands shared by all screens, each handled with the URI that carries it.
 */

interface CommonDorvaliaCommand {

    fun cmd_retention(uri: Uri)

    fun cmd_setting(uri: Uri)

    fun cmd_contact_block(uri: Uri)

    fun cmd_open_native_profile(uri: Uri)

    fun cmd_profile_search(uri: Uri)

    fun cmd_showStore(uri: Uri)

    fun cmd_offerwall(uri: Uri)

    fun cmd_shareLink(uri: Uri)

    /**
     * The only declaration here that lists KeyNotFoundException rather than Exception, so Java
     * callers catch that specific type.
     */
    @Throws(KeyNotFoundException::class)
    fun cmd_copyClipboard(uri: Uri)

    fun cmd_live(uri: Uri)

    fun cmd_live_chat(uri: Uri)

    fun cmd_selfie(uri: Uri)

    fun cmd_markers(uri: Uri)

    fun cmd_recommend_markers(uri: Uri)

    fun cmd_all_card(uri: Uri)

    fun cmd_marker_taste(uri: Uri)

    fun cmd_marker_charming(uri: Uri)

    fun cmd_marker_location(uri: Uri)

    /**
     * Same signature as in BaseWebviewDorvaliaCommand, where it also declares Exception; an
     * implementer of both provides a single method.
     */
    fun cmd_photobook(uri: Uri)

    fun cmd_voice_chat(uri: Uri)

    fun cmd_your_voice(uri: Uri)

    fun cmd_showInterestedYourMessage(uri: Uri)

    fun cmd_showInterestedMyMessage(uri: Uri)

    fun cmd_showInterestedMessages(uri: Uri)

    fun cmd_checkin_now(uri: Uri)

    fun cmd_love_knowledge(uri: Uri)

    /**
     * Declared as a pair with cmd_showNotificationBoard, and both list Exception.
     */
    @Throws(Exception::class)
    fun cmd_hideNotificationBoard(uri: Uri)

    @Throws(Exception::class)
    fun cmd_showNotificationBoard(uri: Uri)

    fun cmd_showNotificationSetting(uri: Uri)

    fun cmd_checkNotConfirmedReceipt(uri: Uri)

    fun cmd_face_chat(uri: Uri)

    fun cmd_open_webview(uri: Uri)

    fun cmd_self_meeting(uri: Uri)

    fun cmd_openChatRoom(uri: Uri)

    fun cmd_playVideo(uri: Uri)

    fun cmd_induce_push_dialog(uri: Uri)

    fun cmd_send_fb_event(uri: Uri)

    fun cmd_sologram(uri: Uri)

    fun cmd_updateApp(uri: Uri)

    fun cmd_dropOut(uri: Uri)

    fun cmd_video_feed(uri: Uri)

    /**
     * cmd_openURL and cmd_open_url differ only in naming style, yet they are separate methods, so
     * an implementer must provide both.
     */
    @Throws(Exception::class)
    fun cmd_openURL(uri: Uri)

    fun cmd_community_pop_with_refresh(uri: Uri)

    fun cmd_rate_user(uri: Uri)

    @Throws(Exception::class)
    fun cmd_open_url(uri: Uri)

    fun cmd_showPointAccPopup(uri: Uri)

    fun cmd_sendBranchEvent(uri: Uri)

    fun cmd_sendFirebaseEvent(uri: Uri)

    fun cmd_firstTimeExperience(uri: Uri)

    fun cmd_showDialog(uri: Uri)

    fun cmd_alert(uri: Uri)

    fun cmd_pop(uri: Uri)

    /**
     * Lists Exception, so Java code that calls it must catch or declare it.
     */
    @Throws(Exception::class)
    fun cmd_sendMail(uri: Uri)

    fun cmd_closeDialog(uri: Uri)

    fun cmd_sendInterest(uri: Uri)

    @Throws(Exception::class)
    fun cmd_openMenu(uri: Uri)

    @Throws(Exception::class)
    fun cmd_openBrowser(uri: Uri)
}
