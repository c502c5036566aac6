// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-*, served only from Kakao's own repository, not Maven Central). Why the SDK itself failed a call.
package com.kakao.sdk.common.model

enum class ClientErrorCause {
    Cancelled,
    TokenNotFound,
    Unknown,
}
