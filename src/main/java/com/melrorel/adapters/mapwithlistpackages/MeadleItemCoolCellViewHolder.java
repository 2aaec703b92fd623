/*
 * Extends the list cell with a DreamCoolView. After the base class binds the row, it chooses which
 * container the view carries, closes the view and clears the row's own click listener. At position
 * 0 it also plays the view's demo.
 */
package com.melrorel.adapters.mapwithlistpackages;

import android.content.Context;
import android.view.View;

import com.melrorel.component.DreamCoolView;
import com.melrorel.entities.ListConteinerEntity;
import com.melrorel.entities.TripEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.TBSession;

public class MeadleItemCoolCellViewHolder extends ItemCellViewHolder {

    private Context context;
    private DreamCoolView dreamCoolView;

    public MeadleItemCoolCellViewHolder(View itemView, Context context, View.OnClickListener onClickListener, DreamCoolView.DreamCoolViewListener dreamClickListener) {
        super(itemView, context, onClickListener);
        this.context = context;


        // The layout must contain R.id.dream_cool_view, because the listener is set on it with no
        // null check.
        dreamCoolView = itemView.findViewById(R.id.dream_cool_view);
        dreamCoolView.setDreamClickListener(dreamClickListener);
    }


    public void bind(Object object, int pos, int type, int callType) {
        super.bind(object, type, callType);

        ListConteinerEntity listConteinerEntity = (ListConteinerEntity) object;
        if (listConteinerEntity.getObject() instanceof TripEntity) {
            // only the owner's own trips get the swipe actions
            if (((TripEntity) listConteinerEntity.getObject()).getUserId() != 0 && ((TripEntity) listConteinerEntity.getObject()).getUserId() == TBSession.getInstance(context).getUserId()) {
                // A user id of 0 never counts as a match, even when the session's id is also 0. A
                // trip owned by anyone else gets a null tag object.
                dreamCoolView.setTagObject(listConteinerEntity);
            } else {
                dreamCoolView.setTagObject(null);
            }
        } else {
            // Rows that are not trips always carry their container.
            dreamCoolView.setTagObject(listConteinerEntity);
        }

        // Called on every bind, so a reused row does not keep the state of its previous row.
        // Clearing the click listener removes the one the base bind just attached to itemView.
        dreamCoolView.close(false);
        itemView.setOnClickListener(null);

        // Only the first position plays the demo, and it plays each time that row is bound.
        if (pos == 0)
            dreamCoolView.playDemo();
    }
}
