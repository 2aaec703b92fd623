/*
 * Loads the FAQ items of one category from a path ending in the category id and returns them as
 * FaqItemRealmModel objects tagged with that id.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.FaqItemRealmModel;
import com.melrorel.entities.realm.FaqRealmModel;

import java.util.ArrayList;
import java.util.Locale;

public class WSFaqList extends WSBaseNew {
    WSFaqListResponse listener = null;
    private FaqRealmModel category;

    public WSFaqList(Context context, FaqRealmModel category, WSFaqListResponse listener){
        // A category with id 7 gives the path "faq_list/7" and a null category gives "faq_list/0";
        // Locale.US keeps the digits ASCII whatever the device locale.
        super(context,String.format(Locale.US, "%s/%d", "faq_list", (category!=null)?category.getId():0),getCompainAndGroup());

        this.category = category;
        this.listener = listener;
        isResponseArray = true;
    }

    public interface WSFaqListResponse{
        void responseWSFaqList(ArrayList<FaqItemRealmModel> faqItems);
        void responseWSFaqListError();
    }

    @Override
    protected void deserializeResponse() {
        ArrayList<FaqItemRealmModel> faqItems = new ArrayList<>();

        for (int i=0;i<jsonArrayResponse.length();i++){
            try{
                // Each item gets its array index and the same category id used in the path, 0 when
                // category is null; items that throw are skipped.
                FaqItemRealmModel faqItem = new FaqItemRealmModel(i,jsonArrayResponse.getJSONObject(i), (category!=null)?category.getId():0);
                faqItems.add(faqItem);
            }catch (Exception e){}
        }
        if (listener!=null) listener.responseWSFaqList(faqItems);

    }

    @Override
    protected void deserializeError() {
        if (listener!=null) listener.responseWSFaqListError();
    }
}
