// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-*, served only from Kakao's own repository, not Maven Central). The Kakao account of a user.
package com.kakao.sdk.user.model

data class Account(val email: String? = null)
