/*
 * Shows trail tags as chips in a FlowLayout and lets the user toggle each one with a tap. On
 * apply, the full tag list, with its selection flags, goes back through TrailsTagsInterface. The
 * factory puts the tags in the arguments and keeps the callback in a field. onCreateView works out
 * the branding colors and drawables first, then builds one chip per tag. Each chip click flips the
 * matching tags' selected flags in source and rebuilds every chip, so each chip's style follows
 * its flag.
 */
package com.melrorel.dialog.trail_filter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;

import com.melrorel.adapters.FilterOptionAdapter;
import com.melrorel.config.Config;
import com.melrorel.dialog.filter_option.FilterOption;
import com.melrorel.dialog.filter_option.FilterOptionClickListener;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.TagEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;
import com.melrorel.utils.RealmManager;
import com.wefika.flowlayout.FlowLayout;

import java.util.ArrayList;

public class TrailsFilterDialog extends  DialogFragment implements View.OnClickListener, FilterOptionAdapter.FilterOptionCellListener {
    private static final String SOURCE_DATA_KEY = "source_data";

    private FilterOptionClickListener listener;
    private FilterOptionAdapter adapter;
    private ArrayList<FilterOption> data;
    /**
     * The tags read from the arguments; setTag changes them in place, and apply returns this same
     * list.
     */
    private ArrayList<TagEntity> source;
    private FlowLayout flow;
    /**
     * The outlined drawable, used as the background of selected chips.
     */
    private Drawable frame;
    /**
     * The filled drawable, used as the background of unselected chips.
     */
    private Drawable full;
    /**
     * Text color of selected chips, taken from the branding main color or from first_color.
     */
    private int frameColor;
    private int fullColor;
    /**
     * Branding record, looked up once and then reused by later calls to getDrawableForBG.
     */
    private BrandingCompanion br;

    private ArrayList<FilterOption> selectedItems = new ArrayList<>();
    private ArrayList<TagEntity> tagtofilter;
    private TrailsTagsInterface trailsTagsInterface;


    public static TrailsFilterDialog newInstance( ArrayList<TagEntity> source,TrailsTagsInterface trailsTagsInterface) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(SOURCE_DATA_KEY, source);
        TrailsFilterDialog fragment = new TrailsFilterDialog();
        fragment.trailsTagsInterface = trailsTagsInterface;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tours_tag_filters, container, false);
        // This has to run before any chip is built, because tagView reads frame, full and
        // frameColor.
        getDrawableForBG();
        TextView apply = view.findViewById(R.id.filter);
        apply.setOnClickListener(this);
        TextView cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        cancel.setTextColor(frameColor);

        flow = view.findViewById(R.id.flow);
        if(getArguments()!=null) {
            if(getArguments().containsKey(SOURCE_DATA_KEY)) {
                source = getArguments().getParcelableArrayList(SOURCE_DATA_KEY);
                prepareData();
            }
        }

        if (apply != null) {
            ColorGraphicHelper.tintViewBgInMainColor(apply);
            apply.setOnClickListener(this);
        }

        if (cancel != null) {
            ColorGraphicHelper.tintViewBgInMainColor(cancel);
            cancel.setTextColor(ColorGraphicHelper.getMainColor(getActivity()));
            cancel.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // Chips carry their TagEntity as the view tag, while the buttons do not. So a chip click
        // toggles its tag, and only the buttons match the id checks below.
        if(v.getTag() instanceof TagEntity){
            setTag((TagEntity) v.getTag());
        }

        int id = v.getId();
        if (id == R.id.filter) {
            if (trailsTagsInterface != null) {
                // Passes every tag, selected or not; the receiver tells them apart by their
                // selected flags.
                trailsTagsInterface.tagsForTrails(source);
            }
            dismiss();
        } else if (id == R.id.cancel) {
            if (listener != null) {
                listener.onCancelClick();
            }
            dismiss();
        }
    }

    private void setTag(TagEntity tag) {
        // Flips every tag whose id equals the clicked tag's id, then redraws all chips. For
        // example, a tag with id 5 and selected false becomes true, and its chip is redrawn
        // outlined with colored text.
        for(int i = 0; i<source.size();i++){
            if(source.get(i).getId() == tag.getId()){
                source.get(i).setSelected(!source.get(i).isSelected());
            }
        }
        prepareData();
    }

    private void removeTag() {
    }


    @Override
    public void onCellClick(FilterOption item) {
        if (null == selectedItems) {
            selectedItems = new ArrayList<>();
        }
        if (!selectedItems.contains(item)) {
            selectedItems.add(item);
            item.setChecked(true);
        } else {
            item.setChecked(false);
            selectedItems.remove(item);
        }
    }

    private void prepareData() {
        // Clearing the layout first stops chips from being added twice, since this method runs
        // again after every toggle.
        flow.removeAllViews();
        if (source != null) {
            for(int i = 0; i<source.size();i++){
                flow.addView(tagView(source.get(i)));
            }
        }
    }


    /**
     * Converts dp to pixels and rounds to the nearest pixel with the +0.5. At density 2.0, 10 dp
     * gives 20.5, which becomes 20. At density 1.5, 3 dp gives 5.0, which becomes 5. Without
     * display metrics the density is taken as 1.
     */
    protected int convertDpToPx(float dp) {
        float scale = 1;
        if(getResources()!=null&&getResources().getDisplayMetrics()!=null)
            scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Builds one chip: a selected tag gets the outlined frame and frameColor text, and an
     * unselected tag gets the filled background and white text. All chips share the same two
     * Drawable objects.
     */
    private AppCompatTextView tagView(TagEntity tagref){
        AppCompatTextView txt = new AppCompatTextView(getContext());
        txt.setBackground(tagref.isSelected()?frame:full);
        txt.setText(tagref.getName());
        txt.setTextColor(tagref.isSelected()?frameColor:ContextCompat.getColor(getContext(), R.color.white));
        Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.opensans_bold);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        txt.setTypeface(typeface);
        txt.setPadding(convertDpToPx(10),convertDpToPx(3),convertDpToPx(10),convertDpToPx(2));
        FlowLayout.LayoutParams p = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,FlowLayout.LayoutParams.WRAP_CONTENT);
        p.rightMargin = convertDpToPx(6);
        p.leftMargin = convertDpToPx(6);
        p.topMargin = convertDpToPx(7);
        p.bottomMargin = convertDpToPx(7);
        txt.setLayoutParams(p);
        // The view tag is how onClick finds which TagEntity was tapped.
        txt.setTag(tagref);
        txt.setOnClickListener(this);
        return txt;
    }

    /**
     * Loads both chip drawables and tints them. A non-empty branding main_color is used with "#"
     * in front, so "FF0000" becomes "#FF0000"; otherwise the first_color resource is used.
     * Color.parseColor throws IllegalArgumentException if the string is not a valid color.
     */
    private void getDrawableForBG(){
        full = getContext().getResources().getDrawable(R.drawable.blue_button);
        frame = getContext().getResources().getDrawable(R.drawable.social_default_round_stroke_button);
        if(br==null){
            // Reads the companion branding from Realm under Config.wsCompanion, and only while br
            // is still null.
            br = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        }
        if(br!=null&&
                br.getMain_color()!=null&&
                br.getMain_color().length()>0){
            DrawableCompat.setTintList(full,ColorStateList.valueOf(Color.parseColor("#"+br.getMain_color())));
            DrawableCompat.setTintList(frame,ColorStateList.valueOf(Color.parseColor("#"+br.getMain_color())));
            frameColor = Color.parseColor("#"+br.getMain_color());

        }
        else{
            DrawableCompat.setTintList(full,ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.first_color)));
            DrawableCompat.setTintList(frame,ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.first_color)));
            frameColor = ContextCompat.getColor(getContext(), R.color.first_color);
        }
    }
}
