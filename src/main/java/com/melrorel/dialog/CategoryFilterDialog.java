/*
 * A multi-select filter dialog over a list that may mix continents, countries, world countries and
 * categories. Tapping a row toggles its item in selected and redraws the list, so LocalAdapter
 * shows a tinted check image on chosen rows and hides it on the others. Save passes selected to
 * the SavedResult callback and dismisses; cancel dismisses without calling it. The callback
 * receives null if no row was ever tapped, and can receive an empty list if every choice was
 * undone.
 */
package com.melrorel.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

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

public class CategoryFilterDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    public interface SavedResult{
        void onSave(ArrayList<Object> select );
    }

    /**
     * Items of any type are accepted; only the four handled in getView get a label, so rows of
     * other types keep whatever text a recycled view held.
     */
    private ArrayList<?> tab;
    /**
     * Created lazily on the first row tap, so a dialog saved without any tap reports null rather
     * than an empty list.
     */
    private ArrayList<Object> selected = null;
    private LayoutInflater inflater;
    private ListView list;
    private LocalAdapter adapter = null;
    private SavedResult result = null;
    private Fragment fragment;
    private String name;

    public CategoryFilterDialog(Fragment fragment, ArrayList<?> tab, SavedResult result, String name) {
        // The fragment must be attached when the dialog is built, since both the dialog context
        // and the inflater come from its activity.
        super(fragment.getActivity(), R.style.InfoDialog);
        this.fragment = fragment;
        this.inflater = fragment.getActivity().getLayoutInflater();
        this.result = result;
        this.tab = tab;
        this.name = name;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_filter);
        findViewById(R.id.save).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        TextView name_view = (TextView) findViewById(R.id.name);
        if(name_view!=null ) {
            if (name != null) {
                name_view.setText(name);
            }
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setBackgroundDrawableResource(R.color.black_alpha);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        list = (ListView) findViewById(R.id.list);
        // A fully transparent selector hides the usual press highlight; selection is shown only by
        // the check image set in setSelected.
        ColorDrawable color = new ColorDrawable(ColorGraphicHelper.getMainColor(getContext()));
        color.setAlpha(0);
        list.setSelector(color);
        list.setAdapter(adapter = new LocalAdapter());
        list.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel:{
                dismiss();
                break;
            }
            case R.id.save:{
                if(result!=null){
                    result.onSave(selected);
                }
                dismiss();
                break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if( selected == null ){
            selected = new ArrayList<>();
        }
        // Membership uses equals, so a tap adds an absent item and removes a present one; rows
        // holding equal objects toggle together.
        if( !selected.contains(adapter.getItem(i)) ){
            selected.add(adapter.getItem(i));
        }
        else{
            selected.remove(adapter.getItem(i));
        }
        // Redrawing all rows is what updates the check images, since selection state lives only in
        // selected.
        adapter.notifyDataSetChanged();
    }

    class LocalAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return tab.size();
        }

        @Override
        public Object getItem(int i) {
            return tab.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0; the click handler relies on the position instead.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycled rows are reused as they are, so both the label and the check state are
            // rewritten on every call.
            if( view == null ){
                view = inflater.inflate(R.layout.category_filter_row,null);
            }
            if (tab.get(i) instanceof ContinentRealmModel) {
                ((TextView) view.findViewById(com.facebook.R.id.text)).setText(((ContinentRealmModel) tab.get(i)).getName());
            } else if (tab.get(i) instanceof CountryRealmModel) {
                ((TextView) view.findViewById(com.facebook.R.id.text)).setText(((CountryRealmModel) tab.get(i)).getName());
            }else if (tab.get(i) instanceof WorldCountryEntity) {
                ((TextView) view.findViewById(com.facebook.R.id.text)).setText(((WorldCountryEntity) tab.get(i)).getName());
            } else if (tab.get(i) instanceof CategoryRealmModel) {
                ((TextView) view.findViewById(com.facebook.R.id.text)).setText(((CategoryRealmModel) tab.get(i)).getName());
            }
            // Selection state is recomputed from selected on each bind, so a recycled row never
            // carries over the previous row's check image.
            setSelected(view,selected!=null? selected.contains(tab.get(i)) : false);
            return view;
        }
    }

    /**
     * Shows and tints the check image for chosen rows and hides it otherwise; GONE lets the row
     * collapse the image's space.
     */
    private void setSelected(View item, boolean s ){
        if( s ){
            item.findViewById(com.facebook.R.id.image).
                    setVisibility(View.VISIBLE);
            // The companion record is read from Realm each time a selected row is bound, falling
            // back to a fixed color when no usable main color is stored.
            CompanionDetailRealm companion = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
            if( companion!=null && companion.getBranding()!=null && companion.getBranding().getMain_color()!=null && companion.getBranding().getMain_color().length()>0 ) {
                ((ImageView) item.findViewById(com.facebook.R.id.image)).
                        setColorFilter(Color.parseColor("#" + companion.getBranding().getMain_color()));
            }
            else{
                ((ImageView) item.findViewById(com.facebook.R.id.image)).
                        setColorFilter(ContextCompat.getColor(getContext(),R.color.fourth_color));
            }
        }
        else{
            item.findViewById(com.facebook.R.id.image).
                    setVisibility(View.GONE);
        }
    }

}
