/*
 * Deprecated map fragment with no content: createContentView returns null, so it builds no view of
 * its own.
 */
package com.melrorel.fragment.dream;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrorel.fragment.MapBaseFragment;

@Deprecated
public class DreamFragmentOld extends MapBaseFragment {



    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return null;
    }



}
