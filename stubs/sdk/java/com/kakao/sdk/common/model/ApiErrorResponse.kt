// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-*, served only from Kakao's own repository, not Maven Central). The error body of a Kakao API answer.
package com.kakao.sdk.common.model

data class ApiErrorResponse(val code: Int, val msg: String)
