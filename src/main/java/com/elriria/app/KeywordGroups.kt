/*
 * Two fixed keyword groups named by the settings checkboxes. apply drops every group word from the
 * given keywords, then adds the words of each checked group, so unchecking a box takes its words
 * out again.
 */
package com.elriria.app

object KeywordGroups {

    val ZHIZHEN = listOf("纸镇", "镇纸")
    val CHENGSE = listOf("橙色", "橘色")

    fun apply(keywords: List<String>, zhizhen: Boolean, chengse: Boolean): List<String> {
        val result = keywords.filter { it !in ZHIZHEN && it !in CHENGSE }.toMutableList()
        if (zhizhen) result += ZHIZHEN
        if (chengse) result += CHENGSE
        return result.distinct()
    }
}
