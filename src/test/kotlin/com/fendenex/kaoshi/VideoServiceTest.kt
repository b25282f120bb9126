package com.fendenex.kaoshi

import com.fendenex.kaoshi.api.VideoService
import com.fendenex.kaoshi.entity.VideoData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.koin.core.context.GlobalContext
import retrofit2.HttpException
import java.io.File

class VideoServiceTest : StandInTestBase() {
    @Test
    fun videoServiceReturnsWhatTheStandInComputesFromItsCatalogue() {
        val catalogue = File("stubs/server/videos.tsv").readLines().filter { !it.startsWith("#") }
            .map { it.split("\t").let { row -> row[1] to VideoData(row[0], row[2], row[3]) } }
        val service = GlobalContext.get().get<VideoService>()
        val list = runBlocking { service.getVideoList("1") }
        assertEquals("1", list.pid)
        assertEquals(catalogue.filter { it.first == "1" }.map { it.second }, list.videos)
        assertEquals(emptyList<VideoData>(), runBlocking { service.getVideoList("999") }.videos)
        val video = catalogue.last().second
        assertEquals(video, runBlocking { service.getVideoUrl(video.vid) })
        val error = assertThrows(HttpException::class.java) { runBlocking { service.getVideoUrl("none") } }
        assertEquals(404, error.code())
    }
}
