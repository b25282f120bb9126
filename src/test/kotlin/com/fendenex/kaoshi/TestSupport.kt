package com.fendenex.kaoshi

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.paperdb.Paper
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    /** An uncaught exception on the main thread fails the test, as it crashes the app on a device. */
    @Before
    fun crashOnUncaughtExceptions() = Thread.currentThread().setUncaughtExceptionHandler { _, e -> throw e }

    @After
    fun tearDown() {
        Paper.book().destroy()
        stopKoin()
    }
}

/** Runs each test with the stand-in server of stubs/server up. */
abstract class StandInTestBase : AppTestBase() {
    protected val server = StandIn()

    @Before
    fun startServer() = server.start()

    @After
    fun stopServer() = server.stop()
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper, its clock going on, until [done] holds. */
fun waitUntil(millis: Long = 10_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + millis
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

/** The launcher Activity as the app starts it, and the page it shows. */
class Screen(private val controller: ActivityController<MainActivity>) {
    val activity: MainActivity get() = controller.get()
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    val nav get() = host.navController
    val fragment: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    fun <T : View> view(id: Int): T = fragment.requireView().findViewById(id)

    fun go(item: Int) {
        activity.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = item
        idle()
    }

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    /** Destroys the Activity and restores it from its saved state, as a rotation does. */
    fun rotate() {
        controller.recreate()
        idle()
    }
}

fun launch() = Screen(Robolectric.buildActivity(MainActivity::class.java).setup()).also { idle() }

/** The first [count] rows of a list once it has laid them out. */
fun RecyclerView.rows(count: Int): List<View> {
    waitUntil { (0 until count).all { findViewHolderForAdapterPosition(it) != null } }
    return (0 until count).map { findViewHolderForAdapterPosition(it)!!.itemView }
}

/** The stand-in server of stubs/server, run as its README says. */
class StandIn {
    private var process: Process? = null
    private val output = CopyOnWriteArrayList<String>()

    fun start() {
        val java = File(System.getProperty("java.home"), "bin/java").path
        val started = ProcessBuilder(java, "stubs/server/StandInServer.java").redirectErrorStream(true).start()
        process = started
        thread(isDaemon = true) { started.inputStream.bufferedReader().forEachLine { output.add(it) } }
        lines("listening")
    }

    /** The printed lines that start with [prefix], once there is one. */
    fun lines(prefix: String): List<String> {
        val deadline = System.currentTimeMillis() + 30_000
        while (output.none { it.startsWith(prefix) }) {
            check(System.currentTimeMillis() < deadline) { "stand-in printed no $prefix: $output" }
            Thread.sleep(20)
        }
        return output.filter { it.startsWith(prefix) }
    }

    fun stop() {
        process?.destroy()
        process?.waitFor()
        process = null
    }
}
