/*
 * Lists the 360-degree media of either an AR target or a dream and opens the tapped item in an
 * image or video viewer. onCreate loads the list once from Realm by the id in the arguments; the
 * same list backs the adapter and the click routing, and dreamid is passed on to each viewer.
 */
package com.melrorel.fragment.panorama;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melrorel.adapters.PanoramaListAdapter;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.PhotoOrVideoRealmModel;
import com.melrorel.entities.realm.VuforiaTargetsRealmModel;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.PanoramaVideoPlayerFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

public class PanoramaListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Stays null when the arguments carry neither id, the lookup finds nothing, or the dream
     * branch throws; the adapter then gets null.
     */
    private ArrayList<PhotoOrVideoRealmModel> photos;
    private int dreamid;

    public static PanoramaListFragment newInstance(int dreamid) {
        Bundle args = new Bundle();
        args.putInt("dreamid", dreamid);
        PanoramaListFragment fragment = new PanoramaListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static PanoramaListFragment newInstance(int vuforiaid, int dreamid) {
        Bundle args = new Bundle();
        args.putInt("vuforiaId", vuforiaid);
        args.putInt("dreamid", dreamid);
        PanoramaListFragment fragment = new PanoramaListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle(Resources resources) {
        return getLifecycleActivity().getResources().getString(R.string.panorama_view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A vuforiaId takes precedence: the list comes from the target's 360 media, and dreamid is
        // only carried through to the viewers.
        if(getArguments() != null && getArguments().containsKey("vuforiaId")) {
            // As in the dream branch, a missing target is tolerated and leaves photos unset.
            VuforiaTargetsRealmModel vuforiaTargetsModel = RealmManager.getSingleObject(getArguments().getInt("vuforiaId"), VuforiaTargetsRealmModel.class);
            if (vuforiaTargetsModel != null) {
                photos = vuforiaTargetsModel.getMedia360();
            }
            dreamid = getArguments().getInt("dreamid");
        } else {
            // A missing dream, or a null photo list reaching toString, throws
            // NullPointerException, which is caught so creation continues with photos null.
            try {
                if(getArguments() != null && getArguments().containsKey("dreamid")) {
                    dreamid = getArguments().getInt("dreamid");
                    DreamEntity dreamEntityTable = RealmManager.getSingleObject(getArguments().getInt("dreamid"), DreamEntity.class);
                    photos = dreamEntityTable.get360Photos();
                    LLog.INSTANCE.e("photos", photos.toString());
                }
            }catch (NullPointerException e){
                e.printStackTrace();
            }
        }

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.panorama_list_fragment, container, false);
        ListView listView = view.findViewById(R.id.list);
        // One list instance feeds both the adapter and onItemClick, so a clicked position is an
        // index into photos.
        listView.setAdapter(new PanoramaListAdapter(inflater, photos));
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (photos != null && i >= 0 && i < photos.size()) {
            LLog.INSTANCE.e("photos", photos.get(i).getType());
         }
         // Type photo, in any letter case, opens the image viewer; any other type is treated as
         // video, preferring the video field over videoUrl, and an item with neither opens
         // nothing.
         if(photos.get(i).getType().equalsIgnoreCase("photo")){
             addPage(PanoramaDetailFragment.newInstance(photos.get(i), dreamid));
         }else{
             if(photos.get(i).getVideo() != null && photos.get(i).getVideo().length() > 0) {
                 addPage(PanoramaVideoPlayerFragment.newInstance(photos.get(i).getVideo(), dreamid));
             } else if (photos.get(i).getVideoUrl() != null && photos.get(i).getVideoUrl().length() > 0){
                 addPage(PanoramaVideoPlayerFragment.newInstance(photos.get(i).getVideoUrl(), dreamid));
             }
         }


    }

    @Override
    public boolean setExtraSpace() {
        return false;
    }
}
