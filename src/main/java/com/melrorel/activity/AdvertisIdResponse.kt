/*
 * Callback interface whose one method receives a String passed as advId.
 */
package com.melrorel.activity

interface AdvertisIdResponse {
    fun getAdvertisId(advId:String)
}
