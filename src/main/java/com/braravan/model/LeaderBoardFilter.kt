/*
 * Carries one nullable title that is null by default, so it can be built without arguments.
 */
package com.braravan.model

data class LeaderBoardFilter(var title: String? = null)
