/*
 * First step of the add-dream flow: the user types a dream name, and the next button drives a
 * two-tap sequence. The first tap with a non-empty name sends a WSSearch request. If matches come
 * back, responseWSSearch fills the bottom list with a header and one row per match, sets
 * listIsShown and switches to the alternate constraints. The next tap then skips the search and
 * opens AddDreamBasicInfoFragment with the typed name. If the search returns nothing, that page
 * opens at once instead.
 */
package com.melrorel.fragment.adddream;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.mapwithlistpackages.NewListRecyclerViewAdapter;
import com.melrorel.component.DreamCoolView;
import com.melrorel.component.SquareAppCompatImageView;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ListConteinerEntity;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.ws.WSSearch;

import java.util.ArrayList;

public class AddDreamSearchFragment extends BaseFragment implements View.OnClickListener, WSSearch.WSSearchRespones {
    /**
     * Root of the inflated layout, kept so changeUI can find the constraint layout later.
     */
    private View mainView;
    private AppCompatEditText dreamName;
    private AppCompatTextView nextButton;
    private RecyclerView recyclerView;
    private AppCompatTextView labelText;
    private AppCompatImageView logo;
    private SquareAppCompatImageView backgroundImage;
    private NewListRecyclerViewAdapter adapter;
    /**
     * True after changeUI has applied the alternate constraints; it flips on every call.
     */
    private boolean isset = false;
    /**
     * Rows last handed to the adapter: a header followed by one item per search result.
     */
    private ArrayList<ListConteinerEntity> listWantToDo = new ArrayList<>();
    /**
     * Set once search results are shown. From then on, the next button opens the basic info page
     * rather than searching again.
     */
    private boolean listIsShown = false;


    public static AddDreamSearchFragment newInstance() {
        return new AddDreamSearchFragment();
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.add_dream_search_fragment, null);
        dreamName = mainView.findViewById(R.id.dream_name);
        nextButton = mainView.findViewById(R.id.next_button);
        labelText = mainView.findViewById(R.id.name);
        backgroundImage = mainView.findViewById(R.id.image_bg);
        nextButton.setOnClickListener(this);
        Drawable background = dreamName.getBackground();
        // Tints the name field's background drawable white with SRC_IN.
        background.setColorFilter(getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        recyclerView = mainView.findViewById(R.id.bottom_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The list only displays results here, because its click, center and side-item listeners
        // do nothing.
        adapter = new NewListRecyclerViewAdapter(getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, new DreamCoolView.DreamCoolViewListener() {
            @Override
            public void onCenterClicked(ListConteinerEntity entity) {

            }

            @Override
            public void onSideItemClicked(DreamCoolView.SIDE_ITEM item, ListConteinerEntity entity) {

            }
        }, 5);
        recyclerView.setAdapter(adapter);
        return mainView;
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.next_button:
                hideKeyboard();
                // once search results are shown, the next tap continues with the typed name
                if (listIsShown && dreamName != null && dreamName.getText() != null && dreamName.getText().toString() != null && dreamName.getText().toString().length() > 0) {
                        addPage(AddDreamBasicInfoFragment.newInstance(dreamName.getText().toString()));
                }
                else if (dreamName != null && dreamName.getText() != null && dreamName.getText().toString() != null && dreamName.getText().toString().length() > 0) {
                    new WSSearch(getLifecycleActivity(), dreamName.getText().toString(), this, "create.dream.screen").async(FragmentHelper.getNewProgress(this));
                }
                break;
        }
    }

    /**
     * Animates between constraint sets. When isset is false, it applies the constraints of
     * add_dream_search_fragment_alt; otherwise it applies the set cloned from the layout as it
     * stands at the call. beginDelayedTransition has to run before applyTo for the change to be
     * animated.
     */
    private void changeUI() {
        ConstraintLayout layout = mainView.findViewById(R.id.motion_ayout_profil);
        ConstraintSet one = new ConstraintSet();
        one.clone(layout);
        ConstraintSet two = new ConstraintSet();
        two.clone(getContext(), R.layout.add_dream_search_fragment_alt);
        new TransitionManager();
        TransitionManager.beginDelayedTransition(layout);
        (!isset ? two : one).applyTo(layout);
        isset = !isset;
    }

    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    @Override
    public void responseWSSearch(ArrayList<DreamEntity> dreams) {
        // Runs only while an activity is attached, and moves to the UI thread because the adapter,
        // the layout and the page changes all touch views.
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(()->{
                if (dreams != null && dreams.size() > 0) {
                    // Each response replaces the previous rows instead of appending to them, so
                    // two results produce three rows: the header plus two items.
                    listWantToDo = new ArrayList<>();
                    ListConteinerEntity header = new ListConteinerEntity();
                    header.setHeader(true);
                    header.setShowSeeAll(false);
                    header.setName("Things To Do");
                    header.setType(1);
                    listWantToDo.add(header);
                    for (DreamEntity dream : dreams) {
                        ListConteinerEntity items = new ListConteinerEntity();
                        items.setHeader(false);
                        items.setType(1);
                        items.setObject(dream);
                        items.setShowDesc(true);
                        listWantToDo.add(items);
                    }
                    listIsShown = true;
                    adapter.refresh(listWantToDo);
                    changeUI();
                } else {
                    // With no matches, the flow moves straight on, using the name in the field at
                    // the moment the response arrives.
                    addPage(AddDreamBasicInfoFragment.newInstance(dreamName.getText().toString()));
                }
            });
    }

    @Override
    public void responseWSSearchError() {

    }

    @Override
    public boolean setExtraSpace() {
        return true;
    }

    @Override
    public boolean onBack() {
        return false;
    }
}
