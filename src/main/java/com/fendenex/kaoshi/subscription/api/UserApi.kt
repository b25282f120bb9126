/*
 * Retrofit interface for account calls: each method posts form-encoded fields to a path under the
 * base URL and suspends until Gson has parsed the JSON reply into its result class.
 */
package com.fendenex.kaoshi.subscription.api

import com.fendenex.kaoshi.subscription.eneity.BaseResult
import com.fendenex.kaoshi.subscription.eneity.SignUpResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserApi {

    @FormUrlEncoded
    @POST("sendCode")
    suspend fun sendCode(@Field("phone") phone: String): BaseResult

    @FormUrlEncoded
    @POST("signUp")
    suspend fun signUp(
        @Field("phone") phone: String,
        @Field("pwd") pwd: String,
        @Field("userName") userName: String,
        @Field("code") code: Int
    ): SignUpResult
}
