/*
 * Shows a list of dreams passed in the "result" argument, or a no-result label when that argument
 * is missing, and turns adapter button clicks into web-service calls. A click stores the tapped
 * dream and a target status in fields. The matching response callback runs on the UI thread, finds
 * that dream in the list with indexOf, sets the stored status and refreshes the adapter; on
 * failure it shows an info dialog instead. Because clickedDream and statusToChange are single
 * fields, a second click before the first response arrives changes what the earlier response
 * updates.
 */
package com.melrorel.component;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melrorel.adapters.DreamAdapter;
import com.melrorel.config.UpgradeHelper;
import com.melrorel.dialog.InfoDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.DreamListEntity;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.FragmentInterface;
import com.melrorel.mobile.R;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSAutoAddToList;
import com.melrorel.ws.WSAutoCheckOff;

import java.util.ArrayList;

public class CategorySearchResultFragment extends Fragment implements FragmentInterface, DreamAdapter.OnDreamItemClickListener, WSAutoAddToList.WSAutoAddToListResponse, WSAutoCheckOff.WSAutoCheckOffResponse {
    private TextView noResult;
    private ArrayList<DreamEntity> dreams;
    private DreamEntity clickedDream;
    private int list_h;
    private ListView list;
    private DreamAdapter adapter;
    private int statusToChange = 0;

    /**
     * Wraps getActivity, which returns null once the fragment is detached; the response callbacks
     * check for that before posting work.
     */
    public final FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.category_search_result_fragment, null);
        noResult = (TextView) view.findViewById(R.id.no_result);
        list = (ListView) view.findViewById(R.id.list);

        adapter = new DreamAdapter(inflater, this, true, true, FragmentHelper.getlocation(this), getContext());
        list.setAdapter(adapter);

        Bundle args = getArguments();
        if (args != null && args.containsKey("result")) {
            // dreams keeps the list handed to the adapter, and the callbacks pass it to refresh
            // again after changing an entry.
            DreamListEntity entity = (DreamListEntity) args.getSerializable("result");
            dreams = entity.getDreams();
            adapter.refresh(dreams);
        } else {
            noResult.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public String getTitle(Resources res) {
        return "Search Result";
    }

    @Override
    public boolean onBack() {
        return false;
    }

    @Override
    public boolean setExtraSpace() {
        return false;
    }

    @Override
    public void refresh() {

    }

    @Override
    public boolean showMenuButton() {
        return true;
    }

    @Override
    public void onClick(View converted, View clicked, DreamAdapter.BUTTON buttons) {
        // Only views tagged with a DreamEntity are handled; the tag identifies which row was
        // clicked.
        if (clicked.getTag() != null && clicked.getTag() instanceof DreamEntity) {
            clickedDream = (DreamEntity) clicked.getTag();
            switch (buttons) {
                case CHECK_OFF:
                    // Both service actions need a logged-in session. Without one, only a dialog is
                    // shown and statusToChange keeps its previous value.
                    if(TBSession.getInstance(getLifecycleActivity()).isLoggedIn()){
                        // statusToChange holds the status applied to the dream when the response
                        // reports success: 1 here, and 3 for add to list.
                        statusToChange = 1;
                        new WSAutoCheckOff(getLifecycleActivity(), clickedDream.getId(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), this, "", clickedDream.getParents()).async(FragmentHelper.getNewProgress(this));
                    } else {
                        new InfoDialog(getLifecycleActivity(), "You have to login before quick check off!", false).show();
                    }
                    break;
                case ADD_TO_LIST:
                    if(TBSession.getInstance(getLifecycleActivity()).isLoggedIn()){
                        statusToChange = 3;
                        new WSAutoAddToList(getLifecycleActivity(), clickedDream.getId(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), this, "").async(FragmentHelper.getNewProgress(this));
                    } else {
                        new InfoDialog(getLifecycleActivity(), "You have to login before quick check off!", false).show();
                    }
                    break;
                case MAIN_CONTENT:
                    // Details open only for dreams flagged as free or when the app is the full
                    // version; otherwise the click does nothing.
                    if (clickedDream.isFreeAppPurchase() || UpgradeHelper.isFullVersion(getLifecycleActivity())) {
                        FragmentHelper.showDreamFromView(this, clicked);
                    }
                    break;
            }
        }
    }

    @Override
    public void autoCheckOffResponse(final boolean success, final String message, boolean user_activity, DreamEntity dreamEntity) {
        if (getLifecycleActivity() != null) {
            // runOnUiThread runs the work at once when already on the UI thread and otherwise
            // posts it, so the list and dialogs are only touched there.
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (success && dreams != null && clickedDream != null) {
                        // indexOf relies on DreamEntity.equals; if the dream is no longer in the
                        // list, nothing is updated and no dialog appears.
                        int index = dreams.indexOf(clickedDream);
                        if (index >= 0) {
                            DreamEntity dreamEntity = dreams.get(index);
                            dreamEntity.setStatus(getLifecycleActivity(), statusToChange);
                            adapter.refresh(dreams);
                        }
                    } else {
                        // Reached on failure, or on success with no stored list or dream; it shows
                        // the message, or a fallback text when the message is null.
                        new InfoDialog(getLifecycleActivity(), (message != null ? message : "Sorry... Something went wrong... Please try again later..."), success).show();
                    }
                }
            });
        }
    }

    @Override
    public void autoAddToListResponse(final boolean success, final String message, DreamEntity dreamEntity) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same flow as autoCheckOffResponse, applying the status stored by the
                    // add-to-list click.
                    if (success && dreams != null && clickedDream != null) {
                        int index = dreams.indexOf(clickedDream);
                        if (index >= 0) {
                            DreamEntity dreamEntity = dreams.get(index);
                            dreamEntity.setStatus(getLifecycleActivity(), statusToChange);
                            adapter.refresh(dreams);
                        }
                    } else {
                        new InfoDialog(getLifecycleActivity(), (message != null ? message : "Sorry... Something went wrong... Please try again later..."), success).show();
                    }
                }
            });
        }
    }
}
