/*
 * Pairs an optional title with an integer icon value that defaults to zero.
 */
package com.braravan.model

data class CatalogFilter(
        var title: String? = null,
        var icon: Int? = 0
)
