/*
 * Holds app-wide constants: a zero, an empty string, and shared string keys and labels.
 */
package com.fendenex.kaoshi.constant

//常用数字常量
const val zero = 0

//全局空参数
const val emptyString = ""

const val COME = "come"
const val HOTSX = "hotsx"
const val PIDS = "pids"
const val PUBLIC_BASIS = "公共基础知识"
const val ADMINISTRATIVE = "行政能力"
