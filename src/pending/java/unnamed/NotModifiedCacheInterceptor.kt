/*
 * On write, merges a 304 network response's headers into the cached response's headers; read
 * returns the response unchanged.
 */
package unnamed

class NotModifiedCacheInterceptor : ResultCodec {
  override fun write(cached: Response?, networkResponse: Response): ResultCodec.WriteResult {
    // Any code other than 304, or a missing cached copy, passes the network response through
    // untouched.
    if (networkResponse.code != 304 || cached == null) return ResultCodec.WriteResult(networkResponse)
    
    val mergedHeaders = mutableMapOf<String, List<String>>()
    val cachedHeaders = cached.headers.data
    val incomingHeaders = networkResponse.headers.data

    cachedHeaders.forEach { (name, values) ->
      mergedHeaders[name] = values.toMutableList()
    }

    // Incoming names are lowercased, so they overwrite only lowercase cached keys: a cached
    // Content-Type stays beside an incoming content-type.
    incomingHeaders.forEach { (name, values) ->
      val lower = name.lowercase()
      mergedHeaders[lower] = values.toMutableList()
    }

    val finalHeaders = mergedHeaders.toMap()
    val finalResponse = Response(
      networkResponse.code,
      networkResponse.requestMillis,
      networkResponse.responseMillis,
      NetworkHeaders(finalHeaders),
      null,
      networkResponse.delegate,
    )
    return ResultCodec.WriteResult(finalResponse)
  }

  override fun read(response: Response): ResultCodec.ReadResult {
    return ResultCodec.ReadResult(response)
  }
}
