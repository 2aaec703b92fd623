/*
 * List screen for DreamEntity items passed in through the arguments bundle by newInstance.
 * createContentView attaches a DreamAdapter to the ListView and fills it from the "entity"
 * argument when present. The adapter is given this fragment, and onClick handles views tagged with
 * a DreamEntity by opening that dream's page.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melrorel.adapters.DreamAdapter;
import com.melrorel.config.Companions;
import com.melrorel.entities.DreamEntity;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class PostDreamFragment extends BaseFragment {
    private ArrayList<DreamEntity> dream = null;
    private ListView list;
    private DreamAdapter adapter;
    private View content;

    public static PostDreamFragment newInstance(ArrayList<DreamEntity> onBoardEntity) {
        Bundle bundle = new Bundle();
        // The list travels as a Serializable, so each DreamEntity must be serializable too.
        bundle.putSerializable("entity", onBoardEntity);
        PostDreamFragment fragment = new PostDreamFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {

        content = inflater.inflate(R.layout.post_dream_list, null);
        list = (ListView) content.findViewById(R.id.post_dream_list);
        adapter = new DreamAdapter(inflater, this, FragmentHelper.getlocation(this), getContext());
        list.setAdapter(adapter);
       Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("entity"))
                dream = (ArrayList<DreamEntity>) arguments
                        .getSerializable("entity");
        }
        // Without the argument the adapter is left as constructed, with nothing refreshed into it.
        if (dream != null)
            adapter.refresh(dream);

        return content;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null && v.getTag() instanceof DreamEntity) {
            // The limited-features page opens only when the dream is flagged and a companion
            // exists with the limited feature enabled; every other case opens NewDreamFragment
            // with the dream id.
            if (((DreamEntity) v.getTag()).isLimitedFeatures() && Companions.getCompanion() != null && Companions.getCompanion().isEnable_limited_feature()) {
                addPage(LimitedFeaturesDreamPageFragment.newInstance(((DreamEntity) v.getTag()).getId()));
            } else
                addPage(NewDreamFragment.newInstance(((DreamEntity) v.getTag()).getId()));
        }
    }

    @Override
    public String getTitle(Resources r) {
        return null;
    }
}
