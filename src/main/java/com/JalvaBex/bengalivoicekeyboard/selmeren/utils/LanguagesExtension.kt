/*
 * Turns a list of Languages into a list of their names, either in the list's own order or sorted
 * by name.
 */
package com.JalvaBex.bengalivoicekeyboard.selmeren.utils

import com.JalvaBex.bengalivoicekeyboard.selmeren.pojo.Languages

class LanguagesExtension {
    companion object {
        fun List<Languages>.getStringsArray() = this.map { it.name }
        fun List<Languages>.getSortedList() = this.sortedBy {
            it.name
        }.map { it.name }
    }
}
