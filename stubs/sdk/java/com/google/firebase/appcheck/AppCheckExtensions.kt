// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck and -appcheck-playintegrity, not served by
// Maven Central). The Kotlin accessor Firebase.appCheck.
@file:JvmName("FirebaseAppCheckKt")

package com.google.firebase.appcheck

import com.google.firebase.Firebase

val Firebase.appCheck: FirebaseAppCheck
    get() = FirebaseAppCheck.getInstance()
