package com.norlanor.manager

import android.net.Uri

/**
 * Commands called from the web view. The methods are looked up by name.
 */
internal interface BaseWebviewDorvaliaCommand {
  /**
   * Method names must match the command names sent by the web view; renaming one stops it from
   * being found.
   */
  fun cmd_post_with_photo(uri: Uri)

  // Display loading indicator
  fun cmd_showLoading(uri: Uri)

  // Hide loading indicator
  fun cmd_hideLoading(uri: Uri)

  fun cmd_record(uri: Uri)

  fun cmd_pickAlbumPhoto(uri: Uri)

  @Throws(Exception::class)
  fun cmd_photobook(uri: Uri)

  @Throws(Exception::class)
  fun cmd_editStoryPhoto(uri: Uri)

  fun cmd_pickStoryPhoto(uri: Uri)

  fun cmd_takeStoryPhoto(uri: Uri)

  fun cmd_photobook_report(uri: Uri)

  // Check push permission
  fun cmd_check_push_permission(uri: Uri)

  // Show menu
  @Throws(Exception::class)
  fun cmd_showMenu(uri: Uri)

  // Request Facebook token
  fun cmd_get_facebook_token(uri: Uri)

  fun cmd_report_edit(uri: Uri)

  // Show date selector
  @Throws(Exception::class)
  fun cmd_selectDate(uri: Uri)

  @Throws(Exception::class)
  fun cmd_showConfirmDialog(uri: Uri)

  // Show full screen photo
  @Throws(Exception::class)
  fun cmd_showFullScreenPhoto(uri: Uri)

  @Throws(Exception::class)
  fun cmd_fullProfilePhoto(uri: Uri)
}
