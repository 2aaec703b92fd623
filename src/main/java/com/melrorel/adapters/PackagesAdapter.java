/*
 * Lists package records in package_row rows showing name, duration, price and first photo. The
 * list comes from the constructor, from refresh, which replaces it and invalidates the data set,
 * or from add, which appends and reports a change; both return the new size. Each row is tagged
 * with its record and given the click listener passed to the constructor.
 */
package com.melrorel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrorel.component.ResourceImageView;
import com.melrorel.entities.realm.DreamPackageRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.RESOURCE_RESIZE;

import java.util.ArrayList;

public class PackagesAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private View.OnClickListener onClick = null;
    private ArrayList<DreamPackageRealmModel> tab = null;

    public PackagesAdapter(LayoutInflater inflater, View.OnClickListener onClick, ArrayList<DreamPackageRealmModel> tab) {
        this.inflater = inflater;
        this.onClick = onClick;
        this.tab = tab;
    }

    /**
     * The shorter constructors pass null for the missing list and listener, so the adapter starts
     * with no rows.
     */
    public PackagesAdapter(LayoutInflater inflater, View.OnClickListener onClick) {
        this(inflater, onClick, null);
    }

    public PackagesAdapter(LayoutInflater inflater) {
        this(inflater, null);
    }

    public int refresh(ArrayList<DreamPackageRealmModel> tab) {
        this.tab = tab;
        notifyDataSetInvalidated();
        return this.tab != null ? this.tab.size() : 0;
    }

    public int add(ArrayList<DreamPackageRealmModel> tab) {
        if (this.tab == null) this.tab = new ArrayList<DreamPackageRealmModel>();
        this.tab.addAll(tab);
        notifyDataSetChanged();
        return this.tab != null ? this.tab.size() : 0;
    }

    public int getCount() {
        return tab != null ? tab.size() : 0;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflated against the parent without attaching, so the row gets the parent's layout
        // parameters.
        if (convertView == null) convertView = inflater.inflate(R.layout.package_row, parent, false);

        DreamPackageRealmModel dreamPackage = tab.get(position);

        TextView name = (TextView) convertView.findViewById(R.id.name);
        TextView duration = (TextView) convertView.findViewById(R.id.duration);
        TextView price = (TextView) convertView.findViewById(R.id.price);
        ResourceImageView image = (ResourceImageView) convertView.findViewById(R.id.image);

        // Null or empty values become empty text so a recycled row does not keep the previous
        // package's fields; a duration of "3 days" shows as "Duration: 3 days".
        name.setText(dreamPackage.getName() == null ? "" : dreamPackage.getName());
        duration.setText(dreamPackage.getDuration() == null || dreamPackage.getDuration().length() == 0 ? "" : "Duration: " + dreamPackage.getDuration());
        price.setText(dreamPackage.getPrice() == null || dreamPackage.getPrice().length() == 0 ? "" : "Price: " + dreamPackage.getPrice());
        image.setDefaultImage(R.drawable.noimage160).setDrawCover(true);

        // With at least one photo the first is loaded center-cropped; with none the image is
        // cleared.
        if(dreamPackage.getPhotos() != null && dreamPackage.getPhotos().size() > 0 && dreamPackage.getPhotos().get(0) != null) {
            image.setScaleType(RESOURCE_RESIZE.CENTER_CROP);
            image.setImageUrl(dreamPackage.getPhotos().get(0));
        } else if(dreamPackage.getPhotos() != null && dreamPackage.getPhotos().size() > 0) {
            image.setScaleType(RESOURCE_RESIZE.CENTER_CROP);
            image.setImageUrl(dreamPackage.getPhotos().get(0));
        } else  {
            image.clear();
        }

        convertView.setTag(dreamPackage);
        // A null listener, from the shorter constructors, leaves the row with no click handler.
        convertView.setOnClickListener(onClick);

        return convertView;
    }
}
