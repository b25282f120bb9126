/*
 * One video of a chapter list: its vid, title and url.
 */
package com.fendenex.kaoshi.entity

data class VideoData(val vid: String, val title: String, val url: String)
