/*
 * Lets callers refer to the question detail payload as a response type.
 */
package com.norlanor.dorvalia.data.entity.cs

typealias CsQuestionDetailResponse = CsQuestionDetail
