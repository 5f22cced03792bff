/*
 * Builds a Retrofit client that uses Gson conversion and 15-second connect, read and write
 * timeouts. It keeps the client in a companion field and returns an ApiInterface created from it.
 */
package com.selmeren.voicetyping.translator.speech.stt.tts.apiRequests

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiRequest {

    companion object {
        private var retrofit: Retrofit? = null
        fun getClient(baseurl: String): ApiInterface {
            val httpClient = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)


            // The client is built only on the first call. Later calls reuse it, so the base URL
            // passed on later calls has no effect.
            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                    .baseUrl(baseurl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build()
            }
            val apiInterface: ApiInterface = retrofit!!.create(
                ApiInterface::class.java
            )
            return apiInterface
        }
    }


}
