/*
 * Static slots for five typed caches, shared across the process; volatile makes a cache assigned
 * on one thread visible to reads on others.
 */
package unnamed;

public final class CacheHolder {

  public static volatile Cache<ImageCacheKey, ImageCacheValue> imageCache;
  public static volatile Cache<FontCacheKey, FontCacheValue> fontCache;
  public static volatile Cache<FileCacheKey, FileCacheValue> fileCache;
  public static volatile Cache<UserCacheKey, UserCacheValue> userCache;
  public static volatile Cache<MediaCacheKey, MediaCacheValue> mediaCache;
}
