/*
 * Lets callers refer to the question list payload as a response type.
 */
package com.norlanor.dorvalia.data.entity.cs

typealias CsQuestionResponse = CsQuestions
