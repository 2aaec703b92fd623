/*
 * Lists the services returned by WSServices and opens a ServiceFragment for the tapped row.
 * createContentView sets up the list with a ServicesAdapter wrapped in a fade-in animation
 * adapter, then starts the request with a progress indicator. The response is handled on the UI
 * thread: it fills the adapter and, when the companion has no custom services name, switches the
 * title between singular and plural based on how many services came back.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.melrorel.adapters.ServicesAdapter;
import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.ServiceEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;
import com.melrorel.ws.WSServices;

import java.util.ArrayList;

public class ServicesListFragment extends BaseFragment implements WSServices.wsServices, AdapterView.OnItemClickListener {
    private ServicesAdapter adapter;
    private View view;
    private AlphaInAnimationAdapter mAnimAdapter;
    /**
     * Set only when the response holds exactly one service and the companion has no custom name;
     * getTitle reads it to choose the singular string.
     */
    private boolean showSingleForm;

    @Override
    public String getTitle(Resources res) {
        // A non-empty custom services name always wins; otherwise one service gives
        // R.string.service and any other count gives R.string.services.
        return Companions.getCompanion().getServices_name() != null && Companions.getCompanion().getServices_name().length() > 0 ? Companions.getCompanion().getServices_name() : getString(showSingleForm ? R.string.service : R.string.services);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.services_list_fragment, container, false);
        adapter = new ServicesAdapter(inflater);
        FragmentHelper.analytic(this, "services.list.screen");
        ((ListView) view.findViewById(R.id.list)).setOnItemClickListener(this);
        mAnimAdapter = new AlphaInAnimationAdapter(adapter);
        // The animation adapter needs the list view so it can fade rows in as they appear.
        mAnimAdapter.setAbsListView((AbsListView) view.findViewById(R.id.list));
        ((ListView) view.findViewById(R.id.list)).setAdapter(mAnimAdapter);
        // A new request runs each time the view is created.
        new WSServices(getLifecycleActivity(), "", this).async(FragmentHelper.getNewProgress(this));
        return view;
    }

    @Override
    public void wsServicesResponse(final ArrayList<ServiceEntity> arr) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The companion is read from Realm by Config.wsCompanion; if it is missing,
                    // the title is left unchanged.
                    CompanionDetailRealm companionRealm = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
                    if (companionRealm != null) {
                        if (companionRealm.getServices_name() == null || companionRealm.getServices_name().length() == 0) {
                            // For example, a size of 1 gives the singular title, while 0, 3 or a
                            // null list gives the plural.
                            showSingleForm = arr != null && arr.size() == 1;
                            changeTitle();
                        }
                    }
                    // A null response leaves the current rows unchanged.
                    if (arr != null)
                        adapter.refresh(arr);
                }
            });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only rows whose tag is a ServiceEntity open a detail page; other taps are ignored.
        if (view.getTag() != null && view.getTag() instanceof ServiceEntity) {
            FragmentHelper.addPage(this, ServiceFragment.newInstance((ServiceEntity) view.getTag()));
        }
    }
}
