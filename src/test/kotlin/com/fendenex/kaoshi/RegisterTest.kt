package com.fendenex.kaoshi

import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fendenex.kaoshi.base.BaseViewModel
import com.fendenex.kaoshi.subscription.eneity.UserInfo
import com.fendenex.kaoshi.subscription.ui.register.RegisterViewModel
import io.paperdb.Paper
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.shadows.ShadowToast
import java.net.SocketTimeoutException

class RegisterTest : StandInTestBase() {
    private fun openRegister(phone: String): Screen {
        val screen = launch()
        screen.go(R.id.mineFragment)
        screen.view<RecyclerView>(R.id.recyclerView).rows(5)[4].performClick()
        idle()
        assertEquals(R.id.registerFragment, screen.nav.currentDestination!!.id)
        screen.type(R.id.phoneEt, phone)
        screen.type(R.id.pwdEt, "secret")
        screen.type(R.id.userNameEt, "张三")
        return screen
    }

    private fun Screen.type(id: Int, text: String) = view<EditText>(id).setText(text)

    private fun toastIs(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun registersWithTheSentCodeAndStoresTheTokenAndUser() {
        val screen = openRegister("13800000000")
        val send = screen.view<Button>(R.id.sendCodeButton)
        screen.click(R.id.sendCodeButton)
        toastIs("验证码发送成功")
        val sent = System.currentTimeMillis()
        assertFalse(send.isEnabled)
        waitUntil(15_000) { send.isEnabled }
        assertTrue(System.currentTimeMillis() - sent > 9_000)

        screen.type(R.id.codeEt, server.lines("sendCode phone=13800000000").last().substringAfter("code="))
        screen.click(R.id.registerButton)
        toastIs("注册成功")
        waitUntil { screen.nav.currentDestination!!.id == R.id.mineFragment }
        assertTrue(Paper.book().read<String>("token")!!.isNotEmpty())
        assertEquals(UserInfo("13800000000", "张三"), Paper.book().read<UserInfo>("user_info"))
    }

    @Test
    fun aRefusedCodeABadCodeAndAStoppedServerStoreNothing() {
        val screen = openRegister("13900000000")
        screen.click(R.id.sendCodeButton)
        toastIs("验证码发送成功")
        val code = server.lines("sendCode phone=13900000000").last().substringAfter("code=")
        screen.type(R.id.codeEt, if (code == "111111") "222222" else "111111")
        screen.click(R.id.registerButton)
        toastIs("验证码错误")

        screen.type(R.id.codeEt, "12ab")
        screen.click(R.id.registerButton)
        toastIs("For input string: \"12ab\"")
        assertEquals(1, server.lines("signUp").size)

        server.stop()
        val model = screen.fragment.getViewModel<RegisterViewModel>()
        model.loadingLiveData.value = true
        screen.type(R.id.codeEt, code)
        screen.click(R.id.registerButton)
        waitUntil { ShadowToast.getTextOfLatestToast().startsWith("Failed to connect") }
        waitUntil { model.loadingLiveData.value == false }
        assertEquals(R.id.registerFragment, screen.nav.currentDestination!!.id)
        assertNull(Paper.book().read<String>("token"))
        assertNull(Paper.book().read<UserInfo>("user_info"))
    }

    @Test
    fun aTimedOutCoroutinePostsTheTimeoutMessageAndClearsLoading() {
        val model = BaseViewModel()
        model.loadingLiveData.value = true
        model.launch { throw SocketTimeoutException("read timed out") }
        waitUntil { model.messageLiveData.value != null }
        assertEquals("网络超时", model.messageLiveData.value)
        assertEquals(false, model.loadingLiveData.value)
    }
}
