/*
 * Runs the sign-up flow: sendCode and register call UserApi in coroutines started with handler and
 * report through LiveData. A result code other than 200 posts the server message, and only a
 * success changes further UI state.
 */
package com.fendenex.kaoshi.subscription.ui.register

import androidx.lifecycle.MutableLiveData

import com.fendenex.kaoshi.base.BaseViewModel
import com.fendenex.kaoshi.subscription.api.UserApi
import com.fendenex.kaoshi.subscription.eneity.SignUpResult

import io.paperdb.Paper

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RegisterViewModel(private val userApi: UserApi) : BaseViewModel() {
    val sendBtnLiveData by lazy { MutableLiveData<Boolean>() }
    val registerLiveData by lazy { MutableLiveData<Unit>() }
    fun sendCode(phone: String) = launch(handler) {
        val result = userApi.sendCode(phone)
        if (result.code != 200) {
            messageLiveData.postValue(result.msg)
        } else {
            messageLiveData.postValue("验证码发送成功")
            // On success the send button is posted as disabled, then enabled again after 10000 ms,
            // a 10-second cooldown.
            sendBtnLiveData.postValue(false)
            delay(10000)
            sendBtnLiveData.postValue(true)
        }
    }

    fun register(phone: String, code: String, pwd: String, userName: String) = launch(handler) {
        // code.toInt() throws on empty or non-numeric input, before signUp is ever called.
        val result: SignUpResult = userApi.signUp(
            phone,
            pwd,
            userName,
            code.toInt()
        )

        if (result.code != 200) {
            messageLiveData.postValue(result.msg)
        } else {
            // These are written before registerLiveData fires, so its observers can already read
            // them.
            Paper.book().write("token", result.data.token)
            Paper.book().write("user_info", result.data.userInfo)
            messageLiveData.postValue("注册成功")
            registerLiveData.postValue(Unit)
        }
    }
}
