/*
 * Lists the dreams for one tag. The two factories store the name, id and a type in arguments: 1
 * for a DreamIconRealmModel, 0 for a TagEntity. readArguments copies these into fields, and callWS
 * sends tagId and type to WSTagDream, whose result refreshes the adapter. The auto-add and
 * auto-check-off callbacks set a new status on matching items or show an error dialog. Removing a
 * dream starts WSRemoveFromList and WSEmpty, and the WSEmpty reply triggers a reload through
 * callWS.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melrorel.adapters.NewCategoryListAdapter;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.TagEntity;
import com.melrorel.entities.realm.DreamIconRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.ChangeDreamStatusInterface;
import com.melrorel.utils.RemoveDreamFromList;
import com.melrorel.ws.WSAutoAddToList;
import com.melrorel.ws.WSAutoCheckOff;
import com.melrorel.ws.WSEmpty;
import com.melrorel.ws.WSRemoveFromList;
import com.melrorel.ws.WSTagDream;

import java.util.ArrayList;

@Deprecated
public class TagDreamList extends BaseFragment implements WSTagDream.WsTagDreamInterface, WSAutoAddToList.WSAutoAddToListResponse, WSAutoCheckOff.WSAutoCheckOffResponse, WSRemoveFromList.WSRemoveFromListResponse, ChangeDreamStatusInterface, WSEmpty.EmptyResponse, RemoveDreamFromList {

    private ListView list;
    private NewCategoryListAdapter recommendedAdapter;
    /**
     * 1 for an icon-model tag and 0 for a plain tag; sent to WSTagDream together with tagId.
     */
    private int type;
    private int tagId;
    private String name;

    private DreamEntity dream;


    /**
     * Factory for a tag taken from an icon model; it stores type 1.
     */
    static public TagDreamList newInstance(DreamIconRealmModel tagEntity) {
        TagDreamList tagDreamList = new TagDreamList();
        Bundle args = new Bundle();
        args.putString("name", tagEntity.getName());
        args.putInt("key", tagEntity.getId());
        args.putInt("type", 1);
        tagDreamList.setArguments(args);
        return tagDreamList;
    }

    /**
     * Factory for a plain tag; it stores type 0.
     */
    static public TagDreamList newInstance(TagEntity tagEntity) {
        TagDreamList tagDreamList = new TagDreamList();
        Bundle args = new Bundle();
        args.putString("name", tagEntity.getName());
        args.putInt("key", tagEntity.getId());
        args.putInt("type", 0);
        tagDreamList.setArguments(args);
        return tagDreamList;
    }

    @Override
    public String getTitle(Resources resources) {
        // Reads the arguments here because the title can be requested before callWS has filled the
        // fields.
        readArguments();
        String title = "Tag";
        // A null or empty name falls back to the R.string.tag text, so the initial "Tag" value is
        // always overwritten.
        if (name != null && name.length() > 0)
            title = name;
        else
            title = getString(R.string.tag);
        return title;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup containerView, Bundle savedInstanceState) {

        // Only inflates the layout; the tag request is started elsewhere, through callWS.
        return inflater.inflate(R.layout.tag_dream_list, containerView, false);
    }

    @Override
    public void wsTagDream(ArrayList<DreamEntity> entities) {
        // Moves the result onto the UI thread and drops it when no activity is attached.
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(() -> recommendedAdapter.refresh(entities));
    }

    @Override
    public void autoAddToListResponse(boolean isOk, String message, DreamEntity dream) {
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(() -> {
                if (isOk) {
                    // Every item whose id matches the dream gets status 5, and the list is redrawn
                    // after each match.
                    for (int i = 0; i < recommendedAdapter.getTab().size(); i++)
                        if (recommendedAdapter.getTab().get(i).getId() == dream.getId()) {
                            recommendedAdapter.getTab().get(i).setStatus(getLifecycleActivity(), 5);
                            recommendedAdapter.notifyDataSetChanged();
                        }
                } else {
                    MelrorelAlertDialog alertDialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE);
                    // A null message is replaced by a fixed fallback text.
                    alertDialog.setTitleText("")
                            .setContentText(message != null ? message : "Sorry... Something went wrong... Please try again later...")
                            .show();
                }

            });
    }

    @Override
    public void autoCheckOffResponse(boolean isOk, String message, boolean isCheckoff, DreamEntity dream) {
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(() -> {
                if (isOk) {
                    // Same as the auto-add case, but matching items get status 1.
                    for (int i = 0; i < recommendedAdapter.getTab().size(); i++)
                        if (recommendedAdapter.getTab().get(i).getId() == dream.getId()) {
                            recommendedAdapter.getTab().get(i).setStatus(getLifecycleActivity(), 1);
                            recommendedAdapter.notifyDataSetChanged();
                        }
                } else {
                    MelrorelAlertDialog alertDialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE);
                    alertDialog.setTitleText("")
                            .setContentText(message != null ? message : "Sorry... Something went wrong... Please try again later...")
                            .show();
                }

            });
    }

    @Override
    public void updateWS() {

    }

    @Override
    public void onDreamChange(DreamEntity entity) {
        NewCategoryListAdapter recommendedAdapter = this.recommendedAdapter;
    }

    @Override
    public void emptyResponse() {
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(() -> {
                // The WSEmpty reply is what reloads the tag list after a removal.
                callWS();
            });
    }


    private void callWS() {
        // Re-reads the arguments so tagId and type are current before the request.
        readArguments();
        new WSTagDream(getContext(), this, tagId, type).async(FragmentHelper.getNewProgress(this));

    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args == null)
            return;
        // Each default is the current field value, so a missing key keeps the old value, and a
        // null bundle leaves all three fields unchanged.
        tagId = args.getInt("key", tagId);
        type = args.getInt("type", type);
        name = args.getString("name", name);
    }

    @Override
    public void removeDreamFromList(DreamEntity dreamEntity) {
        // The two requests are started one after the other. The list reload comes from
        // emptyResponse, not from removeFromListResponse, which does nothing.
        new WSRemoveFromList(getLifecycleActivity(), dreamEntity.getId(), this, "food.and.drinks.screen").async(FragmentHelper.getNewProgress(this));
        new WSEmpty(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress(this));
    }

    @Override
    public void removeFromListResponse(boolean isOk, String message, DreamEntity dreamEntity) {

    }

    @Override
    public boolean setExtraSpace() {
        return false;
    }
}
