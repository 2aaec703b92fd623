/*
 * Shows a searchable list of videos fetched by a WSVideoList request, with a slide-in panel of
 * trail categories for narrowing the list. createContentView builds the views, parks the panel off
 * screen and starts the request. wsVideoListResponse then, on the UI thread, keeps every video in
 * allVideos, gathers the distinct trail ids on the videos, builds one trail per id sorted by name
 * for CategoryAdapter, and gives all videos to VideoAdapter. Tapping a trail toggles its check
 * mark and rebuilds the video list through filterList. Typing in the search view narrows the
 * adapter's current base list by caption, and tapping a playable video opens VideoActivity.
 */
package com.melrorel.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.melrorel.activity.MainActivity;
import com.melrorel.activity.VideoActivity;
import com.melrorel.component.ResourceExtImageView;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.realm.VideoRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.RESOURCE_RESIZE;
import com.melrorel.ws.WSVideoList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

/**
 * One listener serves both lists and the request callback; onItemClick tells a category row from a
 * video row by the type of the row's tag.
 */
public class VideoListFragment extends BaseFragment implements WSVideoList.wsVideoList, AdapterView.OnItemClickListener {

    private View view;

    private SearchView searchView;

    private ListView catList;
    private ListView videoList;
    private CategoryAdapter adapterCat;
    private VideoAdapter videoAdapter;

    private View alpha;
    private LinearLayout catView;

    private ImageView filterIcon;

    /**
     * Distinct trail ids gathered from the videos in wsVideoListResponse, sorted ascending there
     * before the trail list for the panel is built.
     */
    private ArrayList<Integer> catId = new ArrayList<>();
    private ArrayList<Integer> selectedCatId = new ArrayList<>();
    /**
     * Last trail row tapped; its check flag decides whether filterList narrows the videos or
     * returns them all.
     */
    private NewTrailRealmModel selectedTrail;


    /**
     * Full list from the response, null until it arrives; onClick will not open the panel while
     * this is null or empty.
     */
    private ArrayList<VideoRealmModel> allVideos;

    @Override
    public String getTitle(Resources resources) {
        return getString(R.string.menu_video_list);
    }

    @Override
    public boolean onBack() {
        // An open panel takes the back press: it is closed and true tells the caller the press was
        // used.
        if (catView != null && catView.getVisibility() == View.VISIBLE) {
            hideCatList();
            return true;
        }
        return false;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.video_list, null);

        catList = view.findViewById(R.id.cat_list);

        searchView = view.findViewById(R.id.search);
        if (getNavbarBeam() != null) {
            view.findViewById(R.id.search_card_view).setBackground(getNavbarBeam());
        } else {
            view.findViewById(R.id.search_card_view).setBackgroundColor(getFirstColor());
        }
        searchView.setOnClickListener(v -> searchView.setIconified(false));

        // Panel list width is screen width minus a quarter of screen height, e.g. 1080 - 1920 / 4
        // = 600 px, so part of the dim overlay stays visible beside it.
        int width = MainActivity.screen_width - (MainActivity.screen_height / 4);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        catList.setLayoutParams(params);
        adapterCat = new CategoryAdapter(inflater);
        catList.setAdapter(adapterCat);
        catList.setOnItemClickListener(this);

        alpha = view.findViewById(R.id.cat_alpha);
        alpha.setVisibility(View.GONE);
        // Tapping the dim overlay reaches onClick, which closes the panel.
        alpha.setOnClickListener(this);
        catView = view.findViewById(R.id.cat_list_view);
        // Move the category panel off screen to the right before hiding it
        TranslateAnimation translate = new TranslateAnimation(0, MainActivity.screen_width, 0, 0);
        translate.setFillAfter(true);
        // A 1 ms move with fill-after leaves the panel sitting at screen_width, the same point
        // where showCatList's slide begins.
        translate.setDuration(1);
        catView.startAnimation(translate);
        catView.setVisibility(View.GONE);
        view.findViewById(R.id.close_cat_view).setOnClickListener(this);

        videoList = view.findViewById(R.id.video_list);
        videoAdapter = new VideoAdapter(inflater);
        videoList.setAdapter(videoAdapter);
        // Video rows share this listener with the category rows.
        videoList.setOnItemClickListener(this);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return onQueryTextChange(query); // the list narrows as the user types, and on submit
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                videoAdapter.getFilter().filter(newText);
                // Returning false leaves the SearchView to do its own default handling after the
                // adapter filter is started.
                return false;
            }
        });

        (new WSVideoList(getLifecycleActivity(), this)).async(FragmentHelper.getNewProgress(this));

        // The video list fills in later, when wsVideoListResponse is called.
        return view;
    }

    @Override
    public int[] getExtraImgButtonIds() {
        return new int[]{
            R.id.filter_icon
        };
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The filter icon is one of the navbar buttons listed by getExtraImgButtonIds; its margins
        // are zeroed only when it sits in a FrameLayout.
        filterIcon = (ImageView) findExtraNavbarButton(R.id.filter_icon);
        if (filterIcon.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) filterIcon.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
    }

    /**
     * The filter icon toggles the panel once videos have loaded; the overlay and the close button
     * only ever hide it.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.filter_icon) {
            if (allVideos != null && allVideos.size() > 0) {
                if (catView.getVisibility() == View.GONE) {
                    showCatList();
                } else {
                    hideCatList();
                }
            }
        } else if (id == R.id.cat_alpha || id == R.id.close_cat_view) {
            hideCatList();
        }
    }

    /**
     * Slides the panel in from the right edge over 150 ms and fades the overlay to 0.8 opacity at
     * the same time.
     */
    private void showCatList() {
        if (catView != null && catList != null) {
            TranslateAnimation translate = new TranslateAnimation(MainActivity.screen_width, 0, 0, 0);
            translate.setFillAfter(true);
            translate.setDuration(150);
            translate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Clearing the animation at the end drops the fill-after transform, so the
                    // panel rests at its laid-out position.
                    catView.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            catView.startAnimation(translate);
            // Visibility changes right after the animation starts, not when it ends.
            catView.setVisibility(View.VISIBLE);
        }

        if (alpha != null) {
            AlphaAnimation fade = new AlphaAnimation(0, 0.8f);
            fade.setDuration(150);
            fade.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    alpha.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            alpha.startAnimation(fade);
            alpha.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirror of showCatList: the panel slides out to screen_width and the overlay fades from 0.8
     * to 0, both over 150 ms.
     */
    private void hideCatList() {
        if (catView != null && catList != null) {
            TranslateAnimation translate = new TranslateAnimation(0, MainActivity.screen_width, 0, 0);
            translate.setFillAfter(true);
            translate.setDuration(150);
            translate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    catView.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            catView.startAnimation(translate);
            // The panel is set GONE at once while the slide-out animation plays.
            catView.setVisibility(View.GONE);
        }

        if (alpha != null) {
            AlphaAnimation fade = new AlphaAnimation(0.8f, 0);
            fade.setDuration(150);
            fade.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    alpha.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            alpha.startAnimation(fade);
            alpha.setVisibility(View.GONE);
        }
    }

    /**
     * When the selected trail is checked, keeps the videos that carry a trail with the given id;
     * otherwise returns allVideos itself, not a copy. A video is added once for each matching
     * trail entry. Example: A has trails 3 and 5, B has trail 5; id 5 gives [A, B], id 3 gives
     * [A].
     */
    private ArrayList<VideoRealmModel> filterList(Integer catId) {
        ArrayList<VideoRealmModel> arrListFilter = new ArrayList<>();
        if (selectedCatId == null) {
            selectedCatId = new ArrayList<>();
        }

        if (selectedTrail != null && selectedTrail.isCheck()) {
            for (VideoRealmModel videoRealmModel : allVideos) {
                if (videoRealmModel.getArrTrail() != null && videoRealmModel.getArrTrail().size() > 0) {
                    for (NewTrailRealmModel newTrailRealmModel : videoRealmModel.getArrTrail()) {
                        if (newTrailRealmModel.getId() == catId) {
                            arrListFilter.add(videoRealmModel);
                        }
                    }
                }
            }
        } else {
            arrListFilter = allVideos;
        }

        // Hides the list when nothing matches, so an empty filter shows no rows.
        if (arrListFilter == null || arrListFilter.size() == 0) {
            videoList.setVisibility(View.GONE);
        } else {
            videoList.setVisibility(View.VISIBLE);
        }
        return arrListFilter;
    }

    @Override
    public void wsVideoListResponse(ArrayList<VideoRealmModel> videoEntities) {
        // The request can answer off the main thread, so the view work is posted to the UI thread;
        // nothing happens if the fragment has no activity.
        if (getLifecycleActivity() != null) getLifecycleActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                allVideos = videoEntities;
                if (videoEntities != null && videoEntities.size() > 0) {
                    if (catId == null) {
                        catId = new ArrayList<>();
                    }

                    // Walks every trail of every video and adds an id only if a linear scan of
                    // catId does not already hold it.
                    for (int i = 0; i < videoEntities.size(); i++) {
                        for (int j = 0; j < videoEntities.get(i).getArrTrail().size(); j++) {
                            boolean isKnownCat = false;
                            for (int k = 0; k < catId.size(); k++) {
                                if (catId.get(k) == videoEntities.get(i).getArrTrail().get(j).getId()) {
                                    isKnownCat = true;
                                }
                            }
                            if (!isKnownCat) {
                                catId.add(videoEntities.get(i).getArrTrail().get(j).getId());
                            }
                        }
                    }
                    // The set pass drops any repeat left, then ids are sorted ascending, e.g. [5,
                    // 3] becomes [3, 5].
                    if (catId != null && catId.size() > 0) {
                        Set<Integer> s = new HashSet<>();
                        s.addAll(catId);
                        catId.clear();
                        catId.addAll(s);

                        Collections.sort(catId, new Comparator<Integer>() {
                            @Override
                            public int compare(Integer integer, Integer t1) {
                                return integer.compareTo(t1);
                            }
                        });
                        // One trail entry per category id, taken from the videos
                        ArrayList<NewTrailRealmModel> arrTrails = new ArrayList<>();
                        // For each id, the first trail object found among the videos is kept as
                        // that category's row.
                        for (int i = 0; i < catId.size(); i++) {
                            for (int j = 0; j < videoEntities.size(); j++) {
                                for (int k = 0; k < videoEntities.get(j).getArrTrail().size(); k++) {
                                    if (catId.get(i) == videoEntities.get(j).getArrTrail().get(k).getId()) {
                                        boolean isNew = true;
                                        for (NewTrailRealmModel newTrailRealmModel : arrTrails) {
                                            if (newTrailRealmModel.getId() == videoEntities.get(j).getArrTrail().get(k).getId()) {
                                                isNew = false;
                                            }
                                        }
                                        if (isNew) {
                                            arrTrails.add(videoEntities.get(j).getArrTrail().get(k));
                                        }
                                    }
                                }
                            }
                        }
                        // Rows are then ordered by name, ignoring case, so the panel does not
                        // follow id order.
                        Collections.sort(arrTrails, new Comparator<NewTrailRealmModel>() {
                            @Override
                            public int compare(NewTrailRealmModel trail, NewTrailRealmModel t1) {
                                return trail.getName().compareToIgnoreCase(t1.getName());
                            }
                        });
                        // The category adapter is refreshed only when at least one trail was
                        // found.
                        if (arrTrails.size() > 0) {
                            adapterCat.refresh(arrTrails);
                        }
                    }
                    // The unfiltered list also becomes the base that the search filter works from.
                    videoAdapter.refresh(videoEntities);
                    videoList.setVisibility(View.VISIBLE);
                } else {
                    // An empty or null response hides both the video list and the category panel.
                    videoList.setVisibility(View.GONE);
                    catView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Rows carry their model as the tag, set in each adapter's getView.
        if (view != null) {
            if (view.getTag() instanceof NewTrailRealmModel && adapterCat != null && videoAdapter != null) {
                // A first pick, or tapping the selected trail again, toggles it; picking another
                // trail first unchecks the old one, so only the tapped trail can stay checked.
                if (selectedTrail == null || selectedTrail.getId() == ((NewTrailRealmModel) view.getTag()).getId()) {
                    ((NewTrailRealmModel) view.getTag()).setCheck(!((NewTrailRealmModel) view.getTag()).isCheck());
                } else {
                    selectedTrail.setCheck(false);
                    ((NewTrailRealmModel) view.getTag()).setCheck(!((NewTrailRealmModel) view.getTag()).isCheck());
                }
                // Redraws the rows so the check colours match the new flags.
                adapterCat.notifyDataSetChanged();
                selectedTrail = (NewTrailRealmModel) view.getTag();
                // The filtered list replaces the adapter's search base, so a later search only
                // looks inside this category.
                videoAdapter.refresh(filterList(((NewTrailRealmModel) view.getTag()).getId()));
                // The panel closes after every category tap.
                hideCatList();
            }
            if (view.getTag() instanceof VideoRealmModel) {
                VideoRealmModel videoEntity = (VideoRealmModel) view.getTag();
                // Videos without an Android video address do nothing when tapped.
                if (videoEntity.getAndroid_video() == null || videoEntity.getAndroid_video().length() <= 0) {
                    return;
                }
                Intent intent = new Intent(getLifecycleActivity(), VideoActivity.class);
                // Only the video id and a landscape flag go to VideoActivity.
                intent.putExtra("entity_id", videoEntity.getId());
                intent.putExtra("landscape", true);
                startActivity(intent);
            }
        }
    }

    /**
     * Backs the category panel: each row shows a trail name, checked rows inverted to white text
     * on blue, and the row is tagged with its trail for onItemClick.
     */
    private class CategoryAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private ArrayList<NewTrailRealmModel> arr;

        private CategoryAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        private void refresh(ArrayList<NewTrailRealmModel> arr) {
            if (this.arr == null) {
                this.arr = new ArrayList<>();
            }
            // The adapter keeps the caller's list itself, so later changes to it show on the next
            // redraw.
            this.arr = arr;
            // Invalidation makes the list rebuild all rows from the new data.
            notifyDataSetInvalidated();
        }

        @Override
        public int getCount() {
            return (arr != null ? arr.size() : 0);
        }

        @Override
        public NewTrailRealmModel getItem(int i) {
            return arr.get(i);
        }

        @Override
        public long getItemId(int i) {
            return arr.get(i).getId();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = inflater.inflate(R.layout.cat_filter_line, null);
            }
            NewTrailRealmModel trailEntity = getItem(i);
            LinearLayout catName = view.findViewById(R.id.cat_line);
            TextView name = view.findViewById(R.id.cat_name);

            name.setText(trailEntity.getName());
            if (trailEntity.isCheck()) {
                catName.setBackgroundColor(getResources().getColor(R.color.blue));
                name.setTextColor(getResources().getColor(R.color.white));
            } else {
                catName.setBackgroundColor(getResources().getColor(R.color.white));
                name.setTextColor(getResources().getColor(R.color.blue));
            }
            view.setTag(trailEntity);
            return view;
        }
    }

    /**
     * Backs the video list; arr is what is shown and arrB is the base the search filter reads,
     * with refresh setting both to the same list.
     */
    private class VideoAdapter extends BaseAdapter implements Filterable {

        private LayoutInflater inflater;
        private ArrayList<VideoRealmModel> arr, arrB;

        private VideoAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        private void refresh(ArrayList<VideoRealmModel> arr) {
            if (this.arr == null) {
                this.arr = new ArrayList<>();
            }
            if (arrB == null) {
                arrB = new ArrayList<>();
            }
            // Both fields point at the given list, clearing any search result that was being
            // shown.
            this.arrB = arr;
            this.arr = arr;
            notifyDataSetInvalidated();
        }

        @Override
        public int getCount() {
            return (arr != null ? arr.size() : 0);
        }

        @Override
        public VideoRealmModel getItem(int i) {
            return arr.get(i);
        }

        @Override
        public long getItemId(int i) {
            return arr.get(i).getId();
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = inflater.inflate(R.layout.video_cell, viewGroup, false);
            }

            VideoRealmModel videoEntity = getItem(position);
            ResourceExtImageView image = view.findViewById(com.facebook.R.id.image);
            TextView title = view.findViewById(R.id.titleLabel);

            // Center-crop is set before the image source, whichever source is used below.
            image.resizeAfterLoading(RESOURCE_RESIZE.CENTER_CROP);
            // A video with an image address loads it with the placeholder as default; one without
            // gets the placeholder straight away.
            if (videoEntity.getImage() != null) {
                image.setDefaultImage(0, com.melrorel.nationalparks.R.drawable.noimage160);
                image.setImageUrl(videoEntity.getImage());
            } else {
                image.setImageResource(com.melrorel.nationalparks.R.drawable.noimage160);
            }

            title.setText(videoEntity.getCaption());
            // The tag lets onItemClick find the video for this row, including recycled views.
            view.setTag(videoEntity);

            return view;
        }

        @Override
        public Filter getFilter() {
            // Each call builds a new Filter; performFiltering runs off the UI thread and
            // publishResults on it, as Android's Filter does.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    ArrayList<VideoRealmModel> result;
                    // An empty query restores the whole base list.
                    if (charString.isEmpty()) {
                        result = arrB;
                    } else {
                        ArrayList<VideoRealmModel> filteredList = new ArrayList<>();
                        for (VideoRealmModel row : arrB) {
                            // Match is a case-insensitive substring test on the caption, e.g.
                            // query "Falls" matches "Upper falls trail".
                            if (row.getCaption().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }

                        result = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Only the shown list changes; arrB stays, so clearing the query brings every
                    // base video back.
                    arr = (ArrayList<VideoRealmModel>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }
    }
}
