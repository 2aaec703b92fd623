/*
 * Shows a full-screen multi-select list of continents, countries or categories and reports the
 * chosen items when Filter is pressed. The constructor seeds the selection from CategoryRealmModel
 * items whose check flag is set and keeps a snapshot of it. Each row tap toggles membership in
 * that selection and, for categories, flips the flag at once. Save hands the selection to the
 * SavedResult listener. Cancel rewrites every category flag from the snapshot, undoing the taps.
 * The adapter reads the shared item list and selection on every redraw.
 */
package com.melrorel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.WorldCountryEntity;
import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.entities.realm.ContinentRealmModel;
import com.melrorel.entities.realm.CountryRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

public class CategoryFilterMultiChooseDialog<T> extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Current selection. Membership is tested with the items' equals, and Save passes this same
     * list object to the listener.
     */
    private ArrayList<T> selected = null;
    /**
     * Snapshot of the selection at construction, read only by Cancel to restore the category
     * flags.
     */
    private final ArrayList<T> initial = new ArrayList<>();
    /**
     * Items shown, in display order; the adapter treats null as an empty list.
     */
    private ArrayList<T> tab;

    /**
     * Labels each row according to its item's runtime type and marks it checked by looking the
     * item up in selected.
     */
    class LocalAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return tab != null ? tab.size() : 0;
        }

        @Override
        public T getItem(int position) {
            return tab != null ? tab.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so clicks are resolved by position through getItem.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = null;
            if (convertView == null) {
                // Recycled rows are reused as they are, so the label and check mark must be
                // reapplied on every call, not only for new views.
                v = inflater.inflate(com.melrorel.mobile.R.layout.category_filter_row, null);
            } else
                v = convertView;
            // Only these four types get a label; an item of any other type keeps whatever text a
            // recycled row last held.
            if (tab.get(position) instanceof ContinentRealmModel)
                ((TextView) v.findViewById(com.facebook.R.id.text)).setText(((ContinentRealmModel) tab.get(position)).getName());
            else if (tab.get(position) instanceof CountryRealmModel)
                ((TextView) v.findViewById(com.facebook.R.id.text)).setText(((CountryRealmModel) tab.get(position)).getName());
            else if (tab.get(position) instanceof WorldCountryEntity)
                ((TextView) v.findViewById(com.facebook.R.id.text)).setText(((WorldCountryEntity) tab.get(position)).getName());
            else if (tab.get(position) instanceof CategoryRealmModel)
                ((TextView) v.findViewById(com.facebook.R.id.text)).setText(((CategoryRealmModel) tab.get(position)).getName());
            // Sets the check mark from current membership, so a recycled row matches this item
            // rather than its previous one.
            setSelected(v, selected.contains(tab.get(position)));
            return v;
        }

    }

    private ListView list;
    private LocalAdapter adapter = null;
    private SavedResult result = null;

    private LayoutInflater inflater;
    private String name;

    public CategoryFilterMultiChooseDialog(Context context, LayoutInflater inflate, ArrayList<T> items,
                                           SavedResult onSaveListener, String name) {
        super(context, com.melrorel.mobile.R.style.InfoDialog);
        inflater = inflate;
        result = onSaveListener;
        this.name = name;
        selected = new ArrayList<>();
        tab = items;
        // Only CategoryRealmModel items can start selected. Example: three categories with only
        // the second checked gives selected and initial each holding just that one.
        for (T item : items) {
            if (item instanceof CategoryRealmModel && ((CategoryRealmModel) item).isCheck())
                selected.add(item);
        }
        // Copied before any tap, so later toggles do not reach the snapshot.
        initial.addAll(selected);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.melrorel.mobile.R.layout.category_filter);
        findViewById(R.id.save).setOnClickListener(this);
        ((TextView) findViewById(R.id.save)).setText("Filter");
        findViewById(R.id.cancel).setOnClickListener(this);
        TextView title = findViewById(R.id.name);
        if (title != null && name != null) {
            title.setText(name);
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This call replaces the transparent drawable set just above, so the window ends with the
        // black_alpha colour behind the full-size list.
        getWindow().setBackgroundDrawableResource(com.melrorel.mobile.R.color.black_alpha);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        list = (ListView) findViewById(R.id.list);
        ColorDrawable drawable = new ColorDrawable(ColorGraphicHelper.getMainColor(getContext()));
        // A fully transparent selector hides the pressed highlight, leaving the check image as the
        // only selection cue.
        drawable.setAlpha(0);
        list.setSelector(drawable);
        // The adapter exists only after onCreate, and onItemClick relies on it.
        list.setAdapter(adapter = new LocalAdapter());
        list.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View clicked) {
        switch (clicked.getId()) {
            case R.id.save:
                // The listener receives the dialog's own list.
                if (result != null)
                    result.onSave(selected);
                dismiss();
                break;

            case R.id.cancel:
                // Resets each category's flag to whether it was in the snapshot. The selected list
                // itself is not reset, and non-category items have no flag to restore.
                for (T item : tab) {
                    if (item instanceof CategoryRealmModel)
                        ((CategoryRealmModel) item).setIsCheck(initial.contains(item));
                }
                dismiss();
                break;

            default:
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> list, View item, int which, long id) {
        // Toggles the item. CategoryRealmModel flags change immediately; Cancel restores them.
        T i = adapter.getItem(which);
        if (selected.contains(i)) {
            if (i instanceof CategoryRealmModel) {
                ((CategoryRealmModel) i).setIsCheck(false);
            }
            selected.remove(i);
        } else {
            if (i instanceof CategoryRealmModel) {
                ((CategoryRealmModel) i).setIsCheck(true);
            }
            selected.add(i);
        }
        // Redraws all rows so getView reapplies each check mark.
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows and tints the row's check image when sel is true, hides it otherwise, and records the
     * state with View.setSelected.
     */
    private void setSelected(View v, boolean sel) {
        if (sel) {
            // Skips the branding lookup when the view is already marked selected, as with a
            // recycled row that stays checked.
            if (v.isSelected() == sel)
                return;
            v.findViewById(com.facebook.R.id.image).setVisibility(View.VISIBLE);
            CompanionDetailRealm companion = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
            // Uses the companion branding main colour, parsed after prefixing '#', when it is
            // present and non-empty, and otherwise the fourth_color resource. The lookup runs each
            // time a row turns selected.
            if (companion != null && companion.getBranding() != null && companion.getBranding().getMain_color() != null && companion.getBranding().getMain_color().length() > 0)
                ((ImageView) v.findViewById(com.facebook.R.id.image)).setColorFilter(Color.parseColor("#" + companion.getBranding().getMain_color()));
            else
                ((ImageView) v.findViewById(com.facebook.R.id.image)).setColorFilter(ContextCompat.getColor(getContext(), com.melrorel.mobile.R.color.fourth_color));
            v.setSelected(true);
        } else {
            v.findViewById(com.facebook.R.id.image).setVisibility(View.GONE);
            v.setSelected(false);
        }
    }

    /**
     * Receives the selection when Filter is pressed.
     */
    public interface SavedResult<T> {
        void onSave(ArrayList<T> selected);
    }

}
