/*
 * Lets callers refer to the image upload result as a response type.
 */
package com.norlanor.dorvalia.data.entity.cs

typealias CsUploadImageResponse = CsUploadImageResult
