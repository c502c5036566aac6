package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * Result structure for login requests.
 *
 * @property accessToken The new access token.
 *
 * @property recentlyGrantedPermissions The permissions that were recently granted.
 *
 * @property recentlyDeniedPermissions The permissions that were recently denied.
 */
data class LoginResult
/**
 * Java callers also get a three-argument constructor that leaves authenticationToken null. Kotlin
 * callers who skip it must name the later arguments.
 */
@JvmOverloads
constructor(
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken? = null,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>,
)
