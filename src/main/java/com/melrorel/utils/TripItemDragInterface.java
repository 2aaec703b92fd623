package com.melrorel.utils;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.entities.TripItineraryItemEntity;

/**
 * The trip page that drags the itinerary rows: a drag starts from a row's handle and reports the
 * dropped item when it ends.
 */
public interface TripItemDragInterface {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);

    void onStopDrag(TripItineraryItemEntity tripItineraryItemEntity);
}
