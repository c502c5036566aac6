// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-*, served only from Kakao's own repository, not Maven Central). The signed-in Kakao user.
package com.kakao.sdk.user.model

data class User(val id: Long?, val kakaoAccount: Account? = null)
