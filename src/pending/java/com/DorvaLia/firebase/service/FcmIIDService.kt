/*
 * On each token refresh, reads the current Firebase instance ID token and passes it to
 * PushTokenSender.
 */
package com.DorvaLia.firebase.service

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService

import app.shared.push.token.PushTokenSender

class FcmIIDService : FirebaseInstanceIdService() {
    override fun onTokenRefresh() {
        val refreshedToken = FirebaseInstanceId.getInstance().token
        PushTokenSender.sendToken(refreshedToken)
    }
}
