package com.fendenex.kaoshi.subscription.eneity

/**
 * The server's answer without data: code 200 means success, msg says why otherwise.
 */
data class BaseResult(val code: Int, val msg: String)
