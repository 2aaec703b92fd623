/*
 * Supplies rows for a ListView of trail models, each showing a photo loaded with Picasso, a name
 * and a distance. The adapter keeps the caller's list by reference in both entities and
 * entitiesAll. refresh() swaps a new list into both fields and asks the list to redraw. Each row
 * view is tagged with its model so code handling clicks can read it back.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.squareup.picasso.Picasso;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class TrailsAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private ArrayList<NewTrailRealmModel> entities;
    private ArrayList<NewTrailRealmModel> entitiesAll;
    private Context mContext;

    /**
     * The inflater is only created when context is non-null, and getView needs it to inflate a new
     * row.
     */
    public TrailsAdapter(Context context, ArrayList<NewTrailRealmModel> e) {
        super();
        if (context != null) {
            this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        this.entities = e;
        this.entitiesAll = e;
        this.mContext = context;
    }

    public void refresh(ArrayList<NewTrailRealmModel> e) {
        this.entities = e;
        this.entitiesAll = e;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list throws here, so a list must be set before the ListView asks for rows.
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return this.entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the model's hashCode, so two models with the same hash share an id.
        return entities.get(position).hashCode();
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View cell, ViewGroup parent) {
        // A recycled row is reused as given, and the image, name and distance below are all reset
        // so nothing from its previous model remains.
        if (cell == null) {
            cell = mInflater.inflate(R.layout.trail_row, parent,false);
        }
        AppCompatImageView image = cell.findViewById(R.id.image);
        // When the URL is null, any pending load is cancelled and the placeholder is shown.
        if(entities.get(position).getPhotoUrl(mContext) != null) {
            Picasso.get().load(entities.get(position).getPhotoUrl(mContext)).placeholder(R.drawable.noimage160).into(image);
        } else {
            Picasso.get().cancelRequest(image);
            image.setImageResource(R.drawable.noimage160);
        }
		AppCompatTextView name = cell.findViewById(R.id.name);
        name.setText(entities.get(position).getName());
        // The distance view's visibility follows the name, not the distance. A null or empty name
        // hides it, otherwise it is shown with the model's distance text.
        if (entities.get(position).getName() == null || entities.get(position).getName().length() == 0){
            cell.findViewById(R.id.distance).setVisibility(View.GONE);
        }else{
            cell.findViewById(R.id.distance).setVisibility(View.VISIBLE);
            ((AppCompatTextView)cell.findViewById(R.id.distance)).setText(entities.get(position).getDistance());
        }
        cell.setTag(entities.get(position));
        return cell;
    }

}
