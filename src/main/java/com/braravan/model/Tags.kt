/*
 * Holds one tag: its id, title, parent tag id, two string flags and a content count.
 */
package com.braravan.model

data class Tags(var tagId: Int? = 0,
                var title: String? = null,
                var parentTagId: Int? = 0,
                var isMetadata: String? = null,
                var matchedStatus: String? = null,
                var contentCount: Int? = 0)
