/*
 * Declares two Retrofit GET endpoints as suspend calls: one lists videos by pid, the other fetches
 * a video's URL data by vid.
 */
package com.fendenex.kaoshi.api

import com.fendenex.kaoshi.entity.VideoData
import com.fendenex.kaoshi.entity.VideoListData
import retrofit2.http.GET
import retrofit2.http.Query

interface VideoService {

    @GET("getVideos")
    suspend fun getVideoList(@Query("pid") pid: String): VideoListData

    @GET("getVideoUrl")
    suspend fun getVideoUrl(@Query("vid") vid: String): VideoData

}
