/*
 * Shows one dream record as a detail page. The record is looked up in the local Realm store by the
 * id in the fragment arguments, then requested from the details web service. Each details response
 * replaces the displayed entity and re-runs prepareView, which fills the name, photo, address,
 * phone and the check-off and add-to-list controls. Vertical drags stretch the photo or slide the
 * photo and the content column, and on release both animate back. Check-off and add-to-list taps
 * either confirm a removal or call an auto service, and each such response triggers a new details
 * request.
 */
package com.melrorel.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrorel.component.ResourceExtImageView;
import com.melrorel.config.Companions;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RESOURCE_RESIZE;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSAutoAddToList;
import com.melrorel.ws.WSAutoCheckOff;
import com.melrorel.ws.WSDreamDetails;
import com.melrorel.ws.WSRemoveFromList;

public class LimitedFeaturesDreamPageFragment extends BaseFragment implements WSDreamDetails.WSDreamDetailsResponse, View.OnTouchListener, WSAutoAddToList.WSAutoAddToListResponse, WSRemoveFromList.WSRemoveFromListResponse, WSAutoCheckOff.WSAutoCheckOffResponse {

    /**
     * Sentinel -1 means the photo's resting height has not been captured yet; setViewsBounds
     * records it once, on the first ACTION_DOWN.
     */
    private int mImageViewHeight = -1;
    private int mDrawableMaxHeight = -1;
    /**
     * Scaled drag value from the previous move event, so changeListPosition grows the photo only
     * while the finger keeps moving further down.
     */
    private float lastDiffY;
    /**
     * Named like its type, but Java resolves a simple name to a variable before a type, so every
     * DreamEntity.getX() call in this class reads this field. It stays null until the first
     * details response, so prepareView and onClick do nothing with it before then.
     */
    private DreamEntity DreamEntity;


    /**
     * Only the id is stored; onCreate reads it back under DREAM_KEY.
     */
    public static LimitedFeaturesDreamPageFragment newInstance(int dreamId) {
        Bundle args = new Bundle();
        args.putInt(DREAM_KEY, dreamId);
        LimitedFeaturesDreamPageFragment fragment = new LimitedFeaturesDreamPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private static final String DREAM_KEY = "dream_entity_id";
    private TextView name;
    private ResourceExtImageView photo;
    private TextView address;
    private TextView phone;
    private LinearLayout mScrollView;
    private View containerPhoto;
    private View addToList;
    private ImageView addToListImg;
    private TextView addToListTV;
    private ImageView checkOffImg;
    private TextView checkOffTV;
    /**
     * Loaded from Realm in onCreate; only its id is used, for the first details request and for
     * every refresh.
     */
    private DreamEntity dreamEntity;

    @Override
    public int[] getExtraImgButtonIds() { return new int[]{}; }

    @Override
    public String getTitle(Resources res) {
        return "";
    }

    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    @Override
    public boolean hideBackButton() {
        return false;
    }

    @Override
    public boolean showMenuButton() {
        return false;
    }

    @Override
    public boolean onBack() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the id argument no request is made and the page is never filled. The first
        // request passes false as the last WSDreamDetails argument, while refresh_view passes
        // true.
        if (getArguments() != null && getArguments().containsKey(DREAM_KEY)) {
            dreamEntity = RealmManager.getSingleObject(getArguments().getInt(DREAM_KEY), DreamEntity.class);
            WSDreamDetails wsDreamDetails = new WSDreamDetails(getLifecycleActivity(),dreamEntity.getId(), this, false);
            wsDreamDetails.async(FragmentHelper.getNewProgress(this));
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.limited_features_dream_page_fragment, container, false);
        // The same screen name is passed to each list service below.
        FragmentHelper.analytic(this, "dream.details.screen");

        name = (TextView) view.findViewById(R.id.name);
        phone = (TextView) view.findViewById(R.id.phone);
        photo = (ResourceExtImageView) view.findViewById(R.id.photo);
        address = (TextView) view.findViewById(R.id.address);
        mScrollView = (LinearLayout) view.findViewById(R.id.mScrollView);
        containerPhoto = view.findViewById(R.id.photo_container);
        addToList = view.findViewById(R.id.addtolist);
        addToListImg = (ImageView) view.findViewById(R.id.addtolistImg);
        addToListTV = (TextView) view.findViewById(R.id.addtolistTxt);
        checkOffImg = (ImageView) view.findViewById(R.id.checkoffImg);
        checkOffTV = (TextView) view.findViewById(R.id.checkoffTxt);

        // The drag window is 300 dp converted to pixels, with +0.5 to round; at density 2.0 max is
        // 600 px, and onTouch accepts diffs between -900 and 600.
        int dpValue = 300; // drag limit in dips
        float d = getResources().getDisplayMetrics().density;
        max = (int)(dpValue * d + 0.5f);


        // The root view takes all touches. onTouch always returns true, so the whole gesture goes
        // through it.
        view.setOnTouchListener(this);
        // When this flag is set, both action buttons are hidden and get no click listener.
        if(Companions.isHideTBLogin()){
            view.findViewById(R.id.checkoff).setVisibility(View.GONE);
            view.findViewById(R.id.addtolist).setVisibility(View.GONE);
        }else {
            view.findViewById(R.id.checkoff).setOnClickListener(this);
            view.findViewById(R.id.addtolist).setOnClickListener(this);
        }

        phone.setOnClickListener(this);
        // Because onTouch consumes the events, a tap on the phone reaches onClick only through
        // performClick on ACTION_UP.
        phone.setOnTouchListener(this);

        // This fills the views when a details response arrived before they existed. When the order
        // is reversed, the null checks in prepareView skip the missing views until the response
        // calls it again.
        prepareView();


        return view;
    }

    /**
     * Runs on release. A photo taller than its resting height animates back down over 500 ms. If
     * the photo container was shifted, the container and the content column both animate back to
     * zero over 300 ms.
     */
    private void actionUp() {


        if (photo.getHeight() > mImageViewHeight) {
            ValueAnimator varl = ValueAnimator.ofInt(photo.getHeight(), mImageViewHeight);
            varl.setDuration(500);
            varl.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    photo.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                    photo.requestLayout();
                }
            });
            varl.start();
        }


        LLog.INSTANCE.e("Photo trans", containerPhoto.getTranslationY() + " ");
        if (containerPhoto.getTranslationY() != 0f) {
            // Only the container's translation is checked, but the column is reset with it because
            // changeListPosition always moves the two together.
            ValueAnimator mCloseAnimator = ValueAnimator.ofFloat(mScrollView.getTranslationY(), 0.f);
            mCloseAnimator.setDuration(300);
            mCloseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    mScrollView.setTranslationY((float) animation.getAnimatedValue());
                    LLog.INSTANCE.e("Photo trans 2", mScrollView.getTranslationY() + " " + animation.getAnimatedValue());
                }
            });
            mCloseAnimator.start();

            ValueAnimator mCloseAnimatorPh = ValueAnimator.ofFloat(containerPhoto.getTranslationY(), 0.f);
            mCloseAnimatorPh.setDuration(300);
            mCloseAnimatorPh.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    containerPhoto.setTranslationY((float) animation.getAnimatedValue());
                    LLog.INSTANCE.e("Photo trans 1", containerPhoto.getTranslationY() + " " + animation.getAnimatedValue());
                }
            });
            LLog.INSTANCE.e("Photo trans", mScrollView.getTranslationY() + " ");
            mCloseAnimatorPh.start();
        }
    }

    private int max;


    /**
     * The argument is already the raw drag times 0.1, and positive means the finger moved up.
     * Example of moving down: at a height of 400 equal to the resting height, -25 gives -25/10 =
     * -2 by integer division, so the height becomes 402, capped at mDrawableMaxHeight.
     */
    private void changeListPosition(int mDiffY) {
        if (mScrollView == null || photo == null) {
            return;
        }
        if (mDiffY < 0) { //move down
            // Growth needs the new height to stay at or above the resting height, and the drag to
            // be further down than on the last event; with lastDiffY -20 and mDiffY -25, -20 -
            // (-25) = 5 > 0.
            if ((photo.getHeight() - mDiffY / 10 >= mImageViewHeight) && (lastDiffY - mDiffY) > 0) {
                photo.getLayoutParams().height = (photo.getHeight() - mDiffY / 10 < mDrawableMaxHeight) ? (photo.getHeight() - mDiffY / 10) : mDrawableMaxHeight;
                photo.requestLayout();
            }
        } else {  //move up
            // Moving up first shrinks a stretched photo by mDiffY, but not below its resting
            // height. Only at the resting height do the views slide. A value of 0 also lands here
            // and resets both translations to 0.
            if (photo.getHeight() > mImageViewHeight) {
                photo.getLayoutParams().height = photo.getHeight() - mDiffY > mImageViewHeight ? photo.getHeight() - mDiffY : mImageViewHeight;
                photo.requestLayout();
            } else {
                // The column moves 1.5 times as far as the photo; with mDiffY 4 the container
                // shifts -20 and the column -30.
                containerPhoto.setTranslationY(-(float) 5 * mDiffY);
                mScrollView.setTranslationY(-7.5f * mDiffY);
            }
        }
        lastDiffY = mDiffY;
    }

    /**
     * Captures the bounds only once, while the resting height is still -1. The maximum height
     * scales the drawable to the view width, then multiplies by the multiplier when it is above 1.
     * Example: an 800x600 drawable in a 400 px wide view gives a ratio of 2, so 600/2 = 300, times
     * 2.9 = 870. With no drawable the maximum is 0.
     */
    public void setViewsBounds(double baseHeightMultiplier) {
        if (mImageViewHeight == -1 && photo != null) {
            mImageViewHeight = photo.getHeight();

            double imgRatio = photo.getDrawable() == null ? 0 : (double) photo.getDrawable().getIntrinsicWidth() / (double) photo.getWidth();
            mDrawableMaxHeight = photo.getDrawable() == null ? 0 : (int) (photo.getDrawable().getIntrinsicHeight() / imgRatio * (baseHeightMultiplier > 1 ? baseHeightMultiplier : 1));
        }
    }

    /**
     * Raw Y from ACTION_DOWN. Every move diff in the gesture is measured from it, and ACTION_UP
     * compares against it to spot a tap.
     */
    private float oldY;

    /**
     * Each view is null-checked because this can run before createContentView has bound them.
     */
    private void prepareView() {
        if (DreamEntity != null) {

            if (name != null && DreamEntity.getPartial_short_name() != null) {
                name.setText(DreamEntity.getPartial_short_name());
            }


            // When a thumb URL exists it is loaded remotely with the placeholder as default;
            // otherwise the placeholder is shown directly.
            if (photo != null && DreamEntity.getThumb() != null) {
                photo.setDefaultImage(0, com.melrorel.nationalparks.R.drawable.noimage160);
                photo.resizeAfterLoading(RESOURCE_RESIZE.CENTER_CROP);
                photo.setImageUrl(DreamEntity.getThumb());
            } else {
                if (photo != null) {
                    photo.resizeAfterLoading(RESOURCE_RESIZE.CENTER_CROP);
                    photo.setImageResource(com.melrorel.nationalparks.R.drawable.noimage160);
                }
            }


            if (address != null) {
                address.setText(prepareAddress());
                // An empty result from prepareAddress hides the address line.
                address.setVisibility(address.getText().length() > 0 ? View.VISIBLE : View.GONE);
            }

            // The phone is shown only when the first location has a non-empty number; onClick
            // repeats the same check before dialing.
            if (phone != null && DreamEntity.getLocations(getContext()) != null && DreamEntity.getLocations(getContext()).size() > 0 && DreamEntity.getLocations(getContext()).get(0) != null && DreamEntity.getLocations(getContext()).get(0).getPhone() != null && DreamEntity.getLocations(getContext()).get(0).getPhone().length() > 0) {
                phone.setText(DreamEntity.getLocations(getContext()).get(0).getPhone());
                phone.setVisibility(View.VISIBLE);
            } else {
                if (phone != null)
                    phone.setVisibility(View.GONE);
            }

            if (checkOffTV != null && checkOffImg != null && addToList != null) {
                // Only status 1 with a non-zero checked_off_at counts as checked off, and that
                // also hides add-to-list. Every other combination shows the unchecked state.
                if (DreamEntity.getStatus() == 1) {
                    if (DreamEntity.getChecked_off_at() != 0) {
                        checkOffTV.setText(getString(R.string.checkedoff_big));
                        checkOffImg.setSelected(true);
                        addToList.setVisibility(View.GONE);
                    } else {
                        checkOffTV.setText(getString(R.string.checkoff_big));
                        checkOffImg.setSelected(false);
                        addToList.setVisibility(View.VISIBLE);
                    }
                } else {
                    checkOffTV.setText(getString(R.string.checkoff_big));
                    checkOffImg.setSelected(false);
                    addToList.setVisibility(View.VISIBLE);
                }
            }

            if (addToListImg != null && addToListTV != null) {
                if (DreamEntity.isOn_my_list()) {
                    addToListImg.setSelected(true);
                    addToListTV.setText(getString(R.string.onlist_big));
                } else {
                    addToListImg.setSelected(false);
                    addToListTV.setText(getString(R.string.dream_add_to_list));
                }
            }


        }
    }

    /**
     * Uses only the first location. Address1 is added whenever it is non-empty, and the other
     * parts only when isShow_location is true. Example: parts A, B, C, S, Z with show on give
     * "A\nB\nC, S Z"; with show off only "A\n" remains.
     */
    private String prepareAddress() {
        String res = "";
        if (DreamEntity != null && DreamEntity.getLocations(getContext()) != null && DreamEntity.getLocations(getContext()).size() > 0) {
            LocationRealmModel location = DreamEntity.getLocations(getContext()).get(0);
            if (location != null) {
                if (location.getAddress1() != null && location.getAddress1().length() > 0) {
                    res += location.getAddress1() + "\n";
                }
                if (location.getAddress2() != null && location.getAddress2().length() > 0 && location.isShow_location()) {
                    res += location.getAddress2() + "\n";
                }
                if (location.getCity() != null && location.getCity().length() > 0 && location.isShow_location()) {
                    res += location.getCity() + ", ";
                }
                if (location.getState() != null && location.getState().length() > 0 && location.isShow_location()) {
                    res += location.getState() + " ";
                }
                if (location.getZipCode() != null && location.getZipCode().length() > 0 && location.isShow_location()) {
                    res += location.getZipCode();
                }
            }
        }
        return res;
    }

    /**
     * Both list buttons send a logged-out user to JoinNowFragment. Each service callback refetches
     * the details, which is what updates the buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkoff:
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    // A checked-off dream asks for confirmation, and a yes calls the same
                    // remove-from-list service as the add-to-list button.
                    if (DreamEntity != null && DreamEntity.getStatus() == 1 && DreamEntity.getChecked_off_at() != 0) {
                        MelrorelAlertDialog pDialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE);
                        pDialog.setTitleText(getString(R.string.are_you_sure))
                                .setCancelText("  " + getString(R.string.no_big) + "  ")
                                .setConfirmText("  " + getString(R.string.yes_big) + "  ")
                                .setContentText(getString(R.string.remove_text_question)).setConfirmClickListener((sDialog) -> {
                                    sDialog.dismissWithAnimation();
                                    WSRemoveFromList wsRemove = new WSRemoveFromList(getLifecycleActivity(), DreamEntity.getId(), this, "dream.details.screen");
                                    wsRemove.async(FragmentHelper.getNewProgress(this));
                                }).show();
                    } else if (DreamEntity != null) {
                        // Here the progress is shown before the call, and async gets no progress
                        // argument, unlike the remove call.
                        FragmentHelper.getProgressVisible(this);
                        WSAutoCheckOff wsAutoCheckOff =  new WSAutoCheckOff(getLifecycleActivity(), DreamEntity.getId(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), this, "dream.details.screen", DreamEntity.getParents());
                        wsAutoCheckOff.async();
                    }
                } else {
                    addPage(JoinNowFragment.newInstance());
                }
                break;
            case R.id.phone:
                if (DreamEntity != null && DreamEntity.getLocations(getContext()) != null && DreamEntity.getLocations(getContext()).size() > 0 && DreamEntity.getLocations(getContext()).get(0) != null && DreamEntity.getLocations(getContext()).get(0).getPhone() != null && DreamEntity.getLocations(getContext()).get(0).getPhone().length() > 0) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // The number gets a "+" prefix; ACTION_DIAL only opens the dialer with it and
                    // does not place the call.
                    intent.setData(Uri.parse("tel:+" + DreamEntity.getLocations(getContext()).get(0).getPhone()));
                    startActivity(intent);
                }
                break;
            case R.id.addtolist:
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    // A dream already on the list asks for confirmation before removal; otherwise
                    // it is added with the current session id.
                    if (DreamEntity != null && DreamEntity.isOn_my_list()) {
                        MelrorelAlertDialog pDialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE);
                        pDialog.setTitleText(getString(R.string.are_you_sure))
                                .setCancelText("  " + getString(R.string.no_big) + "  ")
                                .setConfirmText("  " + getString(R.string.yes_big) + "  ")
                                .setContentText(getString(R.string.remove_text_question)).setConfirmClickListener((sDialog) -> {
                                    sDialog.dismissWithAnimation();
                                    WSRemoveFromList wsRemove = new WSRemoveFromList(getLifecycleActivity(), DreamEntity.getId(), this, "dream.details.screen");
                                    wsRemove.async(FragmentHelper.getNewProgress(this));
                                }).show();
                    } else if (DreamEntity != null) {
                        FragmentHelper.getProgressVisible(this);
                        WSAutoAddToList wsAutoAddToList = new WSAutoAddToList(getLifecycleActivity(), DreamEntity.getId(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), this, "dream.details.screen");
                        wsAutoAddToList.async();
                    }
                } else {
                    addPage(JoinNowFragment.newInstance());
                }
                break;
        }
    }

    /**
     * The parameter hides the field, so the qualified this assigns it. The update is posted to the
     * UI thread and skipped when the fragment has no activity.
     */
    @Override
    public void responseWSDreamDetails(DreamEntity DreamEntity) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LimitedFeaturesDreamPageFragment.this.DreamEntity = DreamEntity;
                    prepareView();

                }
            });
        }
    }

    /**
     * Errors are ignored, and the page keeps whatever it last showed.
     */
    @Override
    public void responseWSDreamDetailsError() {

    }

    /**
     * Always returns true, so it consumes the whole gesture for every view it is set on.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            LLog.INSTANCE.d("Scroll", event.getY() + "");
            oldY = event.getRawY();
            // In effect this only matters on the first touch, because setViewsBounds ignores later
            // calls.
            setViewsBounds(2.9f);
            if (v != null && v.getParent() != null) {
                // Keeps the parent from taking over the vertical drag until ACTION_UP.
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            LLog.INSTANCE.d("Scroll Y new", event.getRawY() + "");
            // Positive when the finger moved up. Moves outside the max window are ignored, and
            // accepted ones are scaled by 0.1, so a diff of 250 becomes 25.
            int diff = (int) (oldY - event.getRawY());
            LLog.INSTANCE.d("Scroll Dif", diff + " max: " + max + " -max: " + max * -1.5f);
            if (diff < max && diff > max * -1.5f) {
                changeListPosition((int) (diff * 0.1));
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Exact equality of raw Y counts as a tap and is passed on as a click.
            if (v != null && oldY == event.getRawY()) {
                v.performClick();
            }
            actionUp();
            if (v != null && v.getParent() != null) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }

        return true;
    }

    @Override
    public boolean setExtraSpace(){ return true; }

    /**
     * Always refetches by the Realm-loaded id, with true as the flag, and shows a progress
     * indicator.
     */
    private void refresh_view() {
        if (dreamEntity != null) {
            WSDreamDetails wsDreamDetails = new WSDreamDetails(getLifecycleActivity(), dreamEntity.getId(), this, true);
            wsDreamDetails.async(FragmentHelper.getNewProgress(this));
        }
    }

    /**
     * The success flag, message and returned entity are not used; the page is refreshed from the
     * details service instead.
     */
    @Override
    public void removeFromListResponse(boolean success, String msg, DreamEntity dreamEntity) {
        refresh_view();
    }

    /**
     * Like the other list callbacks, this refreshes whatever the result.
     */
    @Override
    public void autoAddToListResponse(boolean success, String msg, DreamEntity dreamEntity) {
        refresh_view();
    }

    /**
     * The isAlertOwner flag is not used either; only the refresh runs.
     */
    @Override
    public void autoCheckOffResponse(boolean success, String msg, boolean isAlertOwner, DreamEntity dreamEntity) {
        refresh_view();
    }
}
