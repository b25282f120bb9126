/*
 * Sign-up reply: code and msg as in BaseResult, plus the token and user info.
 */
package com.fendenex.kaoshi.subscription.eneity

data class SignUpResult(val code: Int, val msg: String, val data: SignUpData)

data class SignUpData(val token: String, val userInfo: UserInfo)

data class UserInfo(val phone: String, val userName: String)
