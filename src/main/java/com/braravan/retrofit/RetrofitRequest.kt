/*
 * Builds and caches the two Retrofit instances through which the app talks to the server. Both
 * share one OkHttpClient, whose logging and Expires-patching interceptors see every call. Each
 * instance is created on the first read of its getter and reused afterwards. They differ only in
 * converters: the temp instance tries ScalarsConverterFactory before Gson, so String bodies and
 * String replies stay raw text.
 */
package com.braravan.retrofit

import com.example.tripdetails.helper.CRLog
import com.google.gson.GsonBuilder

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitRequest {
    companion object {
        /**
         * Stays null until retrofitInstance is first read, then holds that instance for the life
         * of the process.
         */
        private var retrofit: Retrofit? = null
        private var tempRetrofit: Retrofit? = null

        /**
         * The server's base URL. The system property "braravan.base_url" overrides it, so that runs
         * and tests can point the app at a server on this machine.
         */
        private val baseUrl: String
            get() = System.getProperty("braravan.base_url") ?: "https://service.example/crapi/"
        /**
         * BODY level logs headers and full bodies of every request and reply; Authorization header
         * values are masked in that output.
         */
        private val interceptor: HttpLoggingInterceptor =
            HttpLoggingInterceptor().setLevel( HttpLoggingInterceptor.Level.BODY )
                .also { it.redactHeader("Authorization") }

        /**
         * Redirects are not followed, so a 3xx reply reaches the caller as is. Because the logger
         * is an application interceptor, it sees each reply after CacheInterceptor has rewritten
         * Expires.
         */
        private val okHttpClient: OkHttpClient =
            OkHttpClient.Builder().connectTimeout( 100, TimeUnit.SECONDS)
                .readTimeout( 100, TimeUnit.SECONDS)
                .followRedirects(false)
                .followSslRedirects(false)
                .addNetworkInterceptor(CacheInterceptor())
                .addInterceptor(interceptor)
                .build()


        /**
         * baseUrl is read only when the instance is built, so setting braravan.base_url after the
         * first access no longer changes it.
         */
        val retrofitInstance: Retrofit
            get() {
                if (retrofit == null) {
                    // Lenient Gson accepts JSON that strict parsing rejects, such as unquoted
                    // names.
                    val gson = GsonBuilder()
                        .setLenient()
                        .create()

                    retrofit = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(okHttpClient)
                        .build()
                }
                return retrofit!!
            }

        val retrofitTempInstance: Retrofit
            get() {
                if (tempRetrofit == null) {
                    val gson = GsonBuilder()
                        .setLenient()
                        .create()

                    // Retrofit asks converters in the order added, so String and primitive types
                    // go through Scalars and everything else falls through to Gson.
                    tempRetrofit = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(okHttpClient)
                        .build()
                }
                return tempRetrofit!!
            }
    }
    //Network interceptor that patches the Expires response header
    class CacheInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {

            // As a network interceptor, this runs once per response that comes from the network.
            var response: Response = chain.proceed(chain.request())
            val currentDate: String? = response.headers["Date"]
            val cacheDate: String? = response.headers["Expires"]

            CRLog.info( "RefreshToken_", " date $currentDate" )
            CRLog.info( "RefreshToken_", " expire before $cacheDate" )
            // replace a too short Expires value with the Date header
            if (cacheDate != null && (cacheDate.length < 3)) {
                // For example, an Expires of 0 or -1 (length under 3) is replaced by the Date
                // value. A longer Expires passes through untouched.
                response = response.newBuilder()
                    .header( "Expires", currentDate.toString() )
                    .build()
                val cacheDateFinal = response.headers["Expires"]
                CRLog.info( "RefreshToken_", " expire before $cacheDateFinal" )

            }
            return response
        }
    }
}
