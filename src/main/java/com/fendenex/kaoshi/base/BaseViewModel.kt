/*
 * Gives subclass ViewModels a coroutine scope on the IO dispatcher under one supervisor job, so a
 * failed child leaves its siblings running. Uncaught failures reach the handler, which posts a
 * message and turns loading off.
 */
package com.fendenex.kaoshi.base

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.net.SocketTimeoutException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

open class BaseViewModel : ViewModel(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job + handler

    private val job by lazy { SupervisorJob() }

    val handler = CoroutineExceptionHandler { _, e ->
        Log.e("hotsx", e.toString())
        if (e is SocketTimeoutException) {
            onJobError("网络超时")
        } else {
            onJobError(e.message.toString())
        }
    }

    //异常消息
    val messageLiveData by lazy { MutableLiveData<String>() }

    //加载订阅
    val loadingLiveData by lazy { MutableLiveData<Boolean>() }

    override fun onCleared() {
        // Cancels the coroutines still running in this scope once the ViewModel is dead.
        job.cancel()
    }

    /**
     * postValue is used because failures arrive on IO threads rather than the main thread;
     * subclasses may override this to add their own handling.
     */
    open fun onJobError(msg: String) {
        messageLiveData.postValue(msg)
        loadingLiveData.postValue(false)
    }
}
