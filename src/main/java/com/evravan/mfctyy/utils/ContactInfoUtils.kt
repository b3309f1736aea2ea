/*
 * Fetches a URL with one shared OkHttp client and turns the outcome into an OptionResult. request
 * builds a GET and runs it synchronously on the calling thread. A non-2xx status, a failure to
 * parse the body into T, or any thrown exception becomes an OptionError; a parsed body becomes an
 * OptionSuccess. The response is closed by use.
 */
package com.evravan.mfctyy.utils

import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

class ContactInfoUtils {
    companion object {
        val client: OkHttpClient = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    suspend inline fun <reified T> request(url: String): OptionResult<T> {
        val request = Request.Builder().url(url).build()
        return try {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    OptionError(message = "请求错误")
                } else {
                    val body = response.body?.string()
                    try {
                        val t: T = Gson().fromJson(body, T::class.java)
                        OptionSuccess(t)
                    } catch (e: Exception) {
                        OptionError(message = "解析异常:${e.message}")
                    }
                }
            }
        } catch (e: Exception) {
            OptionError(message = e.message)
        }
    }

}
