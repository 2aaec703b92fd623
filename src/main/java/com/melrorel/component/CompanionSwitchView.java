/*
 * Shows a header with a logo, a switch button and a hidden grid that works as a companion picker
 * built from Realm rows. Clicking the button or the background click area calls manageList, which
 * opens the grid when it is hidden and has entries, and closes it when it is open. Choosing a grid
 * item passes that item's code to the registered changeHomePage listener and then calls manageList
 * again, which closes the grid. The owner of the view sets the logo, tint, backgrounds and arrow
 * rotation through separate calls.
 */
package com.melrorel.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.widget.AppCompatImageView;

import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;
import com.melrorel.activity.BaseActivity;
import com.melrorel.adapters.CompanionListAdapter;
import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.OfflineSettingsRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

public class CompanionSwitchView extends FrameLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Kept from the constructor for inflating the layout, building the grid adapter's inflater,
	 * offline checks and loading the logo.
	 */
	private Context context;
	private MyCustomImageView logoImage;
	private GridView gridView;
	private View bg, bgLogo;

	private AppCompatImageView switch_companion_btn;

	public CompanionSwitchView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public CompanionSwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public CompanionSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		init();
	}

	/**
	 * Every constructor ends here, so the inflated children and their click listeners exist before
	 * any public method is called; bg_click and the switch button both route to onClick.
	 */
	private void init() {
		inflate(context, R.layout.companion_switch_view, this);
		logoImage = (MyCustomImageView) findViewById(R.id.home_top_logo);
		bg = findViewById(R.id.alpha_under_grid);
		bgLogo = findViewById(R.id.bg_logo);
		findViewById(R.id.bg_click).setOnClickListener(this);
		switch_companion_btn = findViewById(R.id.switch_companion_btn);
		switch_companion_btn.setOnClickListener(this);
		gridView = (GridView) findViewById(R.id.grid);
		gridView.setOnItemClickListener(this);
	}

	/**
	 * Three fixed codes get bundled logos, "melrorel" hides the logo, and any other code lets
	 * the image view load its own logo from compId and code.
	 */
	public void setLogoImage(String code, int compId) {
		if (code.equalsIgnoreCase("Jerusalem")) {
				logoImage.setImageResource(com.melrorel.nationalparks.R.drawable.baedeker_jerusalem_logonavbar);
		} else if (code.equalsIgnoreCase("Tel Aviv")) {
			logoImage.setImageResource(com.melrorel.nationalparks.R.drawable.baedeker_telaviv_logonavbar);
		} else if (code.equalsIgnoreCase("baedeker")) {
			logoImage.setImageResource(com.melrorel.nationalparks.R.drawable.baedeker);
		}
		else if(code.equalsIgnoreCase("melrorel") && logoImage != null) {
			logoImage.setVisibility(View.INVISIBLE);
		}
		else {
			if (logoImage != null) {
				logoImage.init(context, compId, code);
			}
		}
	}

	/**
	 * Applies one color filter to both the logo and the switch button so they share a tint.
	 */
	public void setTint(int color) {
		if (logoImage != null) {
			logoImage.setColorFilter(color);
		}
		if(switch_companion_btn != null)
		switch_companion_btn.setColorFilter(color);
	}

	/**
	 * Works as a toggle. While the grid is GONE it gathers entries and shows them. While the grid
	 * is VISIBLE the show check further down always fails, so it hides the grid and its backdrop.
	 */
	public void manageList(String mainComp) {

		ArrayList<CompanionDetailRealm> companionList = new ArrayList<>();
		// When the web-service companion is the main one, the list holds every other stored
		// companion flagged isUpdateThisOnly. Otherwise it starts with the main companion's row,
		// then the web-service companion's subcompanions, then the same flagged rows.
		if (Config.wsCompanion.equalsIgnoreCase(BaseActivity.mainCompanion)) {
			if (RealmManager.getCountItems(CompanionDetailRealm.class) > 0) {
				ArrayList<CompanionDetailRealm> subCompanions = new ArrayList<>(
						RealmManager
								.getRealmListAllObject(CompanionDetailRealm.class));

				// These flagged rows are only gathered while the grid is GONE.
				if (gridView != null
						&& bg != null
						&& gridView.getVisibility() == View.GONE) {

					if (subCompanions.size() > 0)
						for (int i = 0; i < subCompanions.size(); i++) {
							LLog.INSTANCE.e("companionto", subCompanions.get(i).getCode() + " " + subCompanions.get(i).isUpdateThisOnly());
							// Skips the main and web-service companions by code, ignoring case,
							// and keeps only rows flagged isUpdateThisOnly.
							if (!(subCompanions.get(i).getCode()
									.equalsIgnoreCase(BaseActivity.mainCompanion))
									&& !(subCompanions.get(i).getCode()
											.equalsIgnoreCase(Config.wsCompanion))
									&& subCompanions.get(i).isUpdateThisOnly())
								companionList.add(subCompanions.get(i));
						}
				}
			}
		} else {
			if (RealmManager.getSingleObject("code",
					BaseActivity.mainCompanion,
					CompanionDetailRealm.class) != null)
				companionList.add(RealmManager.getSingleObject("code",
						BaseActivity.mainCompanion,
						CompanionDetailRealm.class));
			if (RealmManager.getCountItems(CompanionDetailRealm.class) > 0) {
				ArrayList<CompanionDetailRealm> subCompanions = new ArrayList<>(
						RealmManager
								.getRealmListAllObject(CompanionDetailRealm.class));
				// The row may be absent even when other CompanionDetailRealm rows exist, so a
				// null result adds no subcompanions.
				CompanionDetailRealm companion = RealmManager.getSingleObject(
						"code", Config.wsCompanion, CompanionDetailRealm.class);
				if(companion != null && companion.getSubcompanionArray() != null) {
					for (int i = 0; i < companion.getSubcompanionArray()
							.size(); i++) {
						companionList.add(companion.getSubcompanionArray().get(i));
					}
				}


				if (gridView != null
						&& bg != null
						&& gridView.getVisibility() == View.GONE) {

					if (subCompanions.size() > 0)
						for (int i = 0; i < subCompanions.size(); i++) {

							if (!(subCompanions.get(i).getCode()
									.equalsIgnoreCase(BaseActivity.mainCompanion))
									&& !(subCompanions.get(i).getCode()
									.equalsIgnoreCase(Config.wsCompanion))
									&& subCompanions.get(i).isUpdateThisOnly())
								companionList.add(subCompanions.get(i));
						}
				}
			}
		}

		// Example: if the grid is GONE and two entries were gathered, the grid opens with two
		// tiles. If the grid is VISIBLE, or nothing was gathered, control falls to the closing
		// branch.
		if (companionList.size() > 0 && gridView.getVisibility() != View.VISIBLE) {
			// Offline, a companion stays in the grid only when an OfflineSettingsRealmModel with
			// the same code exists and reports isReadyToWork. With A and B gathered and only A
			// ready, the grid shows A alone.
			if(OfflineUtils.isOffline(context))
			{
				ArrayList<CompanionDetailRealm> tmp = new ArrayList<>();
				for (int i=0;i<companionList.size();i++){
					OfflineSettingsRealmModel model = RealmManager.getSingleObject("code", companionList.get(i).getCode(), OfflineSettingsRealmModel.class);
					if(model != null && model.isReadyToWork())
						tmp.add(companionList.get(i));
				}
				companionList.clear();
				companionList.addAll(tmp);
				bg.setVisibility(View.VISIBLE);
				gridView.setVisibility(View.VISIBLE);
				CompanionListAdapter gridAdapter = new CompanionListAdapter(
						LayoutInflater.from(context), companionList);
				SwingBottomInAnimationAdapter animationAdapter = new SwingBottomInAnimationAdapter(
						gridAdapter);
				// Attaching the grid to the animation adapter lets it swing tiles in from the
				// bottom as they appear.
				animationAdapter.setAbsListView(gridView);
				gridView.setAdapter(animationAdapter);
			}
			else {
				bg.setVisibility(View.VISIBLE);
				gridView.setVisibility(View.VISIBLE);
				CompanionListAdapter gridAdapter = new CompanionListAdapter(
						LayoutInflater.from(context), companionList);
				SwingBottomInAnimationAdapter animationAdapter = new SwingBottomInAnimationAdapter(
						gridAdapter);
				animationAdapter.setAbsListView(gridView);
				gridView.setAdapter(animationAdapter);
			}
		} else {
			// Closing hides the backdrop together with the grid, so the next toggle sees GONE
			// again and rebuilds the list.
			if (gridView != null && bg != null
					&& gridView.getVisibility() == View.VISIBLE) {
				bg.setVisibility(View.GONE);
				gridView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Fills the area behind the logo with the branding's navbar bitmap, wrapped with this view's
	 * resources.
	 */
	public void setBackgroundImageUnderLogo(BrandingCompanion branding) {
		bgLogo.setBackground(new BitmapDrawable(getResources(), branding.getNavbar_beamstr()));
	}

	public void setBackgroundUnderLogo(int color) {
		bgLogo.setBackgroundColor(color);
	}

	/**
	 * Rotates the switch button around its center over 500 ms; fill-after keeps it at toAngle once
	 * the animation ends.
	 */
	public void rotateArrow(int fromAngle, int toAngle) {
		RotateAnimation animation = new RotateAnimation(fromAngle, toAngle,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animation.setDuration(500);
		animation.setFillAfter(true);
		switch_companion_btn.startAnimation(animation);
	}

	/**
	 * Receives the code of the companion picked in the grid. While it is null, item clicks neither
	 * report nor close the grid.
	 */
	private changeHomePage listener;

	public void setListener(changeHomePage listener) {
		this.listener = listener;
	}

	public interface changeHomePage {
		void setHomePage(String comp);
	}

	@Override
	public void onClick(View v) {
		// Each of these ids toggles the grid open or closed through manageList.
		if (v.getId() == R.id.alpha || v.getId() == R.id.switch_companion_btn || v.getId() == R.id.bg_click)
			manageList(null);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position,
							long id) {
		// Only rows tagged with a CompanionDetailRealm respond; the tag supplies the code passed
		// to the listener.
		if (itemView.getTag() instanceof CompanionDetailRealm) {
			if (listener != null) {
				listener.setHomePage(((CompanionDetailRealm) itemView.getTag()).getCode());
				// Runs after the listener, and since the grid is open, this call closes it.
				manageList(null);
			}
		}
	}


}
