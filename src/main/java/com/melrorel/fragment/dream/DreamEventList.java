/*
 * Lists the upcoming events of one dream in a ListView with a fade-in animation. The dream id
 * passed to newInstance is resolved back to a DreamEntity in onCreate. createContentView then
 * loads that dream's upcoming events into an EventsAdapter wrapped by AlphaInAnimationAdapter, and
 * onClick opens the event detail page for rows tagged with an EventRealmModel.
 */
package com.melrorel.fragment.dream;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.melrorel.adapters.EventsAdapter;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.EventDetailFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;

/**
 * this class present list of Dream related Events .
 */
public class DreamEventList extends BaseFragment  {

    private ListView items;
    private AlphaInAnimationAdapter mAnimAdapter;
    private EventsAdapter adapter;
    /**
     * Package-private; set in onCreate and dereferenced in createContentView, which assumes the
     * lookup found it.
     */
    DreamEntity dream_entity;
    public static DreamEventList newInstance( DreamEntity dream_entity) {
        Bundle args = new Bundle();
        args.putInt("dream_entity_id",dream_entity.getId());
        DreamEventList fragment = new DreamEventList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            int id = getArguments().getInt("dream_entity_id");
            dream_entity =  RealmManager.getSingleObject(id,DreamEntity.class);
        }
    }
    @Override
    public void onClick(View view) {

        if (view.getTag() != null && view.getTag() instanceof EventRealmModel ) {

            EventRealmModel driftModelLocal = (EventRealmModel) view.getTag();
            // The detail page receives the model's event id under the event_id key.
            FragmentHelper.addPage(this, new EventDetailFragment(), "event_id", ((EventRealmModel) view.getTag()).getEventId() );
        }
    }
    @Override
    public String getTitle(Resources res) {
        return getLifecycleActivity().getResources().getString(R.string.menu_event);
    }

    @Override
    public boolean setExtraSpace() {
        // Extra space is requested exactly when FragmentHelper reports that list pages use a
        // transparent navigation bar.
        return FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.upcoming_events, container, false);
        FragmentHelper.analytic(this, "dream.events.screen");

        // This fragment is handed to the adapter, and onClick expects clicked rows to carry an
        // EventRealmModel tag.
        adapter = new EventsAdapter(inflater,this,null);
        items = v.findViewById(R.id.items);
        // Events are loaded before wrapping; with a null or empty list the adapter is not
        // refreshed and the list stays empty.
        if (dream_entity.getUpcoming_events() != null && dream_entity.getUpcoming_events().size() > 0) {
            adapter.refresh(dream_entity.getUpcoming_events());
        }
        mAnimAdapter = new AlphaInAnimationAdapter(adapter);
        // The animation wrapper is given its list view before it is set as that list's adapter.
        mAnimAdapter.setAbsListView(items);

        items.setAdapter(mAnimAdapter);
        return v;
    }

    @Override
    public boolean showMenuButton() {
        return false;
    }
}
