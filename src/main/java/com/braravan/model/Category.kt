/*
 * Holds one category's id, name and selection flag, each defaulting when omitted.
 */
package com.braravan.model

data class Category(
        var categoryId:Int?=0,
        var categoryName:String?="",
        var isSelected:Boolean?=false
)
