/*
 * Declares a single-method contract for receiving a list of DreamEntity objects.
 */
package com.melrorel.ws.volley.responseInterfacePackage

import com.melrorel.entities.DreamEntity

interface DreamListInterface {
    fun dreamListResponse(dreamList: List<DreamEntity>)
}
