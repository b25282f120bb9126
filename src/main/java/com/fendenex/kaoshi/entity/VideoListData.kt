package com.fendenex.kaoshi.entity

/**
 * The videos of one chapter pid.
 */
data class VideoListData(val pid: String, val videos: List<VideoData>)
