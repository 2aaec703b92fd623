/*
 * Lists MapGroupE entries in a RecyclerView whose adapter gets this dialog as its click listener,
 * along with the level. A click whose view tag is a MapGroupE is passed to the listener with the
 * context, and the dialog then closes.
 */
package com.melrorel.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melrorel.adapters.MapGroupAdapter
import com.melrorel.entities.MapGroupE
import com.melrorel.mobile.R

class MapGroupDialog(context: Context, internal var lisnener: MapGroupChosen?, internal var markersHashMap: ArrayList<MapGroupE>? = null, internal var level: Int) : Dialog(context), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {

            super.onCreate(savedInstanceState)
            setContentView(R.layout.map_level_dialog)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val listL = findViewById<RecyclerView>(R.id.level_list)
            listL?.layoutManager = LinearLayoutManager(context)
            // The dialog is passed as the adapter's click listener, so row clicks come back to
            // onClick below.
            listL?.adapter = MapGroupAdapter(markersHashMap, this, level)
        }

    override fun onClick(v: View?) {
        // Clicks on views without a MapGroupE tag are ignored, and the dialog stays open.
        val groupO = v?.tag
        if (groupO is MapGroupE) {
            lisnener?.chosenGroup(groupO, context)
            dismiss()
        }
    }

    interface MapGroupChosen {
        fun chosenGroup(level: MapGroupE, context: Context)
    }

}
