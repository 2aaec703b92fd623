/*
 * Geo-map version of the AR map screen, with a collapsible list of AR experiences under the map.
 * getContent inflates the layout, sizes the list to half the screen, then requests AR experiences
 * and, when no companion is cached, companion details. wsARExperiences builds a flat list of
 * headers and rows, pins it on the map and hands it to the list adapter.
 * responseWSCompanionDetails chains a location-based map-of-AR request. The smaller and larger map
 * buttons slide the list in and out, and taps on rows or tagged views open AR, 360 photo or 360
 * video pages.
 */
package com.melrorel.fragment.armap;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.ArExpAdapter;
import com.melrorel.component.CustomListView;
import com.melrorel.component.RecyclerItemClickListener;
import com.melrorel.config.Companions;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.VuforiaTargetsRealmModel;
import com.melrorel.events.AnimationEvent;
import com.melrorel.fragment.ArFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.PanoramaVideoPlayerFragment;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.panorama.PanoramaDetailFragment;
import com.melrorel.fragment.panorama.PanoramaListFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.ChangeDreamStatusInterface;
import com.melrorel.utils.LLog;
import com.melrorel.ws.WSArExperiences;
import com.melrorel.ws.WSCompanionDetails;
import com.melrorel.ws.WSMapOfAr;

import java.util.ArrayList;

public class MapOfArGeoMapFragment extends MapOfArFragment implements WSMapOfAr.WSMapOfArResponse,
        WSCompanionDetails.WSCompanionDetailsRespones,
        ChangeDreamStatusInterface, CustomListView.OnItemClickListener, RecyclerView.OnItemTouchListener, WSArExperiences.WSArExperiencesInterface {

    private boolean canRefresh = true;
    private View smaller_map;
    private View larger_map;
    private View list_content;
    private RecyclerView list;

    /**
     * Half the screen height in pixels, used as the list height, the collapse margin and the slide
     * distance; a 1920 px tall screen gives 960.
     */
    private int list_h;
    /**
     * Stays null until the first experiences response arrives, which is why showList checks it
     * before refreshing.
     */
    private ArExpAdapter adapter;

    public MapOfArGeoMapFragment() {
        System.err.println("MAP OF AR GEO MAP FRAGMENT");
    }



    @Override
    public String getTitle(Resources resources) {
        // A "title" argument overrides the default area title.
        if(getArguments()!=null&&getArguments().containsKey("title")){
            return getArguments().getString("title");
        }
        return getLifecycleActivity().getResources().getString(R.string.map_of_area);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Requests companion details again only when no companion is cached; the response chains
        // the map-of-AR request.
        if(Companions.getCompanion()==null){
            new WSCompanionDetails(getLifecycleActivity(),0L,this,"mapogar").async(FragmentHelper.getNewProgress(this));
        }
    }






    @Override
    public View getContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.map_of_ar,container,false);

        FragmentHelper.analytic(this,"ar.map.screen");



        CompanionDetailRealm companion = Companions.getCompanion();
        // Integer division, so an odd height rounds down: 1281 px gives 640.
        list_h = inflater.getContext().getResources().getDisplayMetrics().heightPixels/2;
        setCollapseMargin(list_h);

        // The map goes into the map_fragment frame; the list content sits in the same layout and
        // overlaps it as it slides.
        setupMap(((FrameLayout)root.findViewById(R.id.map_fragment)),inflater,container,savedInstanceState,true);

        list_content = root.findViewById(R.id.list_content);
        smaller_map =  list_content.findViewById(R.id.smaller_map);

        smaller_map.setOnClickListener(this);
        larger_map =  list_content.findViewById(R.id.larger_map);
        larger_map.setOnClickListener(this);
        list = (RecyclerView) list_content.findViewById(R.id.list);
        // The layout manager returns true for predictive item animations, so adapter changes can
        // animate rows that move on or off screen.
        list.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()){
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return true;
            }
        });

        // The list is sized in pixels to list_h so that a slide of list_h moves it fully in or out
        // of view.
        list.getLayoutParams().height = list_h;

        // Rows are routed by view tag. A DreamEntity opens its AR page. A target with exactly one
        // 360 item opens a photo detail when the type is "photo" in any case; otherwise it plays
        // the video, falling back to the video URL, and does nothing if both are empty. Targets
        // with zero or several items do nothing.
        list.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), list ,new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                if(view.getTag()!=null){
                    if(view.getTag() instanceof DreamEntity){
                        FragmentHelper.addPage(MapOfArGeoMapFragment.this,ArFragment.newInstance(((DreamEntity)view.getTag()).getAr()));
                    }else if(view.getTag() instanceof VuforiaTargetsRealmModel){
                        VuforiaTargetsRealmModel mod = (VuforiaTargetsRealmModel) view.getTag();
                        if(mod.getMedia360().size()==1){
                            if(mod.getMedia360().get(0).getType().equalsIgnoreCase("photo")){
                                addPage(PanoramaDetailFragment.newInstance(mod.getMedia360().get(0), mod.getDreamId()));
                            }else{
                                if(mod.getMedia360().get(0).getVideo()!=null&& mod.getMedia360().get(0).getVideo().length()>0){
                                    addPage(PanoramaVideoPlayerFragment.newInstance(mod.getMedia360().get(0).getVideo(),mod.getDreamId()));
                                }else if(mod.getMedia360().get(0).getVideoUrl()!=null&&mod.getMedia360().get(0).getVideoUrl().length()>0){
                                    addPage(PanoramaVideoPlayerFragment.newInstance(mod.getMedia360().get(0).getVideoUrl(),mod.getDreamId()));
                                }
                            }
                        }
                    }
                }
            }

            @Override public void onLongItemClick(View view, int position) {
            }
        }));

        smaller_map.setVisibility(View.GONE);
        // The response arrives in wsARExperiences, which moves its work onto the UI thread before
        // touching views.
        new WSArExperiences(getContext(),this).async(FragmentHelper.getNewProgress(this));
        if(companion==null){
             new WSCompanionDetails(getLifecycleActivity(),0L,this,"mapofar").async(FragmentHelper.getNewProgress(this));
        }
        // Starts in the map-expanded state: the list slides out and becomes GONE, and the
        // smaller_map toggle is shown.
        hideList();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Tagged views follow the same routing as list rows; untagged views are handled by their id.
     */
    @Override
    public void onClick(View v) {

        LLog.INSTANCE.e("onitemcliked","click");
        if(v.getTag()!=null){
            if(v.getTag() instanceof DreamEntity){
                FragmentHelper.addPage(this,ArFragment.newInstance(((DreamEntity)v.getTag()).getAr()));
            }else if(v.getTag() instanceof VuforiaTargetsRealmModel){
                VuforiaTargetsRealmModel mod = (VuforiaTargetsRealmModel) v.getTag();
                if(mod.getMedia360().size()==1){
                    if(mod.getMedia360().get(0).getType().equalsIgnoreCase("photo")){
                        addPage(PanoramaDetailFragment.newInstance(mod.getMedia360().get(0), mod.getDreamId()));
                    }else{
                        if(mod.getMedia360().get(0).getVideo()!=null&& mod.getMedia360().get(0).getVideo().length()>0){
                            addPage(PanoramaVideoPlayerFragment.newInstance(mod.getMedia360().get(0).getVideo(),mod.getDreamId()));
                        }else if(mod.getMedia360().get(0).getVideoUrl()!=null&&mod.getMedia360().get(0).getVideoUrl().length()>0){
                            addPage(PanoramaVideoPlayerFragment.newInstance(mod.getMedia360().get(0).getVideoUrl(),mod.getDreamId()));
                        }
                    }
                }
            }
        }else {
            // smaller_map opens the list and larger_map closes it, so the two buttons stay
            // opposite toggles.
            switch (v.getId()){
                case R.id.smaller_map:
                    showList();
                    break;
                case R.id.larger_map:
                    hideList();
                    break;
                default:
                    if(v.getTag() instanceof DreamEntity){
                        DreamEntity dream = (DreamEntity) v.getTag();
                        addPage(NewDreamFragment.newInstance(dream.getId()));
                    }
                    break;
            }
        }


    }

    /**
     * Slides the list up over 300 ms, shrinks the map, and swaps the toggle buttons with a fade.
     * The end callback refreshes the adapter only once it has been set.
     */
    private void showList(){

        // Starts list_h below the resting place and slides up to 0, so with list_h 960 the list
        // rises 960 px.
        TranslateAnimation animation = new TranslateAnimation(0,0,list_h,0);
        animation.setDuration(300);
        // Shrinks the map by the same list_h that the list moves.
        collapse(true,list_h);
        animation.setAnimationListener(new  Animation.AnimationListener(){

            @Override
            public void onAnimationEnd(Animation animation) {
                if(adapter!=null){
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
        list_content.startAnimation(animation);
        // Made visible before the slide plays so its rows are drawn as it rises.
        list.setVisibility(View.VISIBLE);

        AlphaAnimation hide = new AlphaAnimation(1,0);
        hide.setDuration(300);

        AlphaAnimation show = new AlphaAnimation(0,1);
        show.setDuration(300);

        smaller_map.startAnimation(hide);
        smaller_map.setVisibility(View.GONE);
        larger_map.startAnimation(show);
        larger_map.setVisibility(View.VISIBLE);

    }



    /**
     * Reverse of showList: slides the list down by list_h over 300 ms, grows the map back and
     * swaps the toggle buttons with a fade.
     */
    private void hideList(){
        TranslateAnimation animation = new TranslateAnimation(0,0,0,list_h);
        animation.setDuration(300);
        animation.setAnimationListener(new AnimationEvent(){

            @Override
            public void onAnimationEnd(Animation animation) {
                // Set to GONE only when the slide ends, so the list stays drawn while it moves
                // out.
                list.setVisibility(View.GONE);
            }

        });
        list_content.startAnimation(animation);
        // Restores the map by list_h, the same amount showList took away.
        expand(true,list_h);

        AlphaAnimation hide = new AlphaAnimation(1,0);
        hide.setDuration(300);


        AlphaAnimation show = new AlphaAnimation(0,1);
        show.setDuration(300);



        smaller_map.startAnimation(show);
        smaller_map.setVisibility(View.VISIBLE);
        larger_map.startAnimation(hide);
        larger_map.setVisibility(View.GONE);

    }
    @Override
    public void responseWSMapOfArError() {

    }

    @Override
    public void responseWSMapOfAr(final ArrayList<DreamEntity> mapOfArExperiences) {
       if(getLifecycleActivity()!=null){
           getLifecycleActivity().runOnUiThread(new Runnable() {
               @Override
               public void run() {
               }
           });
       }
    }

    /**
     * The returned item is not read; the request uses the coordinates held by Companions and runs
     * only while the fragment still has an activity.
     */
    @Override
    public void responseWSCompanionDetails(CompanionDetailRealm item) {
        if(getLifecycleActivity()!=null){
            getLifecycleActivity().runOnUiThread(() -> new WSMapOfAr(getLifecycleActivity(), Companions.getLon(),Companions.getLat(),MapOfArGeoMapFragment.this).async(FragmentHelper.getNewProgress(MapOfArGeoMapFragment.this)));
        }
    }

    @Override
    public void responseWSCompanionDetailsError() {

    }

    @Override
    public void responseWSCOmapnioenDetailsArray(ArrayList<CompanionDetailRealm> companionDetailRealms) {

    }

    @Override
    public void onDreamChange(DreamEntity dream) {
        canRefresh = true;
    }

    @Override
    public boolean onBack() {
        return false;
    }

    /**
     * Expects the view's tag to be a DreamEntity. One 360 item opens a photo or a video like a
     * list row. More than one, say 3, opens the panorama list for the dream. None opens the
     * dream's AR page.
     */
    @Override
    public void onItemClicked(View v) {


        DreamEntity dreamEnt = (DreamEntity) v.getTag();

        LLog.INSTANCE.e("onitemcliked","click");
        if(dreamEnt.get360Photos().size()==1){
            if(dreamEnt.get360Photos().get(0).getType().equalsIgnoreCase("photo")){
                addPage(PanoramaDetailFragment.newInstance(dreamEnt.get360Photos().get(0), dreamEnt.getId()));
            }else{
                if(dreamEnt.get360Photos().get(0).getVideo()!=null&&dreamEnt.get360Photos().get(0).getVideo().length()>0){
                    addPage(PanoramaVideoPlayerFragment.newInstance(dreamEnt.get360Photos().get(0).getVideo(),dreamEnt.getId()));
                }else if(dreamEnt.get360Photos().get(0).getVideoUrl()!=null&&dreamEnt.get360Photos().get(0).getVideoUrl().length()>0){
                    addPage(PanoramaVideoPlayerFragment.newInstance(dreamEnt.get360Photos().get(0).getVideoUrl(),dreamEnt.getId()));
                }
            }
        }else  if(dreamEnt.get360Photos().size()>1){
            LLog.INSTANCE.e("dreament",dreamEnt.get360Photos().toString()+dreamEnt.get360Photos().size()+" aa");
            addPage(PanoramaListFragment.newInstance(dreamEnt.getId()));
        }else{
            FragmentHelper.addPage(this, ArFragment.newInstance(dreamEnt.getAr()));
        }

    }

    /**
     * Returning false leaves every touch to the list and its other listeners; this method only
     * logs.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        LLog.INSTANCE.e("onitemcliked","click");
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

        LLog.INSTANCE.e("onitemcliked","click");

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    /**
     * Runs on the UI thread and only while the fragment has an activity, because it changes the
     * map, the progress view and the list.
     */
    @Override
    public void wsARExperiences(final ArrayList<VuforiaTargetsRealmModel> vuforiaTargetsRealmModels, final ArrayList<DreamEntity> dreamEntities) {
        if(getLifecycleActivity()!=null){
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ArrayList<ARSectionOrRow> array = new ArrayList<>();
                    LLog.INSTANCE.e("dreams",dreamEntities.size()+" aa");
                   // Panoramas come before dreams, each group after its own header. Two targets
                   // and one dream give five items: header, target, target, header, dream. An
                   // empty group adds no header.
                   if(vuforiaTargetsRealmModels!=null&&vuforiaTargetsRealmModels.size()>0) {
                       array.add(new ARSectionOrRow("360 Panorama"));
                       for (VuforiaTargetsRealmModel vt : vuforiaTargetsRealmModels) {
                           array.add(new ARSectionOrRow(vt));
                       }
                   }
                    if(dreamEntities!=null&&dreamEntities.size()>0) {
                        array.add(new ARSectionOrRow("Augmented Reality"));
                    for (DreamEntity vt : dreamEntities) {
                        array.add(new ARSectionOrRow(vt));
                    }
                }
                    CompanionDetailRealm companion = Companions.getCompanion();

                    // Zooms only when a companion is cached.
                    if(companion!=null){
                        setMapZoom(companion.getLat(),companion.getLon(),companion.getZoom_distance());
                    }

                    // Any earlier markers are cleared before the pins are placed, and clustering
                    // is on only when a companion is cached and its map_clustering list contains
                    // 1.
                    clear();
                    setPinForARGeoMap(getContext(),null,array,MapOfArGeoMapFragment.this,companion!=null&&companion.getMap_clustering().contains(1),true);

                    // The progress view is hidden only after the pins are placed.
                    FragmentHelper.getProgress(MapOfArGeoMapFragment.this).setVisibility(View.GONE);
                    setUserLocationMarker();

                    // A new adapter is built for each response and stored in the field, so
                    // showList refreshes the current one.
                    list.setAdapter(adapter = new ArExpAdapter(array, MapOfArGeoMapFragment.this,getContext()));

                }
            });
        }
    }

    /**
     * One list item in one of three forms: a header with headerStr and isHeader true, a dream row
     * with isDream true, or a panorama row with both flags false. The setters change flags and
     * objects separately, so callers must keep them consistent.
     */
    public class ARSectionOrRow {
        private boolean isHeader;
        private boolean isDream = false;
        private DreamEntity dream;
        private VuforiaTargetsRealmModel panorama360;
        private String headerStr;

        public ARSectionOrRow(DreamEntity dream) {
            this.dream = dream;
            this.isHeader = false;
            isDream = true;
        }

        /**
         * Leaves isDream false, which tells panorama rows apart from dream rows.
         */
        public ARSectionOrRow(VuforiaTargetsRealmModel panorama36) {
            this.panorama360 = panorama36;
            this.isHeader = false;
        }

        /**
         * Header items carry only the label; getDream and getPanorama360 return null for them.
         */
        public ARSectionOrRow(String name) {
            this.headerStr = name;
            this.isHeader = true;
        }

        public boolean isDream() {
            return isDream;
        }

        public void setDream(boolean dream) {
            isDream = dream;
        }

        public String getHeaderStr() {
            return headerStr;
        }

        public void setHeaderStr(String headerStr) {
            this.headerStr = headerStr;
        }

        public boolean isHeader() {
            return isHeader;
        }

        public void setHeader(boolean header) {
            isHeader = header;
        }

        public DreamEntity getDream() {
            return dream;
        }

        public void setDream(DreamEntity dream) {
            this.dream = dream;
        }

        public VuforiaTargetsRealmModel getPanorama360() {
            return panorama360;
        }

        public void setPanorama360(VuforiaTargetsRealmModel panorama360) {
            this.panorama360 = panorama360;
        }
    }
}
