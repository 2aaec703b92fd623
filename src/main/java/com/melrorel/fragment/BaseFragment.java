/*
 * Wraps each subclass's content view in a shared layout with a top navigation bar, and styles that
 * bar from companion branding read through RealmManager. onCreateView inflates the base layout,
 * takes the subclass content from createContentView, pads it below the navbar and runs setTopBar.
 * setTopBar sets the back or menu icon, title, navbar background, extra navbar buttons and an
 * optional floating button menu from overridable hooks whose defaults are empty. Navigation, menu,
 * location and keyboard calls are forwarded to MainActivity and do nothing under any other host.
 * Other helpers show a once-a-day weather warning, cache images as PNG bytes in Realm and route
 * deep-link tags to screens.
 */
package com.melrorel.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;
import com.melrorel.activity.BaseActivity;
import com.melrorel.activity.MainActivity;
import com.melrorel.activity.MyApplication;
import com.melrorel.component.CustomFloatingActionButton;
import com.melrorel.component.FilterPopUpWindow;
import com.melrorel.component.MyCustomImageView;
import com.melrorel.component.NavbarButtons;
import com.melrorel.component.SlidingLayout;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.realm_online.ImageByte;
import com.melrorel.fragment.armap.MapOfArFragment;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.homescreen.HomeScreen;
import com.melrorel.fragment.jointoapp.ForgotPasswordFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.fragment.jointoapp.SignInFragment;
import com.melrorel.fragment.jointoapp.SignUpFragment;
import com.melrorel.fragment.newview.MapWithListFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import needle.Needle;

/**
 * Subclasses must implement createContentView. Flags such as transparentBg, isMainPage,
 * forceMenuNavbarIcon and forceNoMenuNavbarIcons are read while onCreateView runs, so they have to
 * be set before the view is created, for example right after construction and before the fragment
 * is added.
 */
public abstract class BaseFragment extends Fragment implements FragmentInterface, View.OnClickListener {
    private static final String TAG = "BASE_FRAGMENT";
    /**
     * Filter popup for menu-mode navbar buttons. It is created on the first tap of the trigger
     * view and reused afterwards, and openMenu dismisses it before opening the side menu so it
     * does not stay on screen.
     */
    protected FilterPopUpWindow bubble;
    private AnimatedVectorDrawableCompat endFabAnimation;
    /**
     * Holds the view that prepareExtraNavBarView or prepareDreamStatusNavbar last added. In inline
     * mode this is the row of buttons. In menu mode it is the trigger view that opens the filter
     * popup. findExtraNavbarButton searches only inside this view, and onDestroy empties it and
     * drops the reference.
     */
    protected View extrabuttonContainer;
    /**
     * Buttons built by prepareFabMenu, in the order of the requested ids. Index 0 has to be the
     * menu button whenever there is more than one, because the toggle listener swaps the icon on
     * get(0).
     */
    private ArrayList<FloatingActionButton> floatingActionButtonArrayList;
    /**
     * One row per FAB, in attach order. That order is the reverse of the id order, so with a menu
     * button the menu row is always the last entry.
     */
    private ArrayList<LinearLayout> floatingLinearLayout;
    /**
     * Labels for every id except the menu id, in id order. The label at index i belongs to the FAB
     * at index i + 1 of floatingActionButtonArrayList.
     */
    private ArrayList<AppCompatTextView> textViewForFloatingArrayList;
    /**
     * When true, extra navbar buttons go into the filter popup even when there are fewer than
     * three of them. forceNoMenuNavbarIcons keeps three or more buttons inline, but only while
     * this flag is false.
     */
    protected boolean forceMenuNavbarIcon;
    protected boolean forceNoMenuNavbarIcons = false;
    /**
     * Toggle state read by onFabClickListener. Only showFABMenu and closeFABMenu change it.
     */
    private boolean isFABOpen = false;
    /**
     * True shows the menu icon and false shows the back icon. setTopBar also marks the button as
     * selected on the main page, and setExtraSpaceForNavbar later reads that selected state.
     */
    private boolean isMainPage = true;
    /**
     * Captured once in onCreateView and not refreshed if connectivity changes while the view is
     * alive.
     */
    private boolean isOffline = false;
    protected View rootView;
    private View navBar;
    /**
     * Reacts only to views whose tag is the Integer fab_menu_id. On opening, startFabAnimation is
     * started before it becomes the icon. On closing, endFabAnimation becomes the icon first and
     * is then started. Both drawables exist only after createFloathingButton has built a menu
     * button.
     */
    private View.OnClickListener onFabClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            if (view.getTag() instanceof Integer) {
                if (((Integer) view.getTag()).intValue() == R.id.fab_menu_id) {
                    if (!BaseFragment.this.isFABOpen) {
                        BaseFragment.this.actualFabAnimation = BaseFragment.this.startFabAnimation;
                        BaseFragment.this.actualFabAnimation.start();
                        BaseFragment.this.floatingActionButtonArrayList.get(0).setImageDrawable(BaseFragment.this.actualFabAnimation);
                        BaseFragment.this.showFABMenu();
                        return;
                    }
                    BaseFragment.this.actualFabAnimation = BaseFragment.this.endFabAnimation;
                    BaseFragment.this.floatingActionButtonArrayList.get(0).setImageDrawable(BaseFragment.this.actualFabAnimation);
                    BaseFragment.this.actualFabAnimation.start();
                    BaseFragment.this.closeFABMenu();
                }
            }
        }
    };
    /**
     * Read in onCreateView to clear the base layout background, so it has to be set before the
     * view is created.
     */
    protected boolean transparentBg = false;
    /**
     * Recomputed on every setTopBar call. It is true only for the join, sign-up, sign-in and
     * forgot-password screens, which get black navbar icons and skip the icon tinting in
     * setExtraSpaceForNavbar.
     */
    private boolean tintToBlack = false;

    private AnimatedVectorDrawableCompat startFabAnimation;

    private AnimatedVectorDrawableCompat actualFabAnimation;

    /**
     * showFABMenu uses this field as its loop counter, so after the loop finishes it holds -1.
     */
    private int count = 0;

    /**
     * Set by showAppChangeHintView to the hint image's measured width, which stays 0 until that
     * view has been measured.
     */
    int objectW = 0;

    /**
     * Returns the subclass's screen content. A null return leaves the base container empty, and
     * any other view is added to fragment_view_container after its top padding has been replaced.
     */
    public abstract View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    public final FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * Subclass hook. The default null means the screen lists no permissions.
     */
    public String[] requiredPermissions() {
        return null;
    }

    public void setMainPage(boolean mainPage) {
        this.isMainPage = mainPage;
    }

    /**
     * Empties the extra navbar container and drops the reference, so its buttons go away with
     * their listeners, which point back at this fragment.
     */
    public void onDestroy() {
        super.onDestroy();
        if (this.extrabuttonContainer instanceof ViewGroup) {
            ((ViewGroup) this.extrabuttonContainer).removeAllViews();
        }
        this.extrabuttonContainer = null;
    }

    /**
     * Clears the activity's back target, the same step onResume performs.
     */
    public void refresh() {
        setBackClass(null);
    }

    /**
     * Top padding given to the content so that it starts below the navbar's height. A subclass
     * returns 0 when its content should begin at the top edge.
     */
    protected int getTopPaddingFragment() {
        return (int) getResources().getDimension(R.dimen.navbar_height);
    }

    /**
     * Inflates base_fragment, puts the subclass content into its container and then builds the
     * navbar. The returned rootView is the one that every later findViewById in this class
     * searches.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.base_fragment, container, false);
        FrameLayout containerView = (FrameLayout) this.rootView.findViewById(R.id.fragment_view_container);
        View contentView = createContentView(inflater, container, savedInstanceState);
        this.navBar = this.rootView.findViewById(R.id.navibar);
        // getContext() can be null here. isOffline then keeps its previous value, which starts as
        // false.
        if (getContext() != null) {
            this.isOffline = OfflineUtils.isOffline(getContext());
        }
        if (this.transparentBg) {
            this.rootView.setBackgroundResource(android.R.color.transparent);
        }
        // Only the top padding is replaced, and the content keeps the left, right and bottom
        // padding from its own layout. For example, if navbar_height resolves to 112 px, a content
        // view with padding 16/0/16/8 ends up with 16/112/16/8.
        if (!(contentView == null || containerView == null)) {
            int topPadding = getTopPaddingFragment();
            contentView.setPadding(contentView.getPaddingLeft(), topPadding, contentView.getPaddingRight(), contentView.getPaddingBottom());
            containerView.addView(contentView);
        }
        // setTopBar reads rootView and navBar, so it has to run after both have been set above.
        setTopBar();
        Log.e("onCreateView", getClass().getName());
        return this.rootView;
    }

    public void setTopBar() {
        setTopBar("");
    }

    public void setTopBar(String defaultHead) {
        ImageView backButton = (ImageView) this.rootView.findViewById(R.id.menu_back_button);
        // The black icon set is chosen purely by the runtime class of the fragment.
        this.tintToBlack = (this instanceof JoinNowFragment) || (this instanceof SignUpFragment) || (this instanceof SignInFragment) || (this instanceof ForgotPasswordFragment);
        // Both icons are tinted black before the code knows which one is needed. They are used
        // only when tintToBlack is set, and otherwise the white resources are loaded untinted.
        Drawable backIcon = getResources().getDrawable(com.melrorel.nationalparks.R.drawable.np_back_w);
        backIcon.setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP);
        Drawable drawable = getResources().getDrawable(com.melrorel.nationalparks.R.drawable.np_menu_w);
        drawable.setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP);
        if (backButton != null) {
            // Inner pages show the back icon, hidden when hideBackButton returns true. The main
            // page shows the menu icon, hidden when showMenuButton returns false. The selected
            // flag records which icon is shown.
            if (!this.isMainPage) {
                if (this.tintToBlack) {
                    backButton.setImageDrawable(backIcon);
                } else {
                    backButton.setImageResource(com.melrorel.nationalparks.R.drawable.np_back_w);
                }
                backButton.setSelected(false);
                backButton.setVisibility(hideBackButton() ? View.GONE : View.VISIBLE);
                // A long press on the back button goes to the host activity, but only when it
                // implements OnLongClickListener.
                if (getLifecycleActivity() instanceof View.OnLongClickListener) {
                    backButton.setOnLongClickListener((View.OnLongClickListener) getLifecycleActivity());
                }
            } else {
                if (this.tintToBlack) {
                    backButton.setImageDrawable(drawable);
                } else {
                    backButton.setImageResource(com.melrorel.nationalparks.R.drawable.np_menu_w);
                }
                backButton.setSelected(true);
                backButton.setVisibility(showMenuButton() ? View.VISIBLE : View.GONE);
            }
        }
        // The title comes from getTitle. setHead decides whether headText or headLogo is visible.
        setHead(getTitle(getResources()), (AppCompatTextView) this.rootView.findViewById(R.id.headText), (ImageView) this.rootView.findViewById(R.id.headLogo));
        // This runs after the selected state has been set above, because the icon tint chosen in
        // setExtraSpaceForNavbar depends on it.
        setExtraSpaceForNavbar(setExtraSpace(), this.navBar, backButton);
        prepareExtraNavBarView((FrameLayout) this.navBar, (FrameLayout) this.rootView);
        // prepareFabMenu does nothing when getButtonsListForFloatingButton returns null, which is
        // the default.
        prepareFabMenu(getButtonsListForFloatingButton());
        // When the branding has a non-empty home header URL, Picasso loads it into headLogo. The
        // cast requires the layout to declare headLogo as a MyCustomImageView.
        BrandingCompanion companionTemp = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        if (companionTemp != null && companionTemp.getTb_home_header() != null && companionTemp.getTb_home_header().length() > 0) {
            LLog.INSTANCE.e("header_logo", companionTemp.getTb_home_header());
            Picasso.get().load(companionTemp.getTb_home_header()).into((MyCustomImageView) this.rootView.findViewById(R.id.headLogo));
        }
    }

    /**
     * Updates only the title text. Passing null as the image view leaves headLogo's visibility
     * unchanged.
     */
    protected void changeTitle() {
        if (getView() != null && (getView().findViewById(R.id.headText) instanceof AppCompatTextView)) {
            setHead(getTitle(getResources()), (AppCompatTextView) getView().findViewById(R.id.headText), null);
        }
    }

    /**
     * The default empty string shows an empty title text and hides the logo. Returning null or
     * "app_logo" shows headLogo instead.
     */
    public String getTitle(Resources resources) {
        return "";
    }

    /**
     * A non-null text other than "app_logo" shows the text and hides the image. Null or "app_logo"
     * hides the text and shows the image. When the text view is null, nothing changes at all.
     */
    public void setHead(String headText, AppCompatTextView text, ImageView imageView) {
        if (text != null && headText != null && !"app_logo".equals(headText)) {
            text.setText(headText);
            text.setVisibility(View.VISIBLE);
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        } else if (text != null) {
            text.setVisibility(View.GONE);
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    public boolean onBack() {
        return false;
    }

    /**
     * When true, setExtraSpaceForNavbar gives the navbar a transparent background and switches to
     * the white icon tint on the main page.
     */
    public boolean setExtraSpace() {
        return false;
    }

    public boolean hideBackButton() {
        return false;
    }

    public boolean showMenuButton() {
        return true;
    }

    /**
     * Tints the back or menu button white. The application context is used when the fragment is
     * not added, so the color can still be resolved.
     */
    protected void changeNavbar() {
        Context context;
        ImageView button = (ImageView) this.rootView.findViewById(R.id.menu_back_button);
        if (isAdded()) {
            context = getContext();
        } else {
            context = MyApplication.getAppContext();
        }
        if (button != null && context != null) {
            button.setColorFilter(ContextCompat.getColor(context, R.color.white));
        }
    }

    protected View getNavbar() {
        return this.navBar;
    }

    protected void makeNavbarClickable(boolean isClickable) {
        if (this.navBar != null) {
            this.navBar.setClickable(isClickable);
        }
    }

    /**
     * Branding color used for FAB backgrounds, labels and popup icons. It prefers
     * white_background_text_color_hex, then main_color, then the first_color resource.
     */
    protected int getFirstColor() {
        BrandingCompanion companionTemp = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        if (companionTemp != null && companionTemp.getWhite_background_text_color_hex() != null && companionTemp.getWhite_background_text_color_hex().length() > 0) {
            // Branding stores colors as hex without the leading '#', so "336699" becomes
            // Color.parseColor("#336699"). A malformed value makes parseColor throw
            // IllegalArgumentException.
            return Color.parseColor("#" + companionTemp.getWhite_background_text_color_hex());
        }
        if (companionTemp == null || companionTemp.getMain_color() == null || companionTemp.getMain_color().length() <= 0) {
            if (getLifecycleActivity() != null) {
                return ContextCompat.getColor(getLifecycleActivity(), R.color.first_color);
            }
            // This is reached only when there is no branding color and no activity. 0 is fully
            // transparent black.
            return 0;
        }
        return Color.parseColor("#" + companionTemp.getMain_color());
    }

    /**
     * The branding string is passed to BitmapDrawable's file-path constructor, so it is read as
     * the path of an image file. Without such a string the method returns null.
     */
    public BitmapDrawable getNavbarBeam() {
        BrandingCompanion companionTemp = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        if (companionTemp == null || companionTemp.getNavbar_beamstr() == null || companionTemp.getNavbar_beamstr().length() <= 0) {
            return null;
        }
        return new BitmapDrawable(getResources(), companionTemp.getNavbar_beamstr());
    }

    /**
     * Picks the navbar background first and then the back or menu icon tint. Both views must be
     * present, otherwise nothing is changed.
     */
    public void setExtraSpaceForNavbar(boolean setExtraSpace, View navBarView, ImageView navbarBackButton) {
        boolean isSelected;
        if (navbarBackButton != null && navBarView != null) {
            isSelected = navbarBackButton.isSelected();
            BrandingCompanion companionTemp = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
            // Home screens with a home beam use that bitmap, but only when no extra space is
            // requested.
            if (((this instanceof NewFancyHomeView) || (this instanceof HomeScreen)) && companionTemp != null && companionTemp.getHome_navbar_beam() != null && companionTemp.getHome_navbar_beam().length() > 0 && !setExtraSpace) {
                navBarView.setBackground(new BitmapDrawable(getResources(), companionTemp.getHomeNavbarBeam()));
            } else if (companionTemp == null || companionTemp.getNavbar_beamstr() == null || companionTemp.getNavbar_beamstr().length() <= 0 || setExtraSpace) {
                if (companionTemp == null || companionTemp.getMain_color() == null || companionTemp.getMain_color().length() <= 0) {
                    navBarView.setBackgroundResource(setExtraSpace ? android.R.color.transparent : R.color.navbar_color);
                } else {
                    navBarView.setBackgroundColor(setExtraSpace ? Color.TRANSPARENT : Color.parseColor("#" + companionTemp.getMain_color()));
                }
            } else {
                navBarView.setBackground(new BitmapDrawable(getResources(), companionTemp.getNavbar_beamstr()));
            }
            // Black-icon screens keep the black filter set in setTopBar, so no tint is applied
            // here.
            if (!this.tintToBlack) {
                // The white branch needs extra space, the selected (main page) state, a companion
                // and a ui_type_on_home other than 1 or 4. Because the outer test already requires
                // setExtraSpace, the first inner test holds and the icon turns white. Every other
                // case gets navbar_button_second_color.
                if (setExtraSpace && isSelected && Companions.getCompanion() != null && Companions.getCompanion().getUi_type_on_home() != 1 && Companions.getCompanion().getUi_type_on_home() != 4) {
                    if (((this instanceof NewFancyHomeView) && Companions.getCompanion().isUse_tb_home()) || setExtraSpace) {
                        navbarBackButton.setColorFilter(ContextCompat.getColor(getLifecycleActivity(), R.color.white));
                    } else if (Companions.getCompanion().getUi_type_on_home() == 2 && getLifecycleActivity() != null) {
                        navbarBackButton.setColorFilter(ContextCompat.getColor(getLifecycleActivity(), R.color.white));
                    } else if (companionTemp == null || companionTemp.getMain_color() == null || companionTemp.getMain_color().length() <= 0) {
                        if (getLifecycleActivity() != null) {
                            navbarBackButton.setColorFilter(ContextCompat.getColor(getLifecycleActivity(), R.color.navbar_button_color));
                        }
                    } else {
                        navbarBackButton.setColorFilter(Color.parseColor("#" + companionTemp.getMain_color()));
                    }
                } else if (getLifecycleActivity() != null) {
                    navbarBackButton.setColorFilter(ContextCompat.getColor(getLifecycleActivity(), R.color.navbar_button_second_color));
                }
            }
        }
    }

    /**
     * With a single id, one plain FAB is built without a label. With several ids, each id gets a
     * FAB, and each id other than fab_menu_id also gets a label. The rows are then attached to the
     * container in reverse order.
     */
    public void prepareFabMenu(int[] buttons) {
        int i = 0;
        if (buttons != null) {
            this.floatingActionButtonArrayList = new ArrayList<>();
            this.textViewForFloatingArrayList = new ArrayList<>();
            this.floatingLinearLayout = new ArrayList<>();
            if (buttons.length == 1) {
                this.floatingActionButtonArrayList.add(singleFabItem(buttons[0]));
            } else {
                while (i < buttons.length) {
                    this.floatingActionButtonArrayList.add(createFloathingButton(buttons[i]));
                    if (buttons[i] != R.id.fab_menu_id) {
                        this.textViewForFloatingArrayList.add(createTextViewFloathingButton(buttons[i]));
                    }
                    i++;
                }
            }
            // Walks from the last FAB down to the first and pairs FAB k with label k - 1. Example:
            // ids {fab_menu_id, A, B} give FABs [menu, A, B] and labels [A, B]. The rows are
            // attached as B with label B, A with label A, then menu with no label (index -1), so
            // the menu row is added last.
            int k = this.floatingActionButtonArrayList.size() - 1;
            while (true) {
                int current = k;
                if (current >= 0) {
                    FloatingActionButton floatingActionButtonTemp = this.floatingActionButtonArrayList.get(current);
                    int textIndex = current - 1;
                    attachFloatToView(floatingActionButtonTemp, (textIndex < 0 || textIndex >= this.textViewForFloatingArrayList.size()) ? null : this.textViewForFloatingArrayList.get(textIndex));
                    k = current - 1;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Every row uses bottom|end gravity in the same FrameLayout, so all rows start stacked on one
     * spot until showFABMenu moves them up. The label is added first, so it sits to the left of
     * its button.
     */
    private void attachFloatToView(FloatingActionButton floatingActionButton, AppCompatTextView appCompatText) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        linearLayout.setLayoutParams(params);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        if (appCompatText != null) {
            linearLayout.addView(appCompatText);
        }
        linearLayout.addView(floatingActionButton);
        this.floatingLinearLayout.add(linearLayout);
        ((FrameLayout) this.rootView.findViewById(R.id.floating_button_container)).addView(linearLayout);
    }

    /**
     * Used when there is only one id, so it has no toggle. It is a 56dp button with the branding
     * color as background, a white icon, and clicks go to this fragment's onClick.
     */
    private FloatingActionButton singleFabItem(int idFab) {
        LinearLayout.LayoutParams param;
        FloatingActionButton fab = new FloatingActionButton(getContext());
        param = new LinearLayout.LayoutParams(convertDpToPx(56.0f), convertDpToPx(56.0f));
        param.setMargins(convertDpToPx(8.0f), convertDpToPx(8.0f), convertDpToPx(8.0f), convertDpToPx(8.0f));
        fab.setImageResource(FragmentHelper.getExtraButtonImg(idFab));
        fab.setSupportImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        fab.setLayoutParams(param);
        fab.setOnClickListener(this);
        fab.setBackgroundTintList(ColorStateList.valueOf(getFirstColor()));
        fab.setId(idFab);
        fab.setTag(Integer.valueOf(idFab));
        return fab;
    }

    /**
     * The menu id gets a 56dp button with the animated icon and the toggle listener. Every other
     * id gets a mini button: white background, icon tinted with the branding color, and clicks go
     * to onClick.
     */
    private FloatingActionButton createFloathingButton(int idFab) {
        LinearLayout.LayoutParams params;
        FloatingActionButton fab = new FloatingActionButton(getContext());
        if (idFab == R.id.fab_menu_id) {
            params = new LinearLayout.LayoutParams(convertDpToPx(56.0f), convertDpToPx(56.0f));
            params.setMargins(convertDpToPx(8.0f), convertDpToPx(8.0f), convertDpToPx(8.0f), convertDpToPx(8.0f));
            // These are the only places the toggle animations are created, so the toggle works
            // only after a menu button has been built.
            this.startFabAnimation = AnimatedVectorDrawableCompat.create(getContext(), R.drawable.floatingbutton);
            this.endFabAnimation = AnimatedVectorDrawableCompat.create(getContext(), R.drawable.floatingbutton_rev);
            this.actualFabAnimation = this.startFabAnimation;
            fab.setImageDrawable(this.actualFabAnimation);
            fab.setSupportImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            fab.setLayoutParams(params);
            fab.setOnClickListener(this.onFabClickListener);
            fab.setBackgroundTintList(ColorStateList.valueOf(getFirstColor()));
        } else {
            params = new LinearLayout.LayoutParams(convertDpToPx(40.0f), convertDpToPx(40.0f));
            fab.setOnClickListener(this);
            params.setMargins(0, convertDpToPx(8.0f), convertDpToPx(11.0f), convertDpToPx(15.0f));
            fab.setLayoutParams(params);
            fab.setSize(FloatingActionButton.SIZE_MINI);
            fab.setImageResource(FragmentHelper.getExtraButtonImg(idFab));
            fab.setSupportImageTintList(ColorStateList.valueOf(getFirstColor()));
            fab.setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white)));
        }
        fab.setId(idFab);
        fab.setTag(Integer.valueOf(idFab));
        return fab;
    }

    /**
     * Labels start fully transparent, and showFABMenu fades them in. A label carries the same id
     * and tag as its button, so onClick handles a tap on the label like a tap on the button.
     */
    private AppCompatTextView createTextViewFloathingButton(int idFabButton) {
        LinearLayout.LayoutParams params;
        AppCompatTextView textView = new AppCompatTextView(getContext());
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, convertDpToPx(32.0f));
        textView.setLayoutParams(params);
        params.setMargins(0, 0, convertDpToPx(6.0f), convertDpToPx(7.0f));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.opensans_bold));
        textView.setAlpha(0.0f);
        textView.setOnClickListener(this);
        textView.setTag(Integer.valueOf(idFabButton));
        textView.setId(idFabButton);
        textView.setPadding(convertDpToPx(12.0f), convertDpToPx(7.0f), convertDpToPx(12.0f), convertDpToPx(6.0f));
        // The resource id comes from FragmentHelper.getExtraButtonDesc and is resolved with
        // getString, which throws Resources.NotFoundException for an id that has no string.
        textView.setText(getResources().getString(FragmentHelper.getExtraButtonDesc(idFabButton)));
        textView.setTextColor(getFirstColor());
        textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.white_rect));
        return textView;
    }

    /**
     * The cast expects extrabuttonContainer to be a LinearLayout, which is what the inline and
     * dream-status paths store there.
     */
    public void clearNavbar() {
        if (this.extrabuttonContainer != null) {
            ((LinearLayout) this.extrabuttonContainer).removeAllViews();
        }
    }

    /**
     * Subclass hook listing FAB ids. When there are several, put R.id.fab_menu_id first, because
     * the toggle listener and the label pairing treat the first button as the menu.
     */
    public int[] getButtonsListForFloatingButton() {
        return null;
    }

    /**
     * Adds a row of image buttons to the navbar, with selection state derived from dreamStatus.
     * Clicks go to the caller's listener. The navbar is looked up again when it is not known yet.
     */
    public void prepareDreamStatusNavbar(int dreamStatus, int[] ids, View.OnClickListener onClick) {
        if (this.navBar == null) {
            this.navBar = this.rootView.findViewById(R.id.navibar);
        }
        if (this.navBar != null) {
            LinearLayout buttonsContainer = createExtraButtonContainer();
            if (ids != null && ids.length > 0) {
                for (int i : ids) {
                    boolean isSelected = false;
                    // The apps button is 50dp wide, every other button is 40dp wide, and all of
                    // them are 50dp tall.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(convertDpToPx((float) (i == R.id.appsbutton ? 50 : 40)), convertDpToPx(50.0f));
                    layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
                    // Status 1 selects both want_to_do_dream and check_off_dream. A status above 1
                    // selects only want_to_do_dream. Status 0 or below selects neither. Other ids
                    // are never selected.
                    if ((i == R.id.want_to_do_dream || i == R.id.check_off_dream) && (dreamStatus == 1 || (dreamStatus > 1 && i == R.id.want_to_do_dream))) {
                        isSelected = true;
                    }
                    View button = createExtraImgNavBarButtonWithSelection(i, isSelected);
                    button.setTag(Integer.valueOf(i));
                    // This replaces the fragment's own listener set by the factory method, so
                    // these clicks reach onClick only if the caller passes this fragment.
                    button.setOnClickListener(onClick);
                    if (button != null) {
                        buttonsContainer.addView(button, layoutParams);
                    }
                }
            }
            // The container fills the whole bar, with its buttons aligned to the top end.
            FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            containerParams.gravity = Gravity.TOP | Gravity.END;
            this.extrabuttonContainer = buttonsContainer;
            ((FrameLayout) this.navBar).addView(this.extrabuttonContainer, containerParams);
        }
    }

    /**
     * Gets the subclass's text and image button ids. With three or more buttons, or when forced,
     * they go into a filter popup opened from a navbar trigger view. Otherwise they are laid out
     * inline in the bar. With no ids nothing is added.
     */
    public void prepareExtraNavBarView(FrameLayout navAnchor, FrameLayout root) {
        int[] extraTextButtonsId = getExtraTextButtonIds();
        int[] extraImgButtonsId = getExtraImgButtonIds();
        int[] extraButtonTextRes = getExtraTextButtonText();
        int extraTextButtonLength = extraTextButtonsId != null ? extraTextButtonsId.length : 0;
        int extraImgButtonLength = extraImgButtonsId != null ? extraImgButtonsId.length : 0;
        int allButtonLength = extraTextButtonLength + extraImgButtonLength;
        if (allButtonLength != 0) {
            // Example: two text ids and one image id give 3 buttons, so the popup is used unless
            // forceNoMenuNavbarIcons is set. One text id and one image id stay inline unless
            // forceMenuNavbarIcon is set.
            if (this.forceMenuNavbarIcon || (allButtonLength >= 3 && !this.forceNoMenuNavbarIcons)) {
                createExtraMenuContainer();
                View v = getLayoutInflater().inflate(R.layout.filter_conteiner, null);
                LinearLayout container = (LinearLayout) v.findViewById(R.id.container);
                if (extraTextButtonsId != null && extraTextButtonsId.length > 0) {
                    for (int i = 0; i < extraTextButtonsId.length; i++) {
                        int id = extraTextButtonsId[i];
                        // This path has no try block. A text id without a matching entry in
                        // getExtraTextButtonText throws ArrayIndexOutOfBoundsException, and a null
                        // text array throws NullPointerException.
                        container.addView(createNewExtrabutton(id, getString(extraButtonTextRes[i])));
                    }
                }
                if (extraImgButtonsId != null && extraImgButtonsId.length > 0) {
                    int length = extraImgButtonsId.length;
                    int imgIndex = 0;
                    while (imgIndex < length) {
                        container.addView(createNewExtrabutton(extraImgButtonsId[imgIndex], null));
                        imgIndex++;
                    }
                }
                getResources().getDimension(R.dimen.navbar_height);
                // The trigger view sits below home_top_padding, aligned to the end of the root,
                // and is 50dp tall.
                int padding_top = (int) getResources().getDimension(R.dimen.home_top_padding);
                FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, convertDpToPx(50.0f));
                rootParams.gravity = Gravity.END;
                final View startView = getLayoutInflater().inflate(R.layout.filter_navbar_layout, null);
                final View view = v;
                // Each tap toggles the popup. It is created and shown on the first tap, shown
                // again when hidden, and dismissed when showing.
                View.OnClickListener filterClickListener = new View.OnClickListener() {
                    public void onClick(View anchor) {
                        if (BaseFragment.this.bubble == null) {
                            // Width -1 is MATCH_PARENT and the height is screen_height minus 200
                            // px. Gravity 80 is Gravity.BOTTOM, with the anchor's pivot as
                            // offsets.
                            BaseFragment.this.bubble = new FilterPopUpWindow(view, -1, BaseActivity.screen_height - 200);
                            BaseFragment.this.bubble.showAtLocation(anchor, 80, (int) anchor.getPivotX(), (int) anchor.getPivotY());
                        } else if (BaseFragment.this.bubble == null || !BaseFragment.this.bubble.isShowing()) {
                            BaseFragment.this.bubble.showAtLocation(anchor, 80, (int) anchor.getPivotX(), (int) anchor.getPivotY());
                        } else {
                            BaseFragment.this.bubble.dismiss();
                        }
                        // The close handler is set again on every tap. It only dismisses the popup
                        // when it is showing.
                        if (view != null) {
                            View closeView = view.findViewById(R.id.click);
                            closeView.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View clicked) {
                                    if (BaseFragment.this.bubble != null && BaseFragment.this.bubble.isShowing()) {
                                        BaseFragment.this.bubble.dismiss();
                                    }
                                }
                            });
                        }
                    }
                };
                startView.setOnClickListener(filterClickListener);
                rootParams.setMargins(0, padding_top, 0, 0);
                // In menu mode the stored container is the trigger view, not the popup content
                // that holds the buttons.
                this.extrabuttonContainer = startView;
                root.addView(startView, rootParams);
                return;
            }
            // Inline mode puts text buttons first, then image buttons, all aligned to the end of
            // the navbar.
            LinearLayout buttonsContainer = createExtraButtonContainer();
            if (extraTextButtonsId != null && extraTextButtonsId.length > 0) {
                for (int textIndex = 0; textIndex < extraTextButtonsId.length; textIndex++) {
                    int textButtonId = extraTextButtonsId[textIndex];
                    String buttonText = null;
                    // When getString fails here, the text stays null, and
                    // createExtraTextNavBarButton turns it into an empty string.
                    try {
                        buttonText = getString(extraButtonTextRes[textIndex]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    buttonsContainer.addView(createExtraTextNavBarButton(textButtonId, buttonText));
                }
            }
            if (extraImgButtonsId != null && extraImgButtonsId.length > 0) {
                int imgButtonCount = extraImgButtonsId.length;
                int imgIndex = 0;
                while (imgIndex < imgButtonCount) {
                    int imgButtonId = extraImgButtonsId[imgIndex];
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(convertDpToPx((float) (imgButtonId == R.id.appsbutton ? 50 : 40)), convertDpToPx(50.0f));
                    layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
                    View button = createExtraImgNavBarButton(imgButtonId);
                    if (button != null) {
                        buttonsContainer.addView(button, layoutParams);
                    }
                    imgIndex++;
                }
            }
            FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            containerParams.gravity = Gravity.TOP | Gravity.END;
            this.extrabuttonContainer = buttonsContainer;
            navAnchor.addView(this.extrabuttonContainer, containerParams);
        }
    }

    /**
     * Returns null without an activity. An id of 0 gives an image view with no image or listener.
     * Any other id gets its icon from FragmentHelper, the navbar_text tint, 5dp padding and this
     * fragment as click listener.
     */
    private View createExtraImgNavBarButton(int idButton) {
        if (getLifecycleActivity() == null) {
            return null;
        }
        AppCompatImageView appCompatImageView = new AppCompatImageView(getLifecycleActivity());
        if (idButton != 0) {
            appCompatImageView.setId(idButton);
            appCompatImageView.setImageResource(FragmentHelper.getExtraButtonImg(idButton));
            appCompatImageView.setOnClickListener(this);
            appCompatImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            appCompatImageView.setPadding(convertDpToPx(5.0f), convertDpToPx(5.0f), convertDpToPx(5.0f), convertDpToPx(5.0f));
            appCompatImageView.setColorFilter(ContextCompat.getColor(getLifecycleActivity(), R.color.navbar_text));
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, convertDpToPx(50.0f));
            param.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
            appCompatImageView.setLayoutParams(param);
        }
        return appCompatImageView;
    }

    /**
     * Same as createExtraImgNavBarButton but also sets the selected state, so a selector drawable
     * can show the chosen icon.
     */
    private View createExtraImgNavBarButtonWithSelection(int idButton, boolean isSelected) {
        if (getLifecycleActivity() == null) {
            return null;
        }
        AppCompatImageView appCompatImageView = new AppCompatImageView(getLifecycleActivity());
        if (idButton != 0) {
            appCompatImageView.setId(idButton);
            appCompatImageView.setSelected(isSelected);
            appCompatImageView.setImageResource(FragmentHelper.getExtraButtonImg(idButton));
            appCompatImageView.setOnClickListener(this);
            appCompatImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            appCompatImageView.setPadding(convertDpToPx(5.0f), convertDpToPx(5.0f), convertDpToPx(5.0f), convertDpToPx(5.0f));
            appCompatImageView.setColorFilter(ContextCompat.getColor(getLifecycleActivity(), R.color.navbar_text));
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, convertDpToPx(50.0f));
            param.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
            appCompatImageView.setLayoutParams(param);
        }
        return appCompatImageView;
    }

    /**
     * Text button for the inline navbar. A null text is shown as empty. An id of 0 gives an
     * unstyled view without a click listener.
     */
    private View createExtraTextNavBarButton(int idText, String textResource) {
        TypefacedTextView appCompatTextView = new TypefacedTextView(getLifecycleActivity());
        if (idText != 0) {
            appCompatTextView.setId(idText);
            appCompatTextView.setOnClickListener(this);
            appCompatTextView.setTextColor(ContextCompat.getColor(getLifecycleActivity(), R.color.navbar_text));
            if (textResource == null) {
                textResource = "";
            }
            appCompatTextView.setText(textResource);
            appCompatTextView.setPadding(convertDpToPx(5.0f), convertDpToPx(5.0f), convertDpToPx(5.0f), convertDpToPx(5.0f));
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
            appCompatTextView.setLayoutParams(param);
        }
        return appCompatTextView;
    }

    /**
     * Horizontal row that fills the navbar height. Its children are aligned to the vertical center
     * and the end.
     */
    private LinearLayout createExtraButtonContainer() {
        LinearLayout linearLayout = new LinearLayout(getLifecycleActivity());
        linearLayout.setId(R.id.navbar_extra_button);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
        linearLayout.setLayoutParams(params);
        return linearLayout;
    }

    /**
     * Builds a NavbarButtons menu that expands downward with a mini main button and a white plus.
     * It uses the CompanionDetailRealm branding main color and falls back to navbar_button_color.
     */
    private NavbarButtons createExtraMenuContainer() {
        NavbarButtons container = new NavbarButtons(getLifecycleActivity());
        container.setId(R.id.new_navbar_menu);
        container.setmAddButtonPlusColor(ContextCompat.getColor(getLifecycleActivity(), android.R.color.white));
        CompanionDetailRealm companionDetail = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
        if (companionDetail == null || companionDetail.getBranding() == null || companionDetail.getBranding().getMain_color() == null || companionDetail.getBranding().getMain_color().length() <= 0) {
            container.setmAddButtonColorPressed(ContextCompat.getColor(getLifecycleActivity(), R.color.navbar_button_color));
            container.setmAddButtonColorNormal(ContextCompat.getColor(getLifecycleActivity(), R.color.navbar_button_color));
        } else {
            container.setmAddButtonColorPressed(Color.parseColor("#" + companionDetail.getBranding().getMain_color()));
            container.setmAddButtonColorNormal(Color.parseColor("#" + companionDetail.getBranding().getMain_color()));
        }
        container.setmAddButtonStrokeVisible(false);
        container.setmExpandDirection(NavbarButtons.EXPAND_DOWN);
        container.setmAddButtonSize(CustomFloatingActionButton.SIZE_MINI);
        container.setmLabelsStyle(R.style.menu_labels_style);
        container.setLayoutParams(container.generateNavbarLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, convertDpToPx(40.0f))));
        return container;
    }

    /**
     * One popup row with a 24dp icon tinted in the branding color, plus the text when there is
     * any. The row and its icon share idButton, and the row carries the click listener. An id of 0
     * returns an empty row.
     */
    private LinearLayout createNewExtrabutton(int idButton, String text) {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        if (idButton != 0) {
            AppCompatImageView buttonImg = new AppCompatImageView(getContext());
            LinearLayout.LayoutParams buttonImgParam = new LinearLayout.LayoutParams(convertDpToPx(24.0f), convertDpToPx(24.0f));
            buttonImgParam.setMargins(convertDpToPx(12.0f), convertDpToPx(6.0f), convertDpToPx(6.0f), convertDpToPx(6.0f));
            buttonImg.setImageDrawable(getLifecycleActivity().getResources().getDrawable(FragmentHelper.getExtraButtonImg(idButton)));
            buttonImg.setId(idButton);
            buttonImg.setColorFilter(getFirstColor(), PorterDuff.Mode.SRC_ATOP);
            buttonImg.setLayoutParams(buttonImgParam);
            container.addView(buttonImg);
            if (text != null) {
                AppCompatTextView buttonTextView = new AppCompatTextView(getContext());
                buttonTextView.setTypeface(ResourcesCompat.getFont(getLifecycleActivity(), R.font.opensans_bold));
                LinearLayout.LayoutParams textViewParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textViewParam.setMargins(convertDpToPx(6.0f), convertDpToPx(6.0f), convertDpToPx(12.0f), convertDpToPx(6.0f));
                buttonTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                buttonTextView.setText(text);
                // The filter and nearby rows give their text views fixed ids, so the labels can be
                // found and changed later.
                if (idButton == R.id.filter_hh_icon) {
                    buttonTextView.setId(R.id.filter_hh_icon_text);
                } else if (idButton == R.id.nearby_hh_icon) {
                    buttonTextView.setId(R.id.nearby_hh_icon_text);
                }
                buttonTextView.setLayoutParams(textViewParam);
                CompanionDetailRealm companionDetail = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
                if (companionDetail != null && companionDetail.getBranding() != null && companionDetail.getBranding().getMain_color() != null && companionDetail.getBranding().getMain_color().length() > 0) {
                    buttonTextView.setTextColor(Color.parseColor("#" + companionDetail.getBranding().getMain_color()));
                }
                container.addView(buttonTextView);
            }
            container.setId(idButton);
            container.setOnClickListener(this);
        }
        return container;
    }

    /**
     * Mini button for the NavbarButtons menu. A title is shown only when text is given, and both
     * the label background and the button colors follow the branding main color when one is set.
     */
    private CustomFloatingActionButton createExtraMenuButton(int idButton, String text) {
        CustomFloatingActionButton button = new CustomFloatingActionButton(getLifecycleActivity());
        if (idButton != 0) {
            button.setIcon(FragmentHelper.getExtraButtonImg(idButton));
            button.setId(idButton);
            if (text != null) {
                button.setTitle(text);
                CompanionDetailRealm companionDetail = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
                if (companionDetail == null || companionDetail.getBranding() == null || companionDetail.getBranding().getMain_color() == null || companionDetail.getBranding().getMain_color().length() <= 0) {
                    button.setBackgroundResource(R.drawable.label_navbar_menu);
                } else {
                    button.setBackgroundColor(Color.parseColor("#" + companionDetail.getBranding().getMain_color()));
                }
            }
            CompanionDetailRealm companionDetail = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
            if (companionDetail == null || companionDetail.getBranding() == null || companionDetail.getBranding().getMain_color() == null || companionDetail.getBranding().getMain_color().length() <= 0) {
                button.setColorNormalResId(R.color.navbar_button_color);
                button.setColorPressedResId(R.color.navbar_button_color);
            } else {
                button.setColorNormal(Color.parseColor("#" + companionDetail.getBranding().getMain_color()));
                button.setColorPressed(Color.parseColor("#" + companionDetail.getBranding().getMain_color()));
            }
            button.setSize(CustomFloatingActionButton.SIZE_MINI);
            button.setOnClickListener(this);
        }
        return button;
    }

    /**
     * Receives clicks from the extra navbar buttons, FAB buttons and labels, each identified by
     * its view id. The default does nothing, so subclasses override it to act on their ids.
     */
    public void onClick(View v) {
    }

    protected boolean isOffLine() {
        return this.isOffline;
    }

    /**
     * Multiplies dp by the screen density and rounds by adding 0.5 before truncating. At density
     * 2.625, 56dp gives 147.5, which truncates to 147 px. Without resources the density is taken
     * as 1.
     */
    protected int convertDpToPx(float dp) {
        return (int) ((getResources() != null && getResources().getDisplayMetrics() != null ? getResources().getDisplayMetrics().density : 1.0f) * dp + 0.5f);
    }

    /**
     * densityDpi / 160 gives the density factor. At 320 dpi that factor is 2, so 112 px becomes
     * 56, and the division result is truncated.
     */
    public static int convertPixelsToDp(float px, Context context) {
        return (int) (px / (((float) context.getResources().getDisplayMetrics().densityDpi) / 160.0f));
    }

    protected void showByAlpha(View alphaView) {
        showByAlpha(alphaView, null);
    }

    /**
     * Does nothing when the view is already visible, so repeated calls do not restart the fade.
     * The fade-in lasts 300 ms.
     */
    protected void showByAlpha(View alphaView, Animation.AnimationListener l) {
        if (alphaView.getVisibility() != View.VISIBLE) {
            AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
            alpha.setDuration(300);
            alphaView.setVisibility(View.VISIBLE);
            alphaView.startAnimation(alpha);
            if (l != null) {
                alpha.setAnimationListener(l);
            }
        }
    }

    protected void hideByAlpha(View alphaView) {
        hideByAlpha(alphaView, null);
    }

    /**
     * Does nothing unless the view is visible. The fade-out lasts 300 ms.
     */
    protected void hideByAlpha(View alphaView, Animation.AnimationListener l) {
        if (alphaView.getVisibility() == View.VISIBLE) {
            AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
            alpha.setDuration(300);
            // The view keeps its layout space while it fades.
            alphaView.setVisibility(View.INVISIBLE);
            alphaView.startAnimation(alpha);
            if (l != null) {
                alpha.setAnimationListener(l);
            }
        }
    }

    /**
     * Without an activity the runnable is dropped, not queued.
     */
    public final void runOnUiThread(Runnable runnable) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(runnable);
        }
    }

    /**
     * These page helpers forward to MainActivity and silently drop the request when the fragment
     * is detached or hosted by another activity.
     */
    protected void addPage(Fragment fragment) {
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).addPage(fragment);
        }
    }

    protected void replacePage(Fragment fragment) {
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).replacePage(fragment);
        }
    }

    protected void addPage(Fragment fragment, int resIn, int resOut) {
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).addPage(fragment, resIn, resOut);
        }
    }

    /**
     * Always uses the slide_from_right and slide_to_right animations, with the given view as the
     * shared element.
     */
    protected void addPageWithElement(Fragment fragment, View shareView, String transitionName) {
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).addPageWithElement(fragment, R.anim.slide_from_right, R.anim.slide_to_right, shareView, transitionName);
        }
    }

    protected void addPageWithElement(Fragment fragment, View shareView, String transitionName, View secondView, String secondTransitionName) {
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).addPageWithElement(fragment, R.anim.slide_from_right, R.anim.slide_to_right, shareView, transitionName, secondView, secondTransitionName);
        }
    }

    protected void setPage(Fragment fragment) {
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).setPage(fragment);
        }
    }

    /**
     * Returns null when no extra navbar view exists. In menu mode only the trigger view is
     * searched.
     */
    protected View findExtraNavbarButton(int resId) {
        if (this.extrabuttonContainer != null) {
            return this.extrabuttonContainer.findViewById(resId);
        }
        return null;
    }

    protected View findNavBarView(int resId) {
        if (this.navBar != null) {
            return this.navBar.findViewById(resId);
        }
        return null;
    }

    /**
     * AbsListView is tested first because it is itself a ViewGroup, and AdapterView rejects
     * removeAllViews with UnsupportedOperationException. For lists, only the item click listener
     * is cleared. Exceptions are swallowed.
     */
    protected void cleanView(View theView) {
        if (theView == null) {
            return;
        }
        try {
            if (theView instanceof AbsListView) {
                ((AbsListView) theView).setOnItemClickListener(null);
            } else if (theView instanceof ViewGroup) {
                ((ViewGroup) theView).removeAllViews();
            }
            theView.setOnClickListener(null);
        } catch (Exception e) {
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Posted to the UI thread, so it can be called from background threads.
     */
    protected void hideKeyboard() {
        if (getLifecycleActivity() instanceof MainActivity) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                public void run() {
                    ((MainActivity) BaseFragment.this.getLifecycleActivity()).hideKeyBoard();
                }
            });
        }
    }

    /**
     * Null text becomes empty. An EditText is also a TextView, so it passes both checks and gets
     * the same text twice.
     */
    protected void safeSetTextInTextHolder(View textHolder, String text) {
        if (textHolder instanceof TextView) {
            TextView textView = (TextView) textHolder;
            if (text == null) {
                text = "";
            }
            textView.setText(text);
        }
        if (textHolder instanceof EditText) {
            EditText editText = (EditText) textHolder;
            if (text == null) {
                text = "";
            }
            editText.setText(text);
        }
    }

    /**
     * Null when not hosted by MainActivity or when the activity has no location.
     */
    protected Location getLocation() {
        if (getLifecycleActivity() instanceof MainActivity) {
            return ((MainActivity) getLifecycleActivity()).getlocation();
        }
        return null;
    }

    protected View getProgress() {
        return FragmentHelper.getProgress(this);
    }

    /**
     * Keeps only the part from "<body>" up to, but not including, "</body>", and turns newlines
     * into breaks because HTML collapses them. Example: "<html><body>Hi\nthere</body></html>"
     * becomes "<body>Hi<br/>there". Null returns an empty span.
     */
    protected Spanned convertToHTML(String html) {
        if (html == null) {
            return new SpannableString("");
        }
        int bodyStartIndex = html.indexOf("<body>");
        int bodyEndIndex = html.indexOf("</body>");
        if (bodyStartIndex == -1 || bodyEndIndex == -1) {
            html = html.replaceAll("\n", "<br/>");
        } else {
            html = html.substring(bodyStartIndex, bodyEndIndex).replaceAll("\n", "<br/>");
        }
        // API 24 and later use the flags overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    /**
     * Each screen clears the activity's back target when it resumes.
     */
    public void onResume() {
        super.onResume();
        setBackClass(null);
    }

    /**
     * Stores the class name in MainActivity's back_fragment_name, or clears it when null.
     */
    protected void setBackClass(Class clazz) {
        if (getLifecycleActivity() instanceof MainActivity) {
            if (clazz == null) {
                ((MainActivity) getLifecycleActivity()).back_fragment_name = null;
            } else {
                ((MainActivity) getLifecycleActivity()).back_fragment_name = clazz.getName();
            }
        }
    }

    protected void goBack() {
        FragmentHelper.goBack(this);
    }

    /**
     * Asks MainActivity to go back by backCount pages. Under any other host it does nothing.
     */
    protected void goBack(int backCount) {
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).backFragment(backCount);
        }
    }

    protected String calcTempAddUnit(float temp) {
        boolean showFahrenheit = true;
        // A setWeather value other than 0 selects Celsius: the Fahrenheit value is converted.
        // Example: 72.0 with setWeather at 1 becomes "22.2°C".
        if (getContext().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE).getInt("setWeather", 0) != 0) {
            showFahrenheit = false;
            temp = (temp - 32) * 5.0f / 9.0f;
        }
        // The default locale decides the decimal mark, so a German locale shows "22,2°C".
        return String.format(Locale.getDefault(), "%.1f%s", new Object[]{temp, showFahrenheit ? "°F" : "°C"});
    }

    /**
     * Lets the warning show at most once per calendar day per key. The key is "home_" plus the
     * companion for HomeScreen and "dream_" plus the id for NewDreamFragment. The first call on a
     * new day stores today's midnight and returns true, and later calls that day return false.
     * Other fragments, and dream ids of 0 or below, always get false.
     */
    private boolean checkWeatherDateCondition(int dreamId) {
        if (getLifecycleActivity() != null) {
            SharedPreferences sharedPreferences = getLifecycleActivity().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);
            if (this instanceof HomeScreen) {
                String keyName = "home_" + Config.wsCompanion;
                Calendar cal = Calendar.getInstance();
                // Zeroing the hour of day and clearing the rest leaves the start of the current day.
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.clear(Calendar.AM_PM);
                cal.clear(Calendar.MINUTE);
                cal.clear(Calendar.SECOND);
                cal.clear(Calendar.MILLISECOND);
                long prevTimestamp = sharedPreferences.getLong(keyName, 0);
                // The stored value defaults to 0, so the very first check always passes.
                if (cal.getTimeInMillis() > prevTimestamp) {
                    sharedPreferences.edit().putLong(keyName, cal.getTimeInMillis()).apply();
                    return true;
                }
            }
            if (this instanceof NewDreamFragment) {
                if (dreamId > 0) {
                    String keyName = "dream_" + dreamId;
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.clear(Calendar.AM_PM);
                    cal.clear(Calendar.MINUTE);
                    cal.clear(Calendar.SECOND);
                    cal.clear(Calendar.MILLISECOND);
                    long prevTimestamp = sharedPreferences.getLong(keyName, 0);
                    if (cal.getTimeInMillis() > prevTimestamp) {
                        sharedPreferences.edit().putLong(keyName, cal.getTimeInMillis()).apply();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True only when the user's location is within the companion's zoom distance of the
     * companion's coordinates. A missing activity, location or companion detail gives false.
     */
    private boolean checkWeatherLocationCondition() {
        FragmentActivity lifecycleActivity = getLifecycleActivity();
        boolean isNear = false;
        if (lifecycleActivity == null) {
            return false;
        }
        Location userLoc = getLocation();
        CompanionDetailRealm detailRealm = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
        if (!(userLoc == null || detailRealm == null)) {
            Location comp = new Location("Companions");
            comp.setLatitude(detailRealm.getLat());
            comp.setLongitude(detailRealm.getLon());
            // zoom distance is in miles
            if (((double) userLoc.distanceTo(comp)) <= detailRealm.getZoom_distance() * 1609.344d) {
                isNear = true;
            }
            return isNear;
        }
        return false;
    }

    private boolean shouldOpenWeather(int code, int temp, int cold) {
        return shouldOpenWeather(code, temp, cold, -1);
    }

    /**
     * The location test runs first. Because of the short-circuit, a user who is far away does not
     * use up that day's date slot.
     */
    private boolean shouldOpenWeather(int code, int temp, int cold, int dreamId) {
        if (!checkWeatherLocationCondition() || !checkWeatherDateCondition(dreamId)) {
            return false;
        }
        // These are the same codes that get their own icon in showWeatherInfo's second switch, and
        // any of them opens the warning.
        switch (code) {
            case 227:
            case 230:
            case 260:
            case 281:
            case 284:
            case 299:
            case 302:
            case 305:
            case 308:
            case 314:
            case 320:
            case 332:
            case 335:
            case 338:
            case 356:
            case 359:
            case 365:
            case 377:
            case 389:
            case 395:
                return true;
            default:
                // Other codes open the warning only for temp above 100 or cold below 30, in the
                // units calcTempAddUnit treats as Fahrenheit.
                if (temp > 100 || cold < 30) {
                    return true;
                }
                return false;
        }
    }

    protected void hideWeatherInfo() {
        this.rootView.findViewById(R.id.weather_include).setVisibility(View.GONE);
    }

    protected void showWeatherInfo(int code, int temp, int cold) {
        showWeatherInfo(code, temp, cold, -1);
    }

    /**
     * Shows the weather include only when shouldOpenWeather passes. It fills in the temperature
     * pair, the condition name and the icon, and wires the close button to hide the panel again.
     */
    protected void showWeatherInfo(int code, int temp, int cold, int dreamId) {
        if (shouldOpenWeather(code, temp, cold, dreamId)) {
            this.rootView.findViewById(R.id.weather_include).setVisibility(View.VISIBLE);
            ((TextView) this.rootView.findViewById(R.id.temp)).setText(calcTempAddUnit((float) temp) + " / " + calcTempAddUnit((float) cold));
            AppCompatImageView imgMessage = (AppCompatImageView) this.rootView.findViewById(R.id.weather_img);
            this.rootView.findViewById(R.id.warning_close).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    BaseFragment.this.rootView.findViewById(R.id.weather_include).setVisibility(View.GONE);
                    LLog.INSTANCE.e("close", "close");
                }
            });
            TypefacedTextView nameTxt = (TypefacedTextView) this.rootView.findViewById(R.id.warning_name);
            // Codes without a case leave whatever text warning_name already had.
            switch (code) {
                case 113:
                    nameTxt.setText(R.string.clear_weather);
                    break;
                case 116:
                    nameTxt.setText(R.string.WeatherCodePartlyCloudy);
                    break;
                case 119:
                    nameTxt.setText(R.string.WeatherCodeCloudy);
                    break;
                case 122:
                    nameTxt.setText(R.string.WeatherCodeOvercast);
                    break;
                case 143:
                    nameTxt.setText(R.string.WeatherCodeMist);
                    break;
                case 176:
                    nameTxt.setText(R.string.WeatherCodePatchyRainNearby);
                    break;
                case 179:
                    nameTxt.setText(R.string.WeatherCodePatchySnowNearby);
                    break;
                case 182:
                    nameTxt.setText(R.string.WeatherCodePatchySleetNearby);
                    break;
                case 185:
                    nameTxt.setText(R.string.WeatherCodePatchyFrezzingDrizzleNearby);
                    break;
                case 200:
                    nameTxt.setText(R.string.WeatherCodeThunderyOutbreaksInNearby);
                    break;
                case 227:
                    nameTxt.setText(R.string.WeatherCodeBlowingSnow);
                    break;
                case 230:
                    nameTxt.setText(R.string.WeatherCodeBlizzard);
                    break;
                case 248:
                    nameTxt.setText(R.string.WeatherCodeFog);
                    break;
                case 260:
                    nameTxt.setText(R.string.WeatherCodeFreezingFog);
                    break;
                case 263:
                    nameTxt.setText(R.string.WeatherCodePatchyLightDrizzle);
                    break;
                case 266:
                    nameTxt.setText(R.string.WeatherCodeLightDrizzle);
                    break;
                case 281:
                    nameTxt.setText(R.string.WeatherCodeFreezingDrizzle);
                    break;
                case 284:
                    nameTxt.setText(R.string.WeatherCodeHeavyFreezingDrizzle);
                    break;
                case 293:
                    nameTxt.setText(R.string.WeatherCodePatchyLightRain);
                    break;
                case 296:
                    nameTxt.setText(R.string.WeatherCodeLightRain);
                    break;
                case 299:
                    nameTxt.setText(R.string.WeatherCodeModerateRainAtTimes);
                    break;
                case 302:
                    nameTxt.setText(R.string.WeatherCodeModerateRain);
                    break;
                case 305:
                    nameTxt.setText(R.string.WeatherCodeHeavyRainAtTimes);
                    break;
                case 308:
                    nameTxt.setText(R.string.WeatherCodeHeavyRain);
                    break;
                case 311:
                    nameTxt.setText(R.string.WeatherCodeLightFreezingRain);
                    break;
                case 314:
                    nameTxt.setText(R.string.WeatherCodeModerateOrHeavyFreezingRain);
                    break;
                case 317:
                    nameTxt.setText(R.string.WeatherCodeLightSleet);
                    break;
                case 320:
                    nameTxt.setText(R.string.WeatherCodeModerateOrHeavySleet);
                    break;
                case 323:
                    nameTxt.setText(R.string.WeatherCodePatchyLightSnow);
                    break;
                case 326:
                    nameTxt.setText(R.string.WeatherCodeLightSnow);
                    break;
                case 329:
                    nameTxt.setText(R.string.WeatherCodePatchyModerateSnow);
                    break;
                case 332:
                    nameTxt.setText(R.string.WeatherCodeModerateSnow);
                    break;
                case 335:
                    nameTxt.setText(R.string.WeatherCodePatchyHeavySnow);
                    break;
                case 338:
                    nameTxt.setText(R.string.WeatherCodeHeavySnow);
                    break;
                case 350:
                    nameTxt.setText(R.string.WeatherCodeIcePellets);
                    break;
                case 353:
                    nameTxt.setText(R.string.WeatherCodeLightRainShower);
                    break;
                case 356:
                    nameTxt.setText(R.string.WeatherCodeModerateOrHeavyRainShower);
                    break;
                case 359:
                    nameTxt.setText(R.string.WeatherCodeTorrentialRainShower);
                    break;
                case 362:
                    nameTxt.setText(R.string.WeatherCodeLightSleetShowers);
                    break;
                case 365:
                    nameTxt.setText(R.string.WeatherCodeModerateOrHeavySleetShowers);
                    break;
                case 368:
                    nameTxt.setText(R.string.WeatherCodeLightSnowShowers);
                    break;
                case 371:
                    nameTxt.setText(R.string.WeatherCodeModerateOrHeavySnowShowers);
                    break;
                case 374:
                    nameTxt.setText(R.string.WeatherCodeLightShowersOfIcePellets);
                    break;
                case 377:
                    nameTxt.setText(R.string.WeatherCodeModerateOrHeavyShowersOfIcePellets);
                    break;
                case 386:
                    nameTxt.setText(R.string.WeatherCodePatchyLightRainInAreaWithThunder);
                    break;
                case 389:
                    nameTxt.setText(R.string.WeatherCodeModerateOrHeavyRainInAreaWithThunder);
                    break;
                case 392:
                    nameTxt.setText(R.string.WeatherCodePatchyLightSnowInAreaWithThunder);
                    break;
                case 395:
                    nameTxt.setText(R.string.WeatherCodeModerateOrHeavySnowInAreaWithThunder);
                    break;
            }
            switch (code) {
                case 227:
                    imgMessage.setImageResource(R.drawable.ic_snowblowing);
                    return;
                case 230:
                    imgMessage.setImageResource(R.drawable.ic_blizzard);
                    return;
                case 260:
                    imgMessage.setImageResource(R.drawable.ic_fog);
                    return;
                case 281:
                case 284:
                    imgMessage.setImageResource(R.drawable.ic_drizzle);
                    return;
                case 299:
                case 302:
                    imgMessage.setImageResource(R.drawable.ic_moderaterain);
                    return;
                case 305:
                case 308:
                case 314:
                    imgMessage.setImageResource(R.drawable.ic_heavyrain);
                    return;
                case 320:
                case 365:
                    imgMessage.setImageResource(R.drawable.ic_sleet);
                    return;
                case 332:
                case 335:
                case 338:
                    imgMessage.setImageResource(R.drawable.ic_snow);
                    return;
                case 356:
                case 359:
                    imgMessage.setImageResource(R.drawable.ic_heavyrain);
                    return;
                case 377:
                    imgMessage.setImageResource(R.drawable.ic_icepellets);
                    return;
                case 389:
                    imgMessage.setImageResource(R.drawable.ic_rainthunder);
                    return;
                case 395:
                    imgMessage.setImageResource(R.drawable.ic_snowthunder);
                    return;
                // Codes without an icon case fall back to the temperature icons, checking high
                // before low. When neither applies, the image stays unchanged.
                default:
                    if (temp > 100) {
                        imgMessage.setImageResource(R.drawable.ic_temperaturehigh);
                        return;
                    } else if (cold < 30) {
                        imgMessage.setImageResource(R.drawable.ic_temperaturelow);
                        return;
                    } else {
                        return;
                    }
            }
        }
    }

    /**
     * Dismisses the filter popup first so it does not stay over the side menu. Nothing happens
     * outside MainActivity.
     */
    protected void openMenu() {
        LLog.INSTANCE.e("openMenu", "open");
        if (getLifecycleActivity() instanceof MainActivity) {
            if (this.bubble != null && this.bubble.isShowing()) {
                this.bubble.dismiss();
            }
            ((MainActivity) getLifecycleActivity()).openMenu();
        }
    }

    /**
     * Forwards the listener to MainActivity. Outside it, the listener is never registered.
     */
    protected void registerPageListener(SlidingLayout.OnPanelStateListener listener) {
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).registerPageListener(listener);
        }
    }

    protected void unregisterPageListener() {
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).unregisterPageListener();
        }
    }

    /**
     * Null gives false, and anything else is matched in full against Patterns.EMAIL_ADDRESS.
     */
    protected boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        }
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Runs on a Needle background pool of 5 threads. It downloads the image once and stores it as
     * PNG bytes under its URL, so later reads can come from Realm.
     */
    protected void downloadImage(final String imageToDownload) {
        Needle.onBackgroundThread().withThreadPoolSize(5).execute(new Runnable() {
            public void run() {
                // Each task opens its own Realm instance on the worker thread and closes it in
                // finally, since Realm instances are tied to the thread that opened them.
                Realm realm = Realm.getInstance(RealmManager.getOnlineConfig());
                try {
                    ImageByte imageBytes = realm.where(ImageByte.class).equalTo("url", imageToDownload).findFirst();
                    // A stored record with non-empty bytes means the image is cached, so nothing
                    // is downloaded.
                    if (imageBytes == null || imageBytes.getaByte() == null || imageBytes.getaByte().length == 0) {
                        // Picasso's get() loads synchronously, which is why this runs off the main
                        // thread. A height of 0 keeps the aspect ratio at screen width, and
                        // onlyScaleDown leaves smaller images at their size.
                        Bitmap bitmap = Picasso.get().load(imageToDownload).resize(BaseActivity.screen_width, 0).onlyScaleDown().get();
                        imageBytes = new ImageByte();
                        imageBytes.setUrl(imageToDownload);
                        if (bitmap != null) {
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // PNG is lossless, so the quality argument of 100 has no effect.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            imageBytes.setaByte(stream.toByteArray());
                            final Realm realm2 = realm;
                            final ImageByte imageByte = imageBytes;
                            realm.executeTransaction(new Realm.Transaction() {
                                public void execute(Realm realm) {
                                    realm2.insertOrUpdate(imageByte);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // A failed download or write is only printed, and nothing is stored.
                    e.printStackTrace();
                } finally {
                    realm.close();
                }
            }
        });
    }

    /**
     * Only presence matters. The package info is discarded, and NameNotFoundException means the
     * package is not installed. An attached activity is required.
     */
    protected boolean appInstalledOrNot(String uri) {
        PackageManager pm = getLifecycleActivity().getPackageManager();
        try {
            pm.getPackageInfo(uri, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Fades the backdrop to 0.8 and makes it catch taps. It then moves every row except the
     * last-attached menu row upward, row i by (i + 1) * 55dp. With three rows, row 1 rises 110dp
     * and row 0 rises 55dp, and the labels fade in.
     */
    private void showFABMenu() {
        this.isFABOpen = true;
        this.rootView.findViewById(R.id.floating_button_containerbg).animate().alpha(0.8f);
        this.rootView.findViewById(R.id.floating_button_containerbg).setClickable(true);
        for (this.count = this.floatingLinearLayout.size() - 2; this.count >= 0; this.count--) {
            this.floatingLinearLayout.get(this.count).animate().translationY((float) (-convertDpToPx((float) ((this.count + 1) * 55))));
            this.textViewForFloatingArrayList.get(this.count).animate().alpha(1.0f);
        }
    }

    /**
     * Reverses showFABMenu: the backdrop fades out and stops catching taps, rows return to offset
     * 0 and labels fade out. It always returns true.
     */
    public boolean closeFABMenu() {
        this.isFABOpen = false;
        this.rootView.findViewById(R.id.floating_button_containerbg).animate().alpha(0.0f);
        this.rootView.findViewById(R.id.floating_button_containerbg).setClickable(false);
        for (int i = this.floatingLinearLayout.size() - 2; i >= 0; i--) {
            this.floatingLinearLayout.get(i).animate().translationY(0.0f);
            this.textViewForFloatingArrayList.get(i).animate().alpha(0.0f);
        }
        return true;
    }

    /**
     * Subclass hook for inline or popup image buttons. Null means none.
     */
    public int[] getExtraImgButtonIds() {
        return null;
    }

    public int[] getExtraTextButtonIds() {
        return null;
    }

    /**
     * String resources for the text buttons, matched to getExtraTextButtonIds by index.
     */
    public int[] getExtraTextButtonText() {
        return null;
    }

    /**
     * Shows the switch-app tip with a pulsing image. The tip button either moves on to the offline
     * hint (redirect) or closes the tip, after saving a preference that the hint was seen.
     */
    protected void showAppChangeHintView(int animateObject, final boolean redirect) {
        final AppCompatImageView imageView = (AppCompatImageView) this.rootView.findViewById(animateObject);
        // For the offline hint, a 48dp end margin is added when switch_companion exists. Any
        // failure, for example a parent that is not a LinearLayout, is ignored.
        if (animateObject == R.id.offline_app_animate_object) {
            try {
                if (this.rootView.findViewById(R.id.switch_companion) != null) {
                    ((LinearLayout.LayoutParams) imageView.getLayoutParams()).setMarginEnd(convertDpToPx(48.0f));
                }
            } catch (Exception e) {
            }
        }
        final View v = this.rootView.findViewById(R.id.switch_app_tip_view);
        v.setVisibility(View.VISIBLE);
        AppCompatTextView hintButton = (AppCompatTextView) this.rootView.findViewById(R.id.hint_button);
        if (redirect) {
            hintButton.setText(R.string.next);
        } else {
            hintButton.setText(R.string.got_it);
        }
        hintButton.setTextColor(getResources().getColor(R.color.white));
        Drawable shape = getLifecycleActivity().getResources().getDrawable(R.drawable.rounded_button);
        // The rounded button takes the branding first color from FragmentHelper.
        shape.setColorFilter(new PorterDuffColorFilter(FragmentHelper.getFirstColor(getContext()), PorterDuff.Mode.SRC_ATOP));
        hintButton.setBackground(shape);
        imageView.setVisibility(View.VISIBLE);
        this.objectW = imageView.getMeasuredWidth();
        final int sTart = convertDpToPx(24.0f);
        // The image width and height grow from 24dp to 34dp over 600 ms. A repeat count of -1
        // loops forever, and mode 2 reverses each pass, so it pulses until the button cancels it.
        final ValueAnimator animEllipse = ValueAnimator.ofInt(new int[]{sTart, convertDpToPx(34.0f)});
        animEllipse.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = val;
                layoutParams.height = val;
                imageView.setLayoutParams(layoutParams);
            }
        });
        animEllipse.setDuration(600);
        animEllipse.setRepeatCount(1000);
        animEllipse.setRepeatCount(-1);
        animEllipse.setRepeatMode(2);
        animEllipse.start();
        final int i = animateObject;
        hintButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clicked) {
                try {
                    // Records which hint has been seen. Failures, such as a null context, are
                    // ignored so the tip can still close.
                    SharedPreferences.Editor editor = BaseFragment.this.getContext().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE).edit();
                    if (i == R.id.switch_app_animate_object_two) {
                        editor.putBoolean("show_switch_app_hint", true);
                    } else if (i == R.id.offline_app_animate_object) {
                        editor.putBoolean("show_offline_hint", true);
                    }
                    editor.commit();
                } catch (Exception e) {
                }
                animEllipse.cancel();
                // The "next" step shows the offline hint with redirect false. Its button then
                // reads "got it" and hides the tip, so the chain stops after two steps.
                if (redirect) {
                    BaseFragment.this.showAppChangeHintView(R.id.offline_app_animate_object, false);
                } else {
                    v.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Routes a tap to a screen by the clicked view's String tag. Views with other tags do nothing.
     */
    public class DeepLinkOnClickListener implements View.OnClickListener {
        private String deeplink;

        public DeepLinkOnClickListener(String deeplink) {
            this.deeplink = deeplink;
        }

        public void onClick(View view) {
            if (view.getTag() instanceof String) {
                LLog.INSTANCE.e("deeplink", (String) view.getTag());
                String tag = (String) view.getTag();
                if (!tag.contains("dream") && !tag.contains("news")) {
                    if (tag.contains("event")) {
                        // Without an event list URL, the choice between the calendar list and the
                        // plain list is read from the companion. If there is no companion at all,
                        // the plain list is used.
                        if (Companions.getCompanion() == null || Companions.getCompanion().getEvent_list_url() == null || Companions.getCompanion().getEvent_list_url().equals("")) {
                            if (Companions.getCompanion() != null && Companions.getCompanion().isShow_calendar_event()) {
                                BaseFragment.this.addPage(new UpcomingCalendarEventsFragment());
                            } else {
                                BaseFragment.this.addPage(new UpcomingEventsFragment());
                            }
                        } else {
                            FragmentHelper.showInternetDialog(BaseFragment.this.getLifecycleActivity(), Companions.getCompanion().getEvent_list_url(), BaseFragment.this.getLifecycleActivity().getString(R.string.event));
                        }
                    } else if (!tag.contains("package")) {
                        // The ticket list opens inside the app unless the companion provides a
                        // home ticket URL. In that case the URL is shown through FragmentHelper's
                        // internet dialog.
                        if (tag.contains("ticketing")) {
                            if (Companions.getCompanion().getHome_ticket_url() == null || Companions.getCompanion().getHome_ticket_url().length() <= 0) {
                                FragmentHelper.addPage(BaseFragment.this.getContext(), new TicketsListFragment());
                            } else {
                                FragmentHelper.showInternetDialog(BaseFragment.this.getLifecycleActivity(), Companions.getCompanion().getHome_ticket_url());
                            }
                        } else if (tag.contains("weather")) {
                            FragmentHelper.addPage(BaseFragment.this.getContext(), new CurrentWeatherFragment());
                        } else if (tag.contains("foodanddrinks")) {
                            FragmentHelper.addPage(BaseFragment.this.getContext(), MapWithListFragment.newInstance(R.id.app_food_and_drinks));
                        } else if (tag.contains("lodging")) {
                            FragmentHelper.addPage(BaseFragment.this.getContext(), MapWithListFragment.newInstance(R.id.app_lodging));
                        } else if (tag.contains("search")) {
                            FragmentHelper.addPage(BaseFragment.this.getContext(), NewSearchFragment.newInstance());
                        } else if (tag.contains("info")) {
                            FragmentHelper.addPage(BaseFragment.this.getContext(), new HelpfulInfoFragment());
                        } else if (tag.contains("service")) {
                            FragmentHelper.addPage(BaseFragment.this.getContext(), new ServicesListFragment());
                        } else if (tag.equalsIgnoreCase("melrorel://ar")) {
                            FragmentHelper.addPage(BaseFragment.this.getContext(), new ArFragment());
                        } else if (tag.contains("mylist")) {
                            // Logged-in users go to MainActivity's list page 3. Other users get a
                            // confirm dialog whose yes button opens JoinNowFragment.
                            if (TBSession.getInstance(BaseFragment.this.getLifecycleActivity()).isLoggedIn()) {
                                ((MainActivity) BaseFragment.this.getContext()).setOnMyListPage(3);
                            } else {
                                new MelrorelAlertDialog(BaseFragment.this.getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE).setCancelText("  " + BaseFragment.this.getString(R.string.no_big) + "  ").setConfirmText("  " + BaseFragment.this.getString(R.string.yes_big) + "  ").setTitleText(BaseFragment.this.getLifecycleActivity().getString(R.string.not_loggedin)).setContentText(BaseFragment.this.getLifecycleActivity().getString(R.string.do_you_want_login)).setConfirmClickListener(dialog -> {
                                    dialog.dismissWithAnimation();
                                    FragmentHelper.addPage(BaseFragment.this.getContext(), JoinNowFragment.newInstance());
                                }).show();
                            }
                        } else if (tag.contains("vrarmap")) {
                            FragmentHelper.addPage(BaseFragment.this.getContext(), MapOfArFragment.newInstance());
                        } else if (tag.contains("facilities")) {
                            String[] split = tag.split("melrorel://facilities/");
                            if (split.length > 1 && split[1].length() > 0) {
                                LLog.INSTANCE.e("faciid", split[1]);
                                FragmentHelper.addPage(BaseFragment.this.getContext(), MapWithListFragment.newInstanceFacilities(R.id.app_find_facilities, Integer.parseInt(split[1])));
                            }
                        }
                    }
                }
            }
        }
    }

}
