/*
 * Registers a Glide module that swaps Glide's default network loader for one backed by a custom
 * OkHttp client. After this, every GlideUrl image request is fetched as an InputStream through
 * that client.
 */
package com.DorvaLia

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.annotation.GlideModule
import java.io.InputStream

@GlideModule
class NorlanorGlideModule(): AppGlideModule() {
  override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
    val client = OkHttpClient.Builder()
      .connectTimeout(2, TimeUnit.MINUTES)
      .writeTimeout(1, TimeUnit.MINUTES)
      .readTimeout(2, TimeUnit.MINUTES)
      .build()

    // replace drops the existing GlideUrl-to-InputStream loaders, so only this OkHttp factory
    // serves network images.
    registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
  }
}
