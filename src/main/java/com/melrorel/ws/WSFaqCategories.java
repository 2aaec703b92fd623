/*
 * Loads FAQ categories from "faq_categories" and returns them to the listener as FaqRealmModel
 * objects, or signals an error.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.FaqRealmModel;

import java.util.ArrayList;

public class WSFaqCategories extends WSBaseNew {
    WSFaqCategoriesResponse listener = null;

    public WSFaqCategories(Context context, WSFaqCategoriesResponse listener){
        super(context, "faq_categories",getCompainAndGroup());
        this.listener = listener;
        isResponseArray = true;
    }


    public interface WSFaqCategoriesResponse{
        void responseWSFaqCategories(ArrayList<FaqRealmModel> categories);
        void responseWSFaqCategoriesError();
    }

    @Override
    protected void deserializeResponse() {

        ArrayList<FaqRealmModel> categories = new ArrayList<>();
        for (int i=0; i<jsonArrayResponse.length();i++){
            try{
                // The array index is the first argument, and a failed entry still uses up its
                // index, so the indices in the list can skip numbers, e.g. 0 and 2 when entry 1
                // fails.
                FaqRealmModel categ = new FaqRealmModel(i,jsonArrayResponse.getJSONObject(i));
                categories.add(categ);
            }catch (Exception e){}

        }
        if (listener!=null) listener.responseWSFaqCategories(categories);
    }

    @Override
    protected void deserializeError() {
        if (listener!=null) listener.responseWSFaqCategoriesError();
    }
}
