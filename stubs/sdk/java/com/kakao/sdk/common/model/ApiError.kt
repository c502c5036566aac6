// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-*, served only from Kakao's own repository, not Maven Central). An error answer of a Kakao API.
package com.kakao.sdk.common.model

class ApiError(val statusCode: Int, val reason: ApiErrorCause, val response: ApiErrorResponse) :
    RuntimeException(response.msg)
