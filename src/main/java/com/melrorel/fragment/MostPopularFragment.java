/*
 * Reuses the newest-dreams page for another request. refresh asks WSMostPopular with the arguments
 * 0 and 25 and the query suffix "&sort=order". The answer goes to the parent's newest-dreams
 * handler, and so does the error, so the parent draws both as it draws its own results.
 */
package com.melrorel.fragment;

import android.content.res.Resources;

import com.melrorel.config.Companions;
import com.melrorel.entities.DreamEntity;
import com.melrorel.mobile.R;
import com.melrorel.ws.WSMostPopular;

import java.util.ArrayList;

/**
 * The companion's most popular dreams, in the list-and-map page of the newest dreams.
 */
public class MostPopularFragment extends NewestDreamFragment implements WSMostPopular.WSMostPopularRespones {

    @Override
    public String getTitle(Resources resources) {
        return getString(R.string.most_popular) + " " + Companions.getDreamName();
    }

    @Override
    public void refresh() {
        new WSMostPopular(getLifecycleActivity(), 0, 25, this, "&sort=order").async(FragmentHelper.getNewProgress(this));
        setBackClass(null);
    }

    @Override
    public void responseWSMostPopular(ArrayList<DreamEntity> list, int offset) {
        // The offset is dropped, because the parent's handler takes only the list.
        responseWSNewestDreams(list);
    }

    @Override
    public void responseWSMostPopularError() {
        responseWSNewestDreamsError();
    }
}
