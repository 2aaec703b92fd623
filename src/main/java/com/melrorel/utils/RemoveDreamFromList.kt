/*
 * Contract with removeDreamFromList taking a DreamEntity and argument-less updateWS.
 */
package com.melrorel.utils

import com.melrorel.entities.DreamEntity

interface RemoveDreamFromList {
    fun removeDreamFromList(dream: DreamEntity)
    fun updateWS()
}
