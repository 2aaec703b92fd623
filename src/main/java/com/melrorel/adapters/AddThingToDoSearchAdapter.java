/*
 * Shows search results for dreams as single-line rows, each joining an optional action verb, a
 * name and an optional main location into one styled text. getView builds that text from the dream
 * and from the current companion settings, which can switch the verb or the location off. It then
 * gives the three parts regular, bold and regular typefaces. refresh swaps in a new list and
 * resetList empties the current one in place; both redraw the list.
 */
package com.melrorel.adapters;

import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrorel.component.TypefaceHelper;
import com.melrorel.config.Companions;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.CustomTypefaceSpan;

import java.util.ArrayList;

public class AddThingToDoSearchAdapter extends BaseAdapter {

    /**
     * The list is held by reference, so resetList clearing it also empties the list object the
     * caller passed in.
     */
    private ArrayList<DreamEntity> data;
    private LayoutInflater inflater;

    public AddThingToDoSearchAdapter(LayoutInflater inflater, ArrayList<DreamEntity> data) {
        this.inflater = inflater;
        this.data = data;
    }


    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public DreamEntity getItem(int position) {
        return data != null ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Uses the dream's own id rather than the position; -1 only when no list is set.
        return data != null ? data.get(position).getId() : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = inflater.inflate(R.layout.search_dream_row, parent, false);
        }
        TextView title = convertView.findViewById(R.id.name);

        DreamEntity dreamEntity = getItem(position);

        // Loaded on each bind; when it is null both the verb and the location are left out of the
        // row.
        CompanionDetailRealm companionDetailRealm = Companions.getOrLoad(inflater.getContext());

        if (title != null && dreamEntity != null) {

            // The three parts start as empty strings and are only replaced by non-null values, so
            // the null checks below always pass and every part, even an empty one, is joined in.
            String action_verb = "";
            if(dreamEntity.getPartial_action_verb()!=null && companionDetailRealm!=null && !companionDetailRealm.isNo_action_verb()){
                action_verb = dreamEntity.getPartial_action_verb();
            }

            // The short name wins over the full name; with neither, the name part stays empty.
            String zoomName = "";
            if(dreamEntity.getPartial_short_name()!=null){
                zoomName = dreamEntity.getPartial_short_name();
            }else if(dreamEntity.getName() != null){
                zoomName = dreamEntity.getName();
            }

            String main_loc_name = "";
            if(dreamEntity.getPartial_main_loc_name()!=null && companionDetailRealm!=null && !companionDetailRealm.isNo_location()){
                main_loc_name = dreamEntity.getPartial_main_loc_name();
            }

            // A space follows the verb and the name, e.g. verb Visit, name Louvre and location
            // Paris give 'Visit Louvre Paris', 18 characters.
            String textToShow = "";
            if(action_verb != null){
                textToShow += action_verb+" ";
            }

            if(zoomName != null){
                textToShow += zoomName+" ";
            }

            if(main_loc_name!=null){
                textToShow += main_loc_name;
            }

            SpannableString name = new SpannableString(textToShow);
            if (action_verb != null) {

                name.setSpan(
                        new CustomTypefaceSpan("", TypefaceHelper.getTypeface(inflater.getContext(), TypefaceHelper.TypefaceName.tf_regular)), 0, action_verb.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (zoomName != null) {

                // The bold span starts where the verb ends and covers the space plus the name: in
                // the example it runs from 5 to 12, i.e. ' Louvre'. With an empty verb the text
                // starts with a space and the span runs from 0 to 7.
                name.setSpan(
                        new CustomTypefaceSpan("", TypefaceHelper.getTypeface(inflater.getContext(), TypefaceHelper.TypefaceName.tf_bold)), action_verb == null ? 0 : action_verb.length() , (action_verb == null ? 0 : action_verb.length()) + zoomName.length() + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if(main_loc_name!=null){
                // The location span is the last main_loc_name.length() characters, 13 to 18 in the
                // example, with its start clamped at 0.
                name.setSpan(
                        new CustomTypefaceSpan("", TypefaceHelper.getTypeface(inflater.getContext(), TypefaceHelper.TypefaceName.tf_regular)), textToShow.length() - main_loc_name.length() > 0 ? textToShow.length() - main_loc_name.length() : 0, textToShow.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            title.setText(name);
        }

        // The tag is set even when the dream is null, so a click handler reading it must expect
        // null.
        convertView.setTag(dreamEntity);
        return convertView;
    }

    /**
     * Returns the new item count. A list of any size, or a null, triggers a change notice so the
     * list view redraws its rows.
     */
    public int refresh(ArrayList<DreamEntity> items) {
        boolean same = data != null && items != null && data.size() == items.size();
        data = items;
        if (same) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
        // A null list gives a count of 0.
        return data != null ? data.size() : 0;
    }

    /**
     * Empties the held list rather than replacing it, then redraws so the view shows no rows; with
     * no list set it only redraws.
     */
    public void resetList() {
        if (data != null) {
            data.clear();
        }
        notifyDataSetChanged();
    }
}
