// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-*, served only from Kakao's own repository, not Maven Central). Carries a Kakao error through OkHttp, which only passes IOExceptions.
package com.kakao.sdk.network

import java.io.IOException

class ExceptionWrapper(val origin: Throwable) : IOException(origin)
