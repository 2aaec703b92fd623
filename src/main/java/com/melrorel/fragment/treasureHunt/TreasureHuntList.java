/*
 * Lists the available treasure hunts and opens one on tap. onViewCreated starts a WSTreasureHunt
 * request, and responseTreasureHunt installs a TrailsAdapter on the UI thread. A tapped row opens
 * TreasureHuntDetail with the id of the trail stored in the row's view tag.
 */
package com.melrorel.fragment.treasureHunt;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.melrorel.adapters.TrailsAdapter;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.ws.WSTreasureHunt;

import java.util.ArrayList;

public class TreasureHuntList extends BaseFragment implements AdapterView.OnItemClickListener, WSTreasureHunt.WSTreasureHuntResponse {

    /**
     * Set in createContentView and given its adapter only when the response arrives.
     */
    private ListView trailsList;

    @Override
    public boolean setExtraSpace() {
        // Whether extra space is added follows the shared transparent-navbar setting for list
        // pages.
        return FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.treasure_hunt_list_fragment, container, false);
        trailsList = (ListView) contentView.findViewById(R.id.trailsList);
        trailsList.setOnItemClickListener(this);

        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new WSTreasureHunt(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reacts only to rows tagged with a NewTrailRealmModel, so the adapter must store the
        // trail in each row's tag.
        if (view.getTag() instanceof NewTrailRealmModel) {
            addPage(TreasureHuntDetail.newInstance(((NewTrailRealmModel) view.getTag()).getId()));
        }
    }

    @Override
    public void responseTreasureHunt(final ArrayList<NewTrailRealmModel> treasuresHuntList) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checks the host again inside the runnable, because the fragment can detach
                    // between posting and running.
                    if (getLifecycleActivity() != null) {
                        trailsList.setAdapter(new TrailsAdapter(getLifecycleActivity(), treasuresHuntList));
                    }
                }
            });
        }
    }

    @Override
    public String getTitle(Resources resources) {
        // Fixed title, independent of the given resources.
        return "Treasure Hunt";
    }
}
