/*
 * Declares the commands a web view can call, each receiving the Uri of the call. The existing
 * comment says the methods are looked up by name, so every method name is part of the contract
 * with the web content, and renaming one breaks the calls that use it. The @Throws annotations
 * only add checked-exception declarations for Java callers; Kotlin itself does not enforce them.
 */
package com.norlanor.manager

import android.net.Uri

import com.norlanor.presenter.web.KeyNotFoundException

/**
 * Commands called from the web view. The methods are looked up by name.
 */
internal interface CommonDorvaliaCommand {
  /**
   * Every method takes only the Uri, so anything a command needs from the caller has to be read
   * from that Uri.
   */
  fun cmd_display_toast(uri: Uri)
  fun cmd_markers(uri: Uri)
  fun cmd_recommend_markers(uri: Uri)
  fun cmd_marker_location(uri: Uri)
  fun cmd_marker_taste(uri: Uri)
  fun cmd_marker_charming(uri: Uri)
  fun cmd_offerwall(uri: Uri)
  fun cmd_sologram(uri: Uri)
  fun cmd_together(uri: Uri)
  fun cmd_selfie(uri: Uri)
  fun cmd_voice_chat(uri: Uri)
  fun cmd_video_feed(uri: Uri)
  fun cmd_live(uri: Uri)
  /**
   * This signature also appears in BaseWebviewDorvaliaCommand; a class implementing both has one
   * method serving both.
   */
  fun cmd_photobook(uri: Uri)
  fun cmd_your_voice(uri: Uri)
  fun cmd_face_chat(uri: Uri)

  fun cmd_all_card(uri: Uri)
  fun cmd_email_auth(uri: Uri)
  fun cmd_checkin_now(uri: Uri)

  fun cmd_alert(uri: Uri)
  fun cmd_profile_search(uri: Uri)
  fun cmd_retention(uri: Uri)

  // Close the most top window
  fun cmd_closeDialog(uri: Uri)
  fun cmd_showPointAccPopup(uri: Uri)
  fun cmd_showNotificationSetting(uri: Uri)
  fun cmd_edit_profile(uri: Uri)
  fun cmd_induce_push_dialog(uri: Uri)
  @Throws(Exception::class)
  fun cmd_showNotificationBoard(uri: Uri)
  @Throws(Exception::class)
  fun cmd_hideNotificationBoard(uri: Uri)
  fun cmd_contact_block(uri: Uri)
  fun cmd_pop(uri: Uri)
  fun cmd_setting(uri: Uri)
  fun cmd_sendFirebaseEvent(uri: Uri)
  fun cmd_sendBranchEvent(uri: Uri)
  fun cmd_sendAirbridgeEvent(uri: Uri)
  fun cmd_showDialog(uri: Uri)

  // Live chat
  fun cmd_live_chat(uri: Uri)

  @Throws(Exception::class)
  fun cmd_openMenu(uri: Uri)
  fun cmd_updateApp(uri: Uri)
  @Throws(Exception::class)
  fun cmd_openURL(uri: Uri)
  @Throws(Exception::class)
  fun cmd_openBrowser(uri: Uri)
  fun cmd_showStore(uri: Uri)
  fun cmd_openChatRoomList(uri: Uri)
  /**
   * This is a separate method from cmd_openURL; because lookup is by name, a call reaches
   * whichever method matches its exact spelling and case.
   */
  @Throws(Exception::class)
  fun cmd_open_url(uri: Uri)
  fun cmd_open_webview(uri: Uri)
  fun cmd_love_knowledge(uri: Uri)
  @Throws(Exception::class)
  fun cmd_sendMail(uri: Uri)
  /**
   * This declares KeyNotFoundException rather than Exception, so Java callers only have to handle
   * that type.
   */
  @Throws(KeyNotFoundException::class)
  fun cmd_copyClipboard(uri: Uri)
  fun cmd_show_popup(uri: Uri)
  fun cmd_shareLink(uri: Uri)
  fun cmd_openChatRoom(uri: Uri)
  fun cmd_showInterestedMessages(uri: Uri)
  fun cmd_showInterestedMyMessage(uri: Uri)
  fun cmd_showInterestedYourMessage(uri: Uri)
  fun cmd_send_fb_event(uri: Uri)
  fun cmd_thirdPartyAd(uri: Uri)
  fun cmd_sendInterest(uri: Uri)
  fun cmd_playVideo(uri: Uri)
  fun cmd_self_meeting(uri: Uri)
  fun cmd_community_pop_with_refresh(uri: Uri)
  fun cmd_rate_user(uri: Uri)

  fun cmd_checkNotConfirmedReceipt(uri: Uri)
  fun cmd_firstTimeExperience(uri: Uri)
  fun cmd_dropOut(uri: Uri)
  fun cmd_open_native_profile(uri: Uri)
}
