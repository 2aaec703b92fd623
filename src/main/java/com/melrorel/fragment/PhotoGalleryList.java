/*
 * Grid gallery of one dream's photos and videos, three tiles per row, with full-width banners for
 * its 360-degree items above the grid. onCreate loads the DreamEntity by id and builds
 * photosEntities from either its photo list (trail mode) or its photo-and-video array.
 * createContentView sorts that list with VideoBeforePhotoComparator and builds the rows. Tiles are
 * tagged with their list index and banners with the model itself, and onClick picks the next
 * screen from the tag's type.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.melrorel.component.ResourceImageView;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.PhotoOrVideoRealmModel;
import com.melrorel.fragment.panorama.PanoramaDetailFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.RESOURCE_RESIZE;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.VideoBeforePhotoComparator;

import java.util.ArrayList;
import java.util.Collections;

public class PhotoGalleryList extends BaseFragment {
    private int dreamId;
    private String dreamname;
    private ArrayList<PhotoOrVideoRealmModel> photosEntities;
    private DreamEntity d;

    /**
     * Without the fromTrail flag, onCreate takes the dream's photo-and-video array. The
     * current_item argument is always 0 and is not read in this class.
     */
    public static PhotoGalleryList newInstance(int dreamId,
                                               String dreamname) {
        Bundle args = new Bundle();
        args.putInt("current_item", 0);
        args.putInt("dreamId", dreamId);
        // Stored with putSerializable but read back with getString, which works because the value
        // is a String.
        args.putSerializable("dreamname", dreamname);
        PhotoGalleryList fragment = new PhotoGalleryList();
        fragment.setArguments(args);
        return fragment;
    }

    public static PhotoGalleryList newInstance(int dreamId, String dreamname, boolean isFromTrail) {
        Bundle args = new Bundle();
        args.putInt("current_item", 0);
        args.putBoolean("fromTrail", isFromTrail);
        args.putInt("dreamId", dreamId);
        args.putSerializable("dreamname", dreamname);
        PhotoGalleryList fragment = new PhotoGalleryList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle(Resources r) {
        return getString(R.string.hunt_photos);
    }

    @Override
    public boolean showMenuButton() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dreamname = getArguments().getString("dreamname");
            dreamId = getArguments().getInt("dreamId");
            // The dream must exist for this id, since onCreate, createContentView and onClick all
            // dereference d.
            d = RealmManager.getSingleObject(dreamId, DreamEntity.class);
            photosEntities = new ArrayList<>();
            // In trail mode each photo is wrapped in a PhotoOrVideoRealmModel. Otherwise the array
            // is used only when it is non-empty; else the list stays empty and the grid has no
            // rows.
            if (getArguments().containsKey("fromTrail") && getArguments().getBoolean("fromTrail")) {
                for (int i = 0; i < d.getPhotoss().size(); i++) {
                    photosEntities.add(new PhotoOrVideoRealmModel(d.getPhotoss().get(i)));
                }
            } else if (d.getPhotoAndVideoArray(getContext()) != null && d.getPhotoAndVideoArray(getContext()).size() > 0) {
                photosEntities = d.getPhotoAndVideoArray(getContext());
            }
            getTitle(null);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_gallery_list, container, false);
        LinearLayout contentLayout = view.findViewById(R.id.scroll_content);
        // Taken before the sort, which reorders the list without changing its size.
        int innerSize = photosEntities.size();
        // Margin is 1.5 dp in pixels, truncated. At density 2 that gives 3 px; on a 1080 px screen
        // itemSize is 1080/3 − 6 = 354, so three tiles plus margins on both sides fill the width
        // exactly (3 × 360).
        int margin = (int) (1.5 * (getResources().getDisplayMetrics().density));
        int itemSize = getResources().getDisplayMetrics().widthPixels / 3 - margin * 2;
        // 360-degree items get a model tag so onClick can tell them from grid tiles, whose tag is
        // an Integer.
        if (d.get360Photos() != null && d.get360Photos().size() > 0) {
            for (int i = 0; i < d.get360Photos().size(); i++) {
                FrameLayout lay360 = preper360PhotoLine(d.get360Photos().get(i));
                lay360.setTag(d.get360Photos().get(i));
                lay360.setOnClickListener(this);
                contentLayout.addView(lay360);
            }
        }
        Collections.sort(photosEntities, new VideoBeforePhotoComparator());
        // i moves by 3 per row, and missing cells are filled with blank views so the columns stay
        // aligned. Seven items give rows 0–2 and 3–5, then item 6 with two blanks.
        for (int i = 0; i < innerSize; ) {
            LinearLayout Linerline = new LinearLayout(getLifecycleActivity());
            for (int j = 0; j < 3; j++) {
                if ((i + j) < innerSize) {
                    int index = i + j;
                    ResourceImageView vhheader = new ResourceImageView(
                            getLifecycleActivity());
                    vhheader.setScaleType(RESOURCE_RESIZE.CENTER_CROP);
                    vhheader.setImageUrl(photosEntities.get(
                            index).getThumbUrl());
                    // The tag is the position in the sorted photosEntities and is passed to the
                    // gallery on click.
                    vhheader.setTag(index);
                    vhheader.setOnClickListener(this);
                    // Video tiles wrap the image in a FrameLayout with a centered 45 dp white play
                    // icon. The click listener stays on the image view.
                    if (photosEntities.get(
                            index).getType().equalsIgnoreCase("video")) {
                        FrameLayout videoMainFrameLayout = new FrameLayout(getLifecycleActivity());
                        FrameLayout.LayoutParams videoImageParams = new FrameLayout.LayoutParams(itemSize, itemSize);
                        ImageView videoIcon = new ImageView(getContext());
                        videoIcon.setImageResource(R.drawable.ic_play);
                        videoIcon.setColorFilter(getLifecycleActivity().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        videoMainFrameLayout.addView(vhheader, videoImageParams);
                        FrameLayout.LayoutParams videoIconParams = new FrameLayout.LayoutParams(convertDpToPx(45), convertDpToPx(45));
                        videoIconParams.gravity = Gravity.CENTER;
                        videoMainFrameLayout.addView(videoIcon, videoIconParams);
                        LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(
                                itemSize,
                                itemSize);
                        linearParam.setMargins(margin, margin, margin, margin);
                        Linerline.addView(videoMainFrameLayout, linearParam);
                    } else {
                        LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(
                                itemSize,
                                itemSize);
                        linearParam.setMargins(margin, margin, margin, margin);
                        Linerline.addView(vhheader, linearParam);
                    }
                } else {
                    View empty_view = new View(
                            getLifecycleActivity());
                    LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(
                            itemSize,
                            itemSize);
                    linearParam.setMargins(margin, margin, margin, margin);
                    Linerline.addView(empty_view, linearParam);
                }
            }
            i = i + 3;
            contentLayout.addView(Linerline, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // Integer tag opens the paged gallery at that index. A model tag opens a photo in
        // PanoramaDetailFragment. Otherwise it plays getVideo, or getVideoUrl if that is empty;
        // when both are empty nothing opens.
        if (v.getTag() instanceof Integer) {

            FragmentHelper.addPage(this, TourPhotoGallery.newInstance((Integer) v.getTag(), d.getId(), d.getName()));
        } else if (v.getTag() instanceof PhotoOrVideoRealmModel) {
            PhotoOrVideoRealmModel selectedItem = (PhotoOrVideoRealmModel) v.getTag();
            if (selectedItem.getType().equalsIgnoreCase("photo")) {
                addPage(PanoramaDetailFragment.newInstance((PhotoOrVideoRealmModel) v.getTag(), d.getId()));
            } else if (selectedItem.getVideo() != null && selectedItem.getVideo().length() > 0) {
                addPage(PanoramaVideoPlayerFragment.newInstance(selectedItem.getVideo(), d.getId()));
            } else if (selectedItem.getVideoUrl() != null && selectedItem.getVideoUrl().length() > 0) {
                addPage(PanoramaVideoPlayerFragment.newInstance(selectedItem.getVideoUrl(), d.getId()));
            }

        }
    }

    /**
     * Builds a 150 dp banner: the feature image stretched, a translucent black overlay, and a
     * centered 85 dp icon. Any type other than "photo" gets the 360 video icon. The caller sets
     * the tag and click listener on the returned layout.
     */
    private FrameLayout preper360PhotoLine(PhotoOrVideoRealmModel model) {
        FrameLayout itemLayout = new FrameLayout(getContext());
        ResourceImageView vhheader = new ResourceImageView(
                getLifecycleActivity());
        vhheader.setScaleType(RESOURCE_RESIZE.FIT_XY);
        vhheader.setImageUrl(model.getFeatureUrl());
        vhheader.setTag(model);
        itemLayout.addView(vhheader, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, convertDpToPx(150)));
        View backgroundView = new View(getContext());
        backgroundView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_alpha));
        itemLayout.addView(backgroundView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, convertDpToPx(150)));
        ImageView iconTypeImage = new ImageView(getContext());
        if (model.getType().equalsIgnoreCase("photo")) {
            iconTypeImage.setImageResource(R.drawable.ic_photo360);
        } else
            iconTypeImage.setImageResource(R.drawable.ic_video360);
        FrameLayout.LayoutParams iconTypeImageParam = new FrameLayout.LayoutParams(convertDpToPx(85), convertDpToPx(85));
        iconTypeImageParam.gravity = Gravity.CENTER;
        itemLayout.addView(iconTypeImage, iconTypeImageParam);
        return itemLayout;
    }
}
