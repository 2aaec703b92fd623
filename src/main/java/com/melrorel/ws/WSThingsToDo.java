/*
 * The request is built in the constructor, which chooses one of three forms: the whole list, a
 * page in the path, or a q query parameter. deserializeResponse reads the answer as an array. Each
 * entry that parses becomes a ThingsToDo, and the listener gets the list together with the stored
 * offset. A failed request goes to the error callback.
 */
package com.melrorel.ws;

import android.content.Context;
import android.net.Uri;

import com.melrorel.entities.ThingsToDo;
import com.melrorel.utils.LLog;

import java.util.ArrayList;

/**
 * Things to do at one dream: all of them, one page (offset, count), or those matching a query.
 * The listener gets the page's offset back, 0 for the unpaged forms.
 */
public class WSThingsToDo extends WSBaseNew {

    public interface WSThingsToDoResponse {
        void responseWSThingsToDo(ArrayList<ThingsToDo> thingsToDos, int offset);

        void responseWSThingsToDoError();
    }

    private WSThingsToDoResponse listener;
    /**
     * This is set only by the paged constructor; the others leave it at 0.
     */
    private int offset = 0;

    public WSThingsToDo(Context context, WSThingsToDoResponse listener, int dreamId) {
        super(context, "things_to_do/" + dreamId, getCompanion());
        this.listener = listener;
        isResponseArray = true;
    }

    public WSThingsToDo(Context context, WSThingsToDoResponse listener, int start, int length, int dreamId) {
        // For example, dream 7, start 20 and length 10 give "things_to_do/7/20/10", and the
        // listener gets offset 20 back.
        super(context, "things_to_do/" + dreamId + "/" + start + "/" + length, getCompanion());
        this.listener = listener;
        this.offset = start;
        isResponseArray = true;
    }

    public WSThingsToDo(Context context, WSThingsToDoResponse listener, int dreamId, String query) {
        // The query is percent-encoded, so "old town" is sent as "old%20town".
        super(context, "things_to_do/" + dreamId, getCompanion("q=" + Uri.encode(query)));
        this.listener = listener;
        isResponseArray = true;
    }

    @Override
    protected void deserializeResponse() {
        ArrayList<ThingsToDo> list = new ArrayList<>();
        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            try {
                list.add(new ThingsToDo(jsonArrayResponse.getJSONObject(i), mContext));
            } catch (Exception e) {
                LLog.INSTANCE.e("WSThingsToDo", e.toString());
            }
        }
        if (listener != null)
            listener.responseWSThingsToDo(list, offset);
    }

    @Override
    protected void deserializeError() {
        if (listener != null)
            listener.responseWSThingsToDoError();
    }
}
