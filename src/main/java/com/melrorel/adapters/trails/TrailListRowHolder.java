/*
 * Full trail card. The constructor builds a horizontal, page-snapping image pager with progress
 * dots. bind fills in the name, a dot-separated attribute line, up to three tag chips and the
 * pager images. The chips are built in code and tinted with the branding main color, which is
 * fetched from Realm and cached in br, or with first_color when none is set. When a pager scroll
 * comes to rest, the progress dots move to the snapped page.
 */
package com.melrorel.adapters.trails;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.component.PagerProgressDots;
import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.TagEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

public class TrailListRowHolder extends RecyclerView.ViewHolder {
    private AppCompatTextView name,descLine;
    /**
     * Snaps the horizontal image list one item at a time and finds the centred item whose index
     * drives the dots.
     */
    private PagerSnapHelper snapHelperImage;
    private LinearLayout linearLayout;
    private RecyclerView topImageRecycler;
    private ImageScrollTrailsListCell topImageAdapter;
    protected LinearLayoutManager mLayoutManager;
    /**
     * Shows the page count and the current page of the image pager. It is reset on bind and
     * updated after each settled scroll.
     */
    protected PagerProgressDots progressDotsFriends;
    private Context context;
    /**
     * Cached after the first Realm lookup that returns an object; while it stays null, the lookup
     * is repeated for each chip.
     */
    private BrandingCompanion br;
    /**
     * Rebuilt by getDrawableForBG for each tag chip and read straight after.
     */
    private Drawable full;

    /**
     * The same listener handles taps on the whole card and is also handed to the image adapter.
     */
    public TrailListRowHolder(View view, Context context, View.OnClickListener layoutClick) {
        super(view);
        view.setOnClickListener(layoutClick);
        this.context=context;
        topImageRecycler = view.findViewById(R.id.image_top_recycler);
        // The horizontal layout together with the PagerSnapHelper below makes the image list
        // behave like a pager.
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        topImageRecycler.setLayoutManager(mLayoutManager);
        progressDotsFriends=view.findViewById(R.id.progressDotsFriends);
        topImageAdapter = new ImageScrollTrailsListCell(layoutClick);
        topImageRecycler.setAdapter(topImageAdapter);
        snapHelperImage=new PagerSnapHelper();
        snapHelperImage.attachToRecyclerView(topImageRecycler);
        this.name=view.findViewById(R.id.trail_name);
        this.descLine=view.findViewById(R.id.trail_description);
        this.linearLayout=view.findViewById(R.id.tag_container);
    }

    public void bind(NewTrailRealmModel newTrailRealmModel) {
        if(newTrailRealmModel!=null) {
            // Stores the trail on the card so the click listener can recover it from the view.
            itemView.setTag(newTrailRealmModel);
            this.name.setText(newTrailRealmModel.getName());
            // The pager is refreshed when there is a cover URL or at least one photo object;
            // otherwise it is emptied.
            if((newTrailRealmModel.getPhotoUrl(itemView.getContext())!=null && newTrailRealmModel.getPhotoUrl(itemView.getContext()).length()>0)
            ||
                    (newTrailRealmModel.getPhotosObjects()!=null && newTrailRealmModel.getPhotosObjects().size()>0)){
                setImageView(newTrailRealmModel);
            } else if(progressDotsFriends!=null && topImageAdapter!=null){
                // Resetting matters because holders are reused; the previous trail's photos and
                // dot count would otherwise remain.
                progressDotsFriends.setPosAndCount(0,0);
                topImageAdapter.refresh(new ArrayList<String>(),newTrailRealmModel);
            }
            // Builds a line such as "Self Guided · 4 Stops · 2.3 km". Each part after the first
            // gets the middle-dot separator, so with guide type 3, no stops and distance "2.3 km"
            // the line is just "2.3 km".
            StringBuilder descAttributeLine=new StringBuilder();
            // Only guide types 1 and 2 add text; any other value adds nothing.
            switch (newTrailRealmModel.getGuide_type()){
                case 1:
                    descAttributeLine.append("Self Guided");
                    break;
                case 2:
                    descAttributeLine.append("Guided");
                    break;
            }
            if(newTrailRealmModel.getDream_count()>0){
                String separator=" \u00B7 ";
                descAttributeLine.append((descAttributeLine.length()>0?separator:"")+newTrailRealmModel.getDream_count()+" Stops");
            }
            if(newTrailRealmModel.getDistance()!=null && newTrailRealmModel.getDistance().length()>0){
                String separator=" \u00B7 ";
                descAttributeLine.append((descAttributeLine.length()>0?separator:"")+newTrailRealmModel.getDistance());
            }
            // Tags are cleared on every bind, so a trail without tags shows none.
            linearLayout.removeAllViews();
            if(newTrailRealmModel.getTagsList()!=null && newTrailRealmModel.getTagsList().size()>0){
                // At most three tags are shown. The loop runs to 3 and skips indexes past the list
                // end and null entries, so with five tags only the first three appear.
                for (int i=0;i<3;i++){
                    if(i<newTrailRealmModel.getTagsList().size()){
                        if(newTrailRealmModel.getTagsList().get(i)!=null){
                            linearLayout.addView(tagView(newTrailRealmModel.getTagsList().get(i)));
                        }
                    }
                }
            }
            this.descLine.setText(descAttributeLine.toString());
        }
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px. Density falls
     * back to 1 when the resources or display metrics are missing.
     */
    protected int convertDpToPx(float dp) {
        float density = 1;
        if (context.getResources() != null) {
            if (context.getResources().getDisplayMetrics() != null) {
                density = context.getResources().getDisplayMetrics().density;
            }
        }
        return (int) (dp * density + 0.5f);
    }

    /**
     * Creates a white, bold, 14sp chip on the tinted background, with 6 dp side margins and 7 dp
     * top and bottom margins. It is called once for each tag shown.
     */
    private AppCompatTextView tagView(TagEntity tagEntity) {
        AppCompatTextView stepView = new AppCompatTextView(context);
        // Refreshes the full field, which the chip reads on the next line.
        getDrawableForBG();
        if (full != null) {
            stepView.setBackground(full);
        }
        stepView.setTextColor(ContextCompat.getColor(context, R.color.white));
        Typeface typeface = ResourcesCompat.getFont(context, R.font.opensans_bold);
        stepView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        stepView.setTypeface(typeface);
        stepView.setPadding(convertDpToPx(10), convertDpToPx(3), convertDpToPx(10), convertDpToPx(2));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.rightMargin=convertDpToPx(6);
        params.leftMargin=convertDpToPx(6);
        params.topMargin=convertDpToPx(7);
        params.bottomMargin=convertDpToPx(7);
        stepView.setLayoutParams(params);
        stepView.setText(tagEntity.getName());
        return stepView;
    }

    /**
     * Loads blue_button on each call and tints it. A main color such as "1E88E5" is prefixed with
     * '#' before Color.parseColor. A missing or empty color falls back to first_color.
     */
    private void getDrawableForBG() {
        full = context.getResources().getDrawable(R.drawable.blue_button);
        if (br == null) {
            br = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        }
        if (br != null && br.getMain_color() != null && br.getMain_color().length() > 0) {
            DrawableCompat.setTintList(full, ColorStateList.valueOf(Color.parseColor("#"+br.getMain_color())));
        } else {
            DrawableCompat.setTintList(full, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.first_color)));
        }
    }

    /**
     * Collects the cover URL first, then each photo object's feature URL, so the cover is page 0
     * followed by the photos. The dots restart at page 0 with the new count.
     */
    private void setImageView(NewTrailRealmModel newTrailRealmModel) {
        ArrayList<String> arrayListItem=new ArrayList<>();
        if(newTrailRealmModel!=null && newTrailRealmModel.getPhotoUrl(itemView.getContext())!=null
                && newTrailRealmModel.getPhotoUrl(itemView.getContext()).length()>0 || newTrailRealmModel.getPhotosObjects()!=null){
            ArrayList<String> getPhotoAndVideoArray=new ArrayList<>();
            if((newTrailRealmModel.getPhotoUrl(itemView.getContext())!=null && newTrailRealmModel.getPhotoUrl(itemView.getContext()).length()>0)){
                getPhotoAndVideoArray.add(newTrailRealmModel.getPhotoUrl(itemView.getContext()));
            }
            if(newTrailRealmModel.getPhotosObjects()!=null && newTrailRealmModel.getPhotosObjects().size()>0){
                for (int i=0;i<newTrailRealmModel.getPhotosObjects().size();i++){
                    getPhotoAndVideoArray.add(newTrailRealmModel.getPhotosObjects().get(i).getFeature().getUrl());
                }
            }
            if (getPhotoAndVideoArray.size()>0){
                arrayListItem=getPhotoAndVideoArray;
                if(progressDotsFriends!=null && topImageAdapter!=null){
                    progressDotsFriends.setPosAndCount(0,arrayListItem.size());
                    topImageAdapter.refresh(arrayListItem,newTrailRealmModel);
                    topImageRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                        }

                        @Override
                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            // Dots change only once scrolling settles, using the item the snap
                            // helper centres. Swiping from page 0 to page 1 sets position 1 when
                            // the fling stops.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                View centerView = snapHelperImage.findSnapView(mLayoutManager);
                                int pos = mLayoutManager.getPosition(centerView);
                                progressDotsFriends.setPosition(pos);
                            }
                        }
                    });
                }
            }
        }
        else{
            LLog.INSTANCE.e("getPhotoAndVideoArray","isnull");
        }
    }
}
