/*
 * Exception type whose fixed message is "Facebook cancel"; it carries no other data.
 */
package com.norlanor.auth

class OAuthCancelException : Exception("Facebook cancel")
