package com.skydoves.landscapist

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Emits [ImageLoadState.Loading], then everything [block] produces; any error becomes an empty failure state.
 */
fun executeImageLoading(
  block: suspend () -> Flow<ImageLoadState>
): Flow<ImageLoadState> =
  flow {
    emit(ImageLoadState.Loading)
    emitAll(block())
  }.catch {
    // catch only sees errors from this flow or block(), not from collectors further down; the
    // cause is dropped.
    emit(ImageLoadState.Failure(null, null))
  }
