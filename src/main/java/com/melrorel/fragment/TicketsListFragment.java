/*
 * Lists tickets. With a list from newInstance, it shows that list and never fetches. Without one,
 * it loads tickets through WSTicketing and refreshes the adapter from responseTicketList. Tapping
 * a ticket with a URL opens it in an ACTION_VIEW intent. The floating buttons and the profile
 * action depend on the login state.
 */
package com.melrorel.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melrorel.adapters.TicketAdapter;
import com.melrorel.entities.TicketEntity;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.fragment.profile.NewProfileFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSTicketing;

import java.util.ArrayList;

public class TicketsListFragment extends BaseFragment implements AdapterView.OnItemClickListener, WSTicketing.WSTicketingListResponse {

    private static final String KEY_TICKETS_LIST = "TICKETS_LIST";

    private ListView list;

    private TicketAdapter adapter;
    /**
     * Set in createContentView before callWS; when true, callWS makes no request.
     */
    private boolean fromMyData;

    static public TicketsListFragment newInstance(ArrayList<TicketEntity> tickets) {
        Bundle args = new Bundle();
        // The key is stored even when tickets is null, so a fragment built by this factory always
        // sets fromMyData and skips the request.
        args.putSerializable(KEY_TICKETS_LIST, tickets);

        TicketsListFragment fragment = new TicketsListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int[] getButtonsListForFloatingButton() {
        // Logged-in users get the menu, home and profile buttons; everyone else gets home only.
        if (TBSession.getInstance(getContext()).isLoggedIn())
            return new int[]{R.id.fab_menu_id, R.id.fab_home_id, R.id.fab_my_profile_id};
        else
            return new int[]{R.id.fab_home_id};
    }

    @Override
    public String getTitle(Resources r) {
        // Uses the fragment's own resources; the r parameter is ignored.
        return getResources().getString(R.string.tickets);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup containerView, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tickets_list_fragment, containerView, false);
        View header = new View(getLifecycleActivity());
        list = view.findViewById(R.id.list);
        // A zero-height header shifts the item positions by one, so onItemClick reads the ticket
        // from the view tag instead of the position.
        list.addHeaderView(header);

        header.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, convertDpToPx(0)));
        list.setOnItemClickListener(this);
        adapter = new TicketAdapter(inflater);
        list.setAdapter(adapter);
        if (getArguments() != null && getArguments().containsKey(KEY_TICKETS_LIST)) {
            fromMyData = true;
            ArrayList<TicketEntity> entityArrayList = (ArrayList<TicketEntity>) getArguments().getSerializable(KEY_TICKETS_LIST);

            adapter.refresh(entityArrayList);
        }

        callWS();
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Rows without a TicketEntity tag, such as the header, and tickets with a null or empty
        // URL are ignored.
        if (view != null && view.getTag() instanceof TicketEntity) {
            TicketEntity entity = (TicketEntity) view.getTag();
            if (entity.getUrl() != null && entity.getUrl().length() > 0) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getUrl()));
                getLifecycleActivity().startActivity(intent);
            }
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // fab_menu_id has no case here, so only super.onClick sees it.
        switch (view.getId()) {
            case R.id.fab_home_id:
                FragmentHelper.goToHomeScreen(getLifecycleActivity());
                break;
            case R.id.fab_my_profile_id:
                // Login is checked again at click time; users who are not logged in are sent to
                // JoinNowFragment.
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    addPage(NewProfileFragment.newInstance());
                } else
                    addPage(JoinNowFragment.newInstance());
                break;

        }
    }

    private void callWS() {
        if (!fromMyData)
            new WSTicketing(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress(this));
    }

    @Override
    public void responseTicketList(final ArrayList<TicketEntity> entities) {
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Replaces the adapter contents with the fetched tickets.
                    adapter.refresh(entities);

                }
            });

    }

    @Override
    public void responseError(String err) {

    }
}
