/*
 * Holds the display strings for the voice chat service screens as one immutable value, filled by
 * Gson from a JSON object whose keys come from each property's @SerializedName annotation; the
 * class has no logic of its own.
 */
package com.norlanor.dorvalia.data.entity.voicechat

import com.google.gson.annotations.SerializedName

/**
 * Each property reads the JSON key named in its annotation, not its own name, so renaming a
 * property does not change which key it reads. Several names differ in wording from their keys,
 * such as quick_waiting_button feeding cancelQuickButtonText and quick_waiting_indicator feeding
 * quickButtonSnackbarMsg. Alert texts come in one set per dialog (go quick, quit quick waiting,
 * quit calling, quit waiting, quit quick early), each with a title, content and button labels. The
 * go-quick set adds a tip, and the quit-quick-early set has only a positive button. As a data
 * class, two instances are equal only when all 33 strings match.
 */
data class ServiceTexts(
    @SerializedName("title")
    val title: String,
    @SerializedName("go_quick_button")
    val quickButtonText: String,
    @SerializedName("quick_waiting_button")
    val cancelQuickButtonText: String,
    @SerializedName("quick_waiting_indicator")
    val quickButtonSnackbarMsg: String,
    @SerializedName("quick_waiting_message")
    val quickWaitingMessage: String,
    @SerializedName("waiting_eta_placeholder")
    val waitingEtaPlaceHolder: String,
    @SerializedName("waiting_eta_template")
    val waitingEtaTemplate: String,
    @SerializedName("waiting_message")
    val waitingMessage: String,
    @SerializedName("calling_left_time_text")
    val callingLeftTimeTitle: String,
    @SerializedName("calling_message")
    val callingMessage: String,
    @SerializedName("alert_go_quick_button_positive")
    val quickAlertPositiveText: String,
    @SerializedName("alert_go_quick_button_negative")
    val quickAlertNegativeText: String,
    @SerializedName("alert_go_quick_content")
    val quickAlertContent: String,
    @SerializedName("alert_go_quick_tip")
    val quickAlertTip: String,
    @SerializedName("alert_go_quick_title")
    val quickAlertTitle: String,

    @SerializedName("alert_quit_quick_waiting_button_negative")
    val quitQuickAlertNegativeText: String,
    @SerializedName("alert_quit_quick_waiting_button_positive")
    val quitQuickAlertPositiveText: String,
    @SerializedName("alert_quit_quick_waiting_title")
    val quitQuickAlertTitle: String,
    @SerializedName("alert_quit_quick_waiting_content")
    val quitQuickAlertContent: String,

    @SerializedName("alert_quit_calling_button_negative")
    val quitCallNegativeText: String,
    @SerializedName("alert_quit_calling_button_positive")
    val quitCallPositiveText: String,
    @SerializedName("alert_quit_calling_content")
    val quitCallContent: String,
    @SerializedName("alert_quit_calling_title")
    val quitCallTitle: String,

    @SerializedName("alert_quit_waiting_button_negative")
    val quitWaitingNegativeText: String,
    @SerializedName("alert_quit_waiting_button_positive")
    val quitWaitingPositiveText: String,
    @SerializedName("alert_quit_waiting_content")
    val quitWaitingContent: String,
    @SerializedName("alert_quit_waiting_title")
    val quitWaitingTitle: String,

    @SerializedName("alert_quit_quick_early_title")
    val quitQuickEarlyTitle: String,
    @SerializedName("alert_quit_quick_early_content")
    val quitQuickEarlyContent: String,
    @SerializedName("alert_quit_quick_early_button_positive")
    val quitQuickEarlyPositive: String,

    @SerializedName("end_message")
    val endMessage: String,
    @SerializedName("end_go_next_button")
    val nextMatchingButtonText: String,
    @SerializedName("end_go_next_button_tip")
    val nextMatchingButtonTip: String
)
