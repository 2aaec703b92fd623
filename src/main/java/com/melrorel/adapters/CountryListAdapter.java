/*
 * Shows a searchable list of countries and supplies map pins for them. refresh installs one list
 * as both the full and the visible set. SearchFilter narrows the visible set by a case-insensitive
 * substring match on the name. getView draws each visible row with a 1-based number and a dream
 * count whose label comes from the stored companion. getMarkerTab and findItem turn entries into
 * pins and map a tapped coordinate back to its entry.
 */
package com.melrorel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.melrorel.config.Companions;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.UniLatLng;
import com.melrorel.entities.WorldCountryEntity;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.mobile.R;

import java.util.ArrayList;
import java.util.Locale;

public class CountryListAdapter extends BaseAdapter {

    /**
     * Holds the list last passed to refresh; allCountries and visibleCountries start out as
     * references to this same list.
     */
    private ArrayList<WorldCountryEntity> countries = new ArrayList<WorldCountryEntity>();
    /**
     * Unfiltered source that SearchFilter searches and findItem scans.
     */
    private ArrayList<? extends WorldCountryEntity> allCountries = new ArrayList<>();
    /**
     * What the list currently shows; getCount, getView and getMarkerTab all read this, and
     * publishResults replaces it.
     */
    private ArrayList<? extends WorldCountryEntity> visibleCountries = new ArrayList<>();
    private SearchFilter filter = null;
    private AdapterView.OnItemClickListener listener;
    private LayoutInflater inflater;

    public CountryListAdapter(LayoutInflater inflater, AdapterView.OnItemClickListener listener) {
        this.listener = listener;
        this.inflater = inflater;
    }


    public void refresh(ArrayList<WorldCountryEntity> countries) {
        if(this.countries==null){
            this.countries = new ArrayList<WorldCountryEntity>();
        }
        this.countries = countries;
        // Pointing both lists at the new data also drops any earlier filter result.
        allCountries = visibleCountries =  this.countries;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return visibleCountries != null ? visibleCountries.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A position past the end of the visible list falls back to the full list, e.g. with 2
        // visible and 10 total, position 3 returns allCountries.get(3).
        if (visibleCountries != null && visibleCountries.size() > 0 && position < visibleCountries.size()) {
            return visibleCountries.get(position);
        } else if (allCountries != null && allCountries.size() > 0 && position < allCountries.size()) {
            return allCountries.get(position);
        }
        return null;
    }

    public class SearchFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // An empty query restores the whole unfiltered list.
            if (constraint.length() == 0) {
                results.values = allCountries;
                results.count = allCountries.size();
            } else {
                ArrayList<WorldCountryEntity> resultsList = new ArrayList<>();
                constraint = constraint.toString().toLowerCase(Locale.getDefault());
                for (WorldCountryEntity spot : allCountries) {
                    // An entry whose name cannot be lowercased, such as a null name, throws here
                    // and is left out of the results.
                    try {
                        String name = spot.getName().toLowerCase(Locale.getDefault());
                        if (name.contains(constraint))
                            resultsList.add(spot);
                    } catch (Exception e) {

                    }
                }
                results.values = resultsList;
                results.count = resultsList.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls this on the UI thread, so the swap and the refresh happen where the
            // list reads visibleCountries.
            visibleCountries = (ArrayList<WorldCountryEntity>) results.values;
            notifyDataSetChanged();
        }
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = inflater.inflate(R.layout.country_list_row, null);
        WorldCountryEntity country = (WorldCountryEntity) visibleCountries.get(position);
        TextView lineNumber = (TextView) v.findViewById(R.id.line_number);
        // Row numbers are 1-based positions in the visible list, so they renumber after filtering.
        lineNumber.setText(Integer.toString(position + 1));
        TextView title = (TextView) v.findViewById(R.id.country_name);
        title.setText(country.getName());
        TextView dreamsCount = (TextView) v.findViewById(R.id.dreams_count);
        CompanionDetailRealm companion = Companions.getOrLoad(inflater.getContext());
        // More than one uses the companion's dream name as given; 0 or 1 uses the singular form,
        // e.g. a count of 1 with "Breweries" shows "1 Brewery".
        if(country.getDreams_count()>1)
            dreamsCount.setText(country.getDreams_count() + " " + companion.getDream_name());
        else
            dreamsCount.setText(country.getDreams_count() + " " + getSingularDreamName(companion.getDream_name()));
        // The entity is kept on the row view so a click handler can read it from the tag.
        v.setTag(country);
        return v;
    }

    /**
     * Maps the two known plural names to singular; a null, empty or any other name becomes "Thing
     * to Do".
     */
    private String getSingularDreamName(String s) {
        if(s==null || "".equals(s))
            return "Thing to Do";
        else if("Breweries".equals(s))
            return "Brewery";
        else if("Breweries & Pubs".equals(s))
            return "Brewery / Pub";
        else
            return "Thing to Do";
    }

    public Filter getFilter() {
        // One filter is created lazily and reused on later calls.
        if (filter == null)
            filter = new SearchFilter();
        return filter;
    }

    public ArrayList<PinRealmModel> getMarkerTab() {
        ArrayList<PinRealmModel> tab = new ArrayList<PinRealmModel>();
        for (int i = 0; i < visibleCountries.size(); i++) {
            WorldCountryEntity spot = visibleCountries.get(i);
            // An entry is skipped when either coordinate is exactly 0; the pin id i+1 matches that
            // row's number in getView.
            if (spot.getLat() != 0 && spot.getLon() != 0)
                tab.add(new PinRealmModel(i+1, new UniLatLng(spot.getLat(), spot.getLon()), spot.getName(), spot.getName(), spot));
        }
        return tab;
    }

    public Object findItem(UniLatLng marker) {
        // Searches the full list, not the filtered one, and needs exact double equality of both
        // coordinates; entries with a zero coordinate never match.
        if (marker != null && allCountries != null && allCountries.size() != 0) {
            for (int i = 0; i < allCountries.size(); i++) {
                WorldCountryEntity spot = allCountries.get(i);
                if (spot != null && spot.getLat() != 0 && spot.getLon() != 0)
                    if (marker.latitude == spot.getLat() && marker.longitude == spot.getLon())
                        return spot;
            }
        }
        return null;
    }
}
