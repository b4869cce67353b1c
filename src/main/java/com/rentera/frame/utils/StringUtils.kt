package com.rentera.frame.utils

object StringUtils {

    /** null or "" (the text is not trimmed). */
    fun isEmpty(s: String?): Boolean {
        return s == null || s.isEmpty()
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    fun isChinaMobile(s: String?): Boolean {
        return s != null && Regex("1[3-9]\\d{9}").matches(s)
    }
}
