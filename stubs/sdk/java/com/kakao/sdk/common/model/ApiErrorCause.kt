// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-*, served only from Kakao's own repository, not Maven Central). The cause of a Kakao API error, read from the error code; codes
// the SDK does not know become Unknown.
package com.kakao.sdk.common.model

enum class ApiErrorCause {
    Unknown,
}
