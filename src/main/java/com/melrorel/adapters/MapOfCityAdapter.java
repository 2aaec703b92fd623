/*
 * Feeds a list widget with a mixed list of DreamEntity and FacilityRealmModelNew objects and lets
 * it be searched by name. Two lists are kept: originalData holds everything loaded through refresh
 * or addData, and filteredData holds what is shown, and getCount and getView read only
 * filteredData. The Filter from getFilter scans originalData for a case-insensitive name match.
 * publishResults then swaps the result into filteredData, redraws, and hands the shown list to the
 * optional DataFilteredInterface callback. Both item types share one row layout, and an object of
 * any other type gets a row that is inflated or recycled but not filled.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.melrorel.component.ResourceExtImageView;
import com.melrorel.config.Companions;
import com.melrorel.config.Target;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.mobile.R;
import com.melrorel.utils.RESOURCE_RESIZE;

import java.util.ArrayList;
import java.util.List;

public class MapOfCityAdapter extends BaseAdapter implements Filterable {

    private LayoutInflater inflater;
    private List<Object> originalData;
    private List<Object> filteredData;
    private DataFilteredInterface filteredInterface;
    private Context mContext;

    /**
     * Called from publishResults with the list now shown, after the adapter has been told to
     * redraw.
     */
    public interface DataFilteredInterface {
        void listAfterFiltered(List<Object> list);
    }

    public MapOfCityAdapter(LayoutInflater inflater, DataFilteredInterface filteredInterface, Context mContext) {
        this.inflater = inflater;
        this.filteredInterface = filteredInterface;
        this.mContext = mContext;
    }

    /**
     * Each list gets its own copy of the input, so later changes to either one do not reach the
     * caller's list or the other list.
     */
    public void refresh(List<Object> list) {
        this.originalData = new ArrayList<Object>(list);
        this.filteredData = new ArrayList<Object>(list);
        notifyDataSetChanged();
    }

    /**
     * Both lists are created on demand, so this works before refresh. New items go into the shown
     * list as well, so while a filter is active they appear whether or not they match, until the
     * next filter pass.
     */
    public void addData(List<Object> list) {
        if (this.originalData == null) {
            this.originalData = new ArrayList<Object>();
        }
        originalData.addAll(list);

        if (this.filteredData == null) {
            this.filteredData = new ArrayList<Object>();
        }
        filteredData.addAll(list);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.filteredData == null ? 0 : this.filteredData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dream_item, parent, false);
        }
        // Rows are recycled across both item types. The dream branch restores the action
        // label's visibility after a facility row hid it.
        if (filteredData.get(position) instanceof DreamEntity) {
            DreamEntity item = (DreamEntity) filteredData.get(position);
            ResourceExtImageView img = (ResourceExtImageView) convertView.findViewById(R.id.image);
            TextView label = ((TextView) convertView.findViewById(R.id.titleLabel));
            TextView actionLabel = ((TextView) convertView.findViewById(R.id.actionLabel));

            img.resizeAfterLoading(RESOURCE_RESIZE.CENTER_CROP);
            Companions.getCompanion();
            actionLabel.setVisibility(View.VISIBLE);
            actionLabel.setText(item.getCompanyActionVerb());

            // With no image the row shows the noimage160 drawable directly. Otherwise that
            // drawable is registered as the default and the image is loaded from the returned
            // value.
            if (item.getImage(mContext) != null) {
                img.setDefaultImage(0, R.drawable.noimage160);
                img.setImageUrl(item.getImage(mContext));
            } else {
                img.setImageResource(R.drawable.noimage160);
            }

            // Target decides which of the two name forms fills the title label.
            if (Target.showBrewNameWithoutActionVerb()) {
                label.setText(item.getBrewNameWithoutActionVerb());
            } else label.setText(item.getCompanyNameWithoutActionVerb());

            // The tag lets a click handler get the bound item back from the row view.
            convertView.setTag(item);
        } else if (filteredData.get(position) instanceof FacilityRealmModelNew) {
            FacilityRealmModelNew item = (FacilityRealmModelNew) filteredData.get(position);
            ResourceExtImageView img = (ResourceExtImageView) convertView.findViewById(R.id.image);
            TextView label = ((TextView) convertView.findViewById(R.id.titleLabel));
            TextView actionLabel = ((TextView) convertView.findViewById(R.id.actionLabel));
            // Facility rows carry no action text, so the label is hidden.
            actionLabel.setVisibility(View.GONE);
            label.setText(item.getName());
            if (item.getFeatureUrl() != null) {
                img.setDefaultImage(0, R.drawable.noimage160);
                img.setImageUrl(item.getFeatureUrl());
            } else {
                img.setImageResource(R.drawable.noimage160);
            }

            convertView.setTag(item);
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The query and each name are both lowercased, which makes the match
                // case-insensitive. An empty query returns every item.
                String filterString = constraint.toString().toLowerCase();
                FilterResults results = new FilterResults();
                //list all items
                if (filterString.length() == 0) {
                    // This copies originalData, so a later addData does not add to the shown
                    // list twice.
                    results.values = new ArrayList<Object>(originalData);
                    results.count = originalData.size();
                } else {

                    List<Object> filterList = new ArrayList<Object>();
                    // Only DreamEntity and FacilityRealmModelNew entries can match. For example,
                    // the query "Park" becomes "park", which keeps a facility named "Central Park"
                    // and drops one named "Harbour".
                    for (int i = 0; i < originalData.size(); i++) {
                        if (originalData.get(i) instanceof DreamEntity) {
                            if (((DreamEntity) originalData.get(i)).getName().toLowerCase().contains(filterString)) {
                                filterList.add(originalData.get(i));
                            }
                        } else if (originalData.get(i) instanceof FacilityRealmModelNew) {
                            if (((FacilityRealmModelNew) originalData.get(i)).getName().toLowerCase().contains(filterString)) {
                                filterList.add(originalData.get(i));
                            }
                        }
                    }
                    results.values = filterList;
                    results.count = filterList.size();
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Android runs publishResults on the UI thread, so replacing filteredData here
                // cannot interleave with getView reading it.
                filteredData = (List<Object>) results.values;
                notifyDataSetChanged();
                if (filteredInterface != null)
                    filteredInterface.listAfterFiltered(filteredData);
            }
        };
    }
}
