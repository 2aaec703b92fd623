/*
 * Fetches the helpful_info_categories endpoint as a JSON array and turns each element into a
 * HelpFullInfoCategoryEntity. The resulting list goes to the WSHelpInfoCatInterface callback. An
 * element whose parsing throws is dropped without logging, so the list can be shorter than the
 * array.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.HelpFullInfoCategoryEntity;

import java.util.ArrayList;

public class WSHelpfullInfoCategories extends WSBaseNew {
    private WSHelpInfoCatInterface infoCatInterface;

    public interface WSHelpInfoCatInterface{
        void helpfullInfoResponse(ArrayList<HelpFullInfoCategoryEntity> helpFullInfoCategoryEntityArrayList);
    }

    public WSHelpfullInfoCategories(Context context, WSHelpInfoCatInterface infoCatInterface) {
        super(context, "helpful_info_categories", getCompainAndGroup());
        this.infoCatInterface = infoCatInterface;
        // Marks the reply as a JSON array; deserializeResponse reads jsonArrayResponse, not
        // jsonResponse.
        isResponseArray = true;
    }
    public WSHelpfullInfoCategories(Context context, int parent, WSHelpInfoCatInterface infoCatInterface) {
        super(context, "helpful_info_categories", getCompainAndGroup());
        this.infoCatInterface = infoCatInterface;
        isResponseArray = true;

    }

    @Override
    protected void deserializeResponse() {
        ArrayList<HelpFullInfoCategoryEntity> list = new ArrayList<HelpFullInfoCategoryEntity>();
        for(int i=0; i < jsonArrayResponse.length(); i++){
            try {
                HelpFullInfoCategoryEntity resultPackage = new HelpFullInfoCategoryEntity(jsonArrayResponse.getJSONObject(i));
                list.add(resultPackage);
            } catch (Exception e) {
            }
        }

        // The list is handed over even when it is empty; with no callback registered, the parsed
        // result is discarded.
        if (infoCatInterface != null) {
            infoCatInterface.helpfullInfoResponse(list);
        }
    }

    @Override
    protected void deserializeError() {

    }
}
