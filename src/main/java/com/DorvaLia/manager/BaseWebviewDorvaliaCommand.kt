package com.DorvaLia.manager

import android.net.Uri

/**
 * Webview commands, each handled with the URI that carries it.
 */

interface BaseWebviewDorvaliaCommand {

    fun cmd_check_push_permission(uri: Uri)

    @Throws(Exception::class)
    fun cmd_showConfirmDialog(uri: Uri)

    @Throws(Exception::class)
    fun cmd_selectDate(uri: Uri)

    @Throws(Exception::class)
    fun cmd_showMenu(uri: Uri)

    fun cmd_record(uri: Uri)

    /**
     * cmd_photobook has the same signature as in CommonDorvaliaCommand, so a class implementing
     * both interfaces supplies one method for both. Only this declaration lists Exception for Java
     * callers.
     */
    @Throws(Exception::class)
    fun cmd_photobook(uri: Uri)

    fun cmd_photobook_report(uri: Uri)

    @Throws(Exception::class)
    fun cmd_editStoryPhoto(uri: Uri)

    fun cmd_takeStoryPhoto(uri: Uri)

    fun cmd_pickStoryPhoto(uri: Uri)

    @Throws(Exception::class)
    fun cmd_fullProfilePhoto(uri: Uri)

    @Throws(Exception::class)
    fun cmd_showFullScreenPhoto(uri: Uri)

    fun cmd_pickAlbumPhoto(uri: Uri)

    fun cmd_report_edit(uri: Uri)

    fun cmd_get_facebook_token(uri: Uri)

    fun cmd_post_with_photo(uri: Uri)

    fun cmd_showLoading(uri: Uri)

    fun cmd_hideLoading(uri: Uri)
}
