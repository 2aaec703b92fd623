/*
 * Builds the side menu as a ScrollView that holds one vertical LinearLayout of text rows, which
 * every constructor creates first. init() reads the current companion's stored menu items, drops
 * those that do not fit the present login and connectivity state, sorts the rest and makes one row
 * per item, tagged with that item. A tap goes through onClick, which highlights the row with
 * select() and passes the item's deep link to the listener. select() keeps at most one highlighted
 * row in the selected field, and init() and markedHomeAsSelected() also reset or set it.
 */
package com.melrorel.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.NavigationMenuItemEntity;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.helpers.OnMenuItemClickListener;
import com.melrorel.mobile.R;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Side menu behind the main content: one row per menu item of the current companion, ordered by
 * the item's order. A tap hands the item's deep link to the click listener and marks the row as
 * selected, unless the listener answers RETURN_TO_LAST_SELECTED.
 */
public class MainMenu extends ScrollView implements View.OnClickListener {

    /**
     * The single child of the ScrollView; init() empties and refills it, and
     * markedHomeAsSelected() searches its children.
     */
    private LinearLayout items;
    private OnMenuItemClickListener listener;
    /**
     * The highlighted row, or null; it always points at a row currently in items or at nothing.
     */
    private View selected;

    public MainMenu(Context context) {
        super(context);
        setup();
    }

    public MainMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public MainMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        items = new LinearLayout(getContext());
        items.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView hosts only one direct child, so every row goes into this container and not
        // into the menu itself.
        addView(items, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The menu fills itself when it first shows; the activity calls init() again when the
     * companion, the login or the connectivity changes.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilding only while empty keeps the rows and the highlight when the view is detached
        // and attached again; isInEditMode() skips the database lookup in the layout preview.
        if (items.getChildCount() == 0 && !isInEditMode()) {
            init();
        }
    }

    public void setOnMenuClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the rows from the companion's menu items, leaving out those that do not apply to
     * the current login and connectivity state.
     */
    public void init() {
        items.removeAllViews();
        // The old rows are gone, so a kept reference would make the next select() recolour a
        // detached view.
        selected = null;
        setBackgroundColor(FragmentHelper.getFirstColor(getContext()));
        CompanionDetailRealm conf = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
        // With no stored companion or no menu items the menu stays empty, with its background
        // already set.
        if (conf == null || conf.getNavigationItems() == null || conf.getNavigationItems().getMenuItems() == null) {
            return;
        }
        boolean loggedIn = TBSession.getInstance(getContext()).isLoggedIn();
        boolean offline = OfflineUtils.isOffline(getContext());
        List<NavigationMenuItemEntity> menuItems = new ArrayList<>();
        for (NavigationMenuItemEntity item : conf.getNavigationItems().getMenuItems()) {
            // An item is dropped as soon as one flag matches the current state; for example, one
            // disabled while logged off is skipped for a logged-out user even when it is online.
            if (item.isDisabledWhileLoggedOff() && !loggedIn)
                continue;
            if (item.isDisabledWhileOffline() && offline)
                continue;
            if (item.isDisabledWhileLoggedIn() && loggedIn)
                continue;
            if (item.getDeepLink().getId() == R.id.app_sign_up && loggedIn)
                continue;
            menuItems.add(item);
        }
        // Sorting uses the item entity's own ordering and happens after filtering, so only shown
        // rows are ordered.
        Collections.sort(menuItems);
        for (NavigationMenuItemEntity item : menuItems) {
            items.addView(createRow(item));
        }
    }

    private View createRow(NavigationMenuItemEntity item) {
        TypefacedTextView row = new TypefacedTextView(getContext());
        int pad = dp(12);
        row.setPadding(dp(20), pad, pad, pad);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setTextColor(Color.WHITE);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // An item with a null or empty name shows its title instead.
        row.setText(item.getName() != null && item.getName().length() > 0 ? item.getName() : item.getTitle());
        File icon = item.getIconFile();
        // BitmapFactory cannot decode SVG, so such icons are skipped and the row has text only.
        if (icon != null && !icon.getName().endsWith("svg")) {
            Bitmap bitmap = null;
            // The stream closes on every path; a read error is printed and an undecodable file
            // gives a null bitmap, and both leave the row without an icon.
            try (InputStream in = new FileInputStream(icon)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bitmap != null) {
                BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                // setCompoundDrawables draws using the drawable's own bounds, so without these the
                // icon would have zero size.
                drawable.setBounds(0, 0, dp(24), dp(24));
                row.setCompoundDrawables(drawable, null, null, null);
                row.setCompoundDrawablePadding(dp(12));
            }
        }
        // onClick and markedHomeAsSelected find the row's item only through this tag.
        row.setTag(item);
        row.setOnClickListener(this);
        return row;
    }

    @Override
    public void onClick(View v) {
        // Ignores any view that does not carry a menu item.
        if (!(v.getTag() instanceof NavigationMenuItemEntity))
            return;
        View last = selected;
        select(v);
        // The previous row is kept so it can be highlighted again; for example, with row A
        // selected, a tap on B highlights B, and if the listener answers RETURN_TO_LAST_SELECTED,
        // A is highlighted again, or nothing is when there was no previous row.
        if (listener != null && listener.menuClick(((NavigationMenuItemEntity) v.getTag()).getDeepLink()) == OnMenuItemClickListener.RETURN_TO_LAST_SELECTED) {
            select(last);
        }
    }

    /**
     * Clears the old highlight, then marks the new row with translucent white; passing null only
     * clears it.
     */
    private void select(View row) {
        if (selected != null)
            selected.setBackgroundColor(Color.TRANSPARENT);
        selected = row;
        if (row != null)
            row.setBackgroundColor(0x40FFFFFF);
    }

    /**
     * Highlights the first row whose deep link is the home screen; when none matches, the current
     * highlight stays.
     */
    public void markedHomeAsSelected() {
        for (int i = 0; i < items.getChildCount(); i++) {
            Object tag = items.getChildAt(i).getTag();
            if (tag instanceof NavigationMenuItemEntity && ((NavigationMenuItemEntity) tag).getDeepLink().getId() == R.id.app_home_screen) {
                select(items.getChildAt(i));
                return;
            }
        }
    }

    /**
     * Keeps the rows within the part of the screen that the shrunk content leaves uncovered.
     */
    public void updateScrollWidth(int width) {
        // The layout params exist because setup() added the container with them.
        ViewGroup.LayoutParams params = items.getLayoutParams();
        params.width = width;
        items.setLayoutParams(params);
    }

    /**
     * Converts dp to pixels, cut down to an int; for example, at density 2, dp(12) gives 24.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
