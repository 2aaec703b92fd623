/*
 * Lists TicketEntity rows, each with a title and a photo shown through ResourceImageView. The
 * first refresh adopts the caller's list as the adapter's own. Later calls copy the new list's
 * contents into that same list object, so the list passed first is the one that keeps being
 * changed.
 */
package com.melrorel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.melrorel.component.ResourceImageView;
import com.melrorel.entities.TicketEntity;
import com.melrorel.mobile.R;

import java.util.ArrayList;
import java.util.List;

public class TicketAdapter  extends BaseAdapter {

    List<TicketEntity> data = null;
    LayoutInflater inflater  = null;

    public TicketAdapter(LayoutInflater inflater)
    {
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public TicketEntity getItem(int position) {
        // Null past the end of the list or before the first refresh.
        return data != null && data.size() > position ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        TicketEntity ticketEntity = getItem(position);

        // 0 stands for a position with no ticket.
        return ticketEntity != null ? ticketEntity.getId() : 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ticket_row, parent, false);
        }

        TicketEntity item = getItem(position);

        AppCompatTextView title = convertView.findViewById(R.id.titleLabel);

        ResourceImageView image = convertView.findViewById(com.facebook.R.id.image);

        // A null name is shown as an empty title.
        title.setText(item.getName() != null ? item.getName() : "");

        // The image view is optional in the row layout. When present, it gets a default image,
        // cover drawing and the ticket's photo URL through chained calls.
        if (image != null) {
            image.setDefaultImage(com.melrorel.nationalparks.R.drawable.noimage320).setDrawCover(true).setImageUrl(item.getPhotoUrl());
        }

        convertView.setTag(item);
        return convertView;

    }

    public void refresh(ArrayList<TicketEntity> list)
    {
        // On the first call, notifyDataSetInvalidated makes the view drop any rows it had.
        if(data == null) {
            data = list;
            notifyDataSetInvalidated();
        }else{
            // When the same list object is passed again, its contents are already current, so only
            // the change notice is sent. Clearing it first would empty it before addAll copies
            // from it.
            if (data != list) {
                data.clear();
                data.addAll(list);
            }
            notifyDataSetChanged();
        }
    }
}
