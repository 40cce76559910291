package me.solvotix.android.presentation.zalnenia.sendmoney

import android.text.Spanned

/**
 * 转出BTC 价格过滤
 */
fun CharSequence.characterFiltering(start: Int, dest: Spanned, dstart: Int, dend: Int, max: Double, maxDecimalPlaces: Int): String {
    var str = toString().replace(" ", "")
    var formatStr: String
    formatStr = if (str.length > 0) {
        // 输入值不为空
        if (dstart > dend) {
            dest.toString().replaceRange(dstart, dend, str).toString()
        } else {
            dest.toString().replaceRange(dstart, dend, str).toString()
        }
    } else {
        // 输入值为空
        if (dstart == dend) {
            // 只输入删除字符
            if (dstart > 0) {
                if (start == 0) {
                    dest.toString() + str
                } else {
                    dest.toString().replaceRange(dstart, dend, str).toString()
                }
            } else {
                dest.toString().replaceRange(dstart, dend, str).toString()
            }
        } else {
            dest.toString().replaceRange(dstart, dend, str).toString()
        }
    }
    // A digit typed after a lone "0" comes back as "." plus that digit, so "0" then "5" gives
    // "0.5" rather than "05".
    if (formatStr.length == 2 && dest.toString() == "0" && str != ".") {
        if (formatStr.matches("^[0-9]+\\.?[0-9]*$".toRegex())) {
            str = "." + str
        } else {
            str = ""
        }
        return str
    }
    // Returning empty text drops the input. Only digits with at most one dot pass, and a bare "."
    // is refused.
    if (!formatStr.matches("^[0-9]+\\.?[0-9]*$".toRegex()) || formatStr == ".") {
        return ""
    }
    // 限定金额情况
    if (formatStr.isNotEmpty() && max > 0 && formatStr.toDouble() > max) {
        return ""
    }
    if (formatStr.contains(".")) {
        // 小数点位数
        // 判断符号是第几个
        val i = formatStr.indexOf(".", 0) + 1
        if (formatStr.length - i > maxDecimalPlaces) {
            return ""
        }
    } else {
        // 以0开头情况
        if (formatStr.length > 1 && str.isNotEmpty() && formatStr.indexOf("0", 0) == 0) {
            str = "0."
        }
    }
    return str
}

const val MAX_BTC_VALUE = 1000000000.0
