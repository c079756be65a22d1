/*
 * Pairs a nullable list of Tags, null by default, with an error flag.
 */
package com.braravan.model

import java.util.ArrayList

data class TagsResponse(var result: ArrayList<Tags>? = null,
                        var hasErrors: Boolean? = false)
