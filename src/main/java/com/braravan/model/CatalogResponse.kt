/*
 * Pairs an error flag with a nested result holding catalog records, status and message text, and a
 * deviceActivation integer, each with a default value.
 */
package com.braravan.model

import java.util.ArrayList

data class CatalogResponse(
        var result:CatalogResult?=null,
        var hasErrors:Boolean?=false
){
    data class CatalogResult(
            var records:ArrayList<CatalogContent>?=null,
            var status:String?=null,
            var message:String?=null,
            var deviceActivation:Int?=0)
}
