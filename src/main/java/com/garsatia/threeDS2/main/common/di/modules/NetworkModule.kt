/*
 * Builds the SDK's HTTP stack: one cached OkHttpClient with three application interceptors, shared
 * by two Retrofit wrappers that differ only in their body converter. Interceptors run in the order
 * they are added. Each request first gets its User-Agent, then passes the TLS check, then is
 * logged before it goes out. The client and the cache are singletons, but each request for a
 * RetrofitContract builds a new Retrofit around that same client. Callers choose a wrapper with
 * @Named("json retrofit") or @Named("jose retrofit").
 */
package com.garsatia.threeDS2.main.common.di.modules

import android.app.Application
import com.garsatia.threeDS2.main.common.BuildConfig
import com.garsatia.threeDS2.main.common.utils.coroutines.TimeoutCoroutineWrapperContract
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.garsatia.threeDS2.main.common.utils.retrofit.RetrofitContract
import com.garsatia.threeDS2.main.common.utils.retrofit.RetrofitImpl
import dagger.Module
import dagger.Provides
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
internal class NetworkModule {

    /**
     * Kept under the app's cache directory, which the system may clear; its size is capped at
     * CACHE_SIZE_BYTES.
     */
    @Provides
    @Singleton
    fun providesKotlinOkHttpCache(application: Application): Cache =
        Cache(File(application.cacheDir, CACHE_DIRECTORY), CACHE_SIZE_BYTES)

    /**
     * Names the SDK and its version on every request.
     */
    @Provides
    @Singleton
    @Named("header interceptor")
    fun providesHeaderInterceptor(): Interceptor = Interceptor { chain ->
        chain.proceed(
            chain.request().newBuilder()
                .header("User-Agent", "${BuildConfig.LIBRARY_PACKAGE_NAME}/${BuildConfig.VERSION_NAME}")
                .build()
        )
    }

    /**
     * Refuses an HTTPS response that came without a TLS handshake.
     */
    @Provides
    @Singleton
    @Named("handshake interceptor")
    fun providesHandshakeInterceptor(): Interceptor = Interceptor { chain ->
        val response = chain.proceed(chain.request())
        // Checked after proceed, so the request has already gone out. On failure the response is
        // closed first so its connection is not left open, and the caller gets an IOException
        // instead of the response.
        if (chain.request().isHttps && response.handshake == null) {
            response.close()
            throw IOException("no TLS handshake for ${chain.request().url.host}")
        }
        response
    }

    /**
     * Connect, read and write each time out on their own after TIMEOUT_SECONDS, 30 s.
     */
    @Provides
    @Singleton
    @Named("okhttp client")
    fun providesKotlinOkHttpClient(
        cache: Cache,
        @Named("header interceptor") firstInterceptor: Interceptor,
        @Named("handshake interceptor") secondInterceptor: Interceptor,
        logWrapper: LogWrapperContract,
        timeoutCoroutineWrapper: TimeoutCoroutineWrapperContract
    ): OkHttpClient = OkHttpClient.Builder()
        .cache(cache)
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .addInterceptor(firstInterceptor)
        .addInterceptor(secondInterceptor)
        .addInterceptor { chain ->
            logWrapper.d(TAG, "${chain.request().method} ${chain.request().url}")
            // Passes the request on unchanged; the line logged above shows only the method and
            // URL, with no headers or body.
            chain.proceed(chain.request())
        }
        .build()

    /**
     * JSON bodies both ways, through kotlinx.serialization.
     */
    @Provides
    @Named("json retrofit")
    fun providesKotlinRetrofit(@Named("okhttp client") okHttpClient: OkHttpClient): RetrofitContract =
        RetrofitImpl(
            Retrofit.Builder()
                .baseUrl(UNUSED_BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(json.asConverterFactory(JSON_MEDIA_TYPE.toMediaType()))
                .build()
        )

    /**
     * Compact JWE/JWS strings both ways.
     */
    @Provides
    @Named("jose retrofit")
    fun providesKotlinRetrofitJose(@Named("okhttp client") okHttpClient: OkHttpClient): RetrofitContract =
        RetrofitImpl(
            Retrofit.Builder()
                .baseUrl(UNUSED_BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
        )

    private companion object {
        val TAG: String = NetworkModule::class.java.simpleName
        const val CACHE_DIRECTORY = "http_cache"
        // 10 × 1024 × 1024 = 10,485,760 bytes.
        const val CACHE_SIZE_BYTES = 10L * 1024 * 1024
        const val TIMEOUT_SECONDS = 30L
        const val JSON_MEDIA_TYPE = "application/json"

        // Every request gives its full address with @Url; Retrofit still wants a base.
        const val UNUSED_BASE_URL = "http://localhost/"

        // ignoreUnknownKeys skips response fields that have no matching property.
        // coerceInputValues turns a null for a non-null property, or an unknown enum value, into
        // that property's default. explicitNulls = false leaves null properties out when encoding
        // and reads missing nullable ones as null.
        val json = Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
            explicitNulls = false
        }
    }
}
