/*
 * Shows the detail screen for one package. onCreate looks the package up in the local Realm store,
 * using the id from the arguments. If it is found, createContentView fills the inflated layout
 * straight away; if not, it asks WSPackages for the package and fills the layout when
 * responsePackageDetail delivers it. initView shows or hides each section depending on whether its
 * field is empty. The moredetail button either opens a URL in the browser or pushes a ticket list.
 * GalleryAdapter pages through the photos, and it and the other methods read the shared
 * packageEntity field.
 */
package com.melrorel.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melrorel.component.ResourceImageView;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.component.ZoomOutPageTransformer;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.realm.DreamPackageRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;
import com.melrorel.utils.RESOURCE_RESIZE;
import com.melrorel.utils.RealmManager;
import com.melrorel.ws.WSPackages;

public class PackageFragment extends BaseFragment implements WSPackages.WSPackagesDetailResponse {
    private View view;
    /**
     * Stays null until it is found in Realm or delivered by the web service. initView, onClick and
     * GalleryAdapter read it without holding their own copy.
     */
    private DreamPackageRealmModel packageEntity;
    /**
     * Only the id goes into the arguments; the entity itself is resolved in onCreate.
     */
    public static PackageFragment newInstance(int packageId) {
        Bundle bundle = new Bundle();
        bundle.putInt("package_entity_id", packageId);
        PackageFragment packageFragment = new PackageFragment();
        packageFragment.setArguments(bundle);
        return packageFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the lookup returns null, packageEntity stays null and createContentView falls back to
        // the web-service request.
        if(getArguments()!=null)
            packageEntity = RealmManager.getSingleObject(getArguments().getInt("package_entity_id"),DreamPackageRealmModel.class);

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.package_fragment, container, false);
        // The scrim takes the app's main colour, so the collapsed toolbar matches the theme; the
        // null check lets the layout work without a collapsing toolbar.
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_toolbar_layout);
        if (collapsingToolbarLayout != null) {
            collapsingToolbarLayout.setContentScrimColor(ColorGraphicHelper.getMainColor(getLifecycleActivity())) ;

        }
        if (packageEntity != null) {
            initView();
        } else {
            // The default of -1 makes callWS skip the request, so the layout stays as inflated.
            callWS(getArguments().getInt("package_entity_id", -1));
        }

        return view;
    }

    private void initView() {
        // Each optional text field is shown only when it is non-null and non-empty; otherwise its
        // whole *_layout container is hidden.
        if (packageEntity != null) {
            if (packageEntity.getDuration()!= null && packageEntity.getDuration().length() > 0)
                ((TypefacedTextView) view.findViewById(R.id.duration)).setText(packageEntity.getDuration());
            else
                view.findViewById(R.id.duration_layout).setVisibility(View.GONE);
            if (packageEntity.getPrice() != null && packageEntity.getPrice().length() > 0) {
                ((TypefacedTextView) view.findViewById(R.id.price)).setText(packageEntity.getPrice());
            } else {
                view.findViewById(R.id.price_layout).setVisibility(View.GONE);
            }
            // The order matters: the package URL decides moredetail's state first, and the ticket
            // block below may show it again and relabel it. For example, with no URL and two
            // tickets, the button is hidden here and then made visible again with the buy-ticket
            // text.
            if (packageEntity.getPackage_url()!= null && packageEntity.getPackage_url().length() > 0) {
                view.findViewById(R.id.moredetail).setOnClickListener(this);
            } else {
                view.findViewById(R.id.moredetail).setVisibility(View.GONE);
            }
            if (packageEntity.getTickets() != null && packageEntity.getTickets().size() > 0 ) {
                view.findViewById(R.id.buttons_container).setVisibility(View.VISIBLE);
                view.findViewById(R.id.moredetail).setVisibility(View.VISIBLE);
                view.findViewById(R.id.moredetail).setOnClickListener(PackageFragment.this);
                ((TextView)view.findViewById(R.id.moredetail)).setText(getString(R.string.menu_buy_ticket));
            } else {
                // buttons_container is hidden only when there are no tickets and moredetail was
                // already hidden for lack of a package URL.
                if (view.findViewById(R.id.moredetail).getVisibility() == View.GONE)
                    view.findViewById(R.id.buttons_container).setVisibility(View.GONE);
            }

            // Description and name have no hide branch, so when they are missing the layout keeps
            // its own text.
            if (packageEntity.getDescription() != null && packageEntity.getDescription().length() > 0)
                ((TextView)view.findViewById(R.id.description)).setText(packageEntity.getDescription());
            if (packageEntity.getName() != null)
                ((TypefacedTextView)view.findViewById(R.id.name)).setText(packageEntity.getName());
            // The adapter is attached only when at least one photo exists, so
            // GalleryAdapter.getCount never sees an empty or null list here.
            if (packageEntity.getPhotos() != null && packageEntity.getPhotos().size() > 0) {
                ViewPager imageCollection = ((ViewPager) view.findViewById(R.id.image));
                imageCollection.setPageTransformer(false, new ZoomOutPageTransformer());
                GalleryAdapter adapter = new GalleryAdapter();
                imageCollection.setAdapter(adapter);
            } else {
                view.findViewById(R.id.image).setVisibility(View.GONE);
            }

            if (packageEntity.getDestination() != null && packageEntity.getDestination().length() > 0)
                ((TextView)view.findViewById(R.id.destination)).setText(packageEntity.getDestination());
            else
                view.findViewById(R.id.destination_layout).setVisibility(View.GONE);

        }
    }


    private void callWS(int id) {
        // Ids of zero or below, including the -1 default, send no request. The progress indicator
        // comes from FragmentHelper and is bound to this fragment.
        if (id > 0)
            new WSPackages(getLifecycleActivity(), id, this).async(FragmentHelper.getNewProgress(PackageFragment.this));
    }

    @Override
    public String getTitle(Resources res) {
        return "";
    }

    @Override
    protected int getTopPaddingFragment() {
        return 0 ;
    }

    @Override
    public boolean setExtraSpace() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Tickets take precedence over package_url, which matches the relabelling done in
        // initView. Exactly one ticket with a non-null URL opens in the browser. Any other ticket
        // list goes to TicketsListFragment, so a single ticket with a null URL still gets a list
        // page.
        if (v.getId() == R.id.moredetail) {
            if (packageEntity.getTickets() != null && packageEntity.getTickets().size() > 0) {
                if (packageEntity.getTickets().size() == 1 && packageEntity.getTickets().get(0) != null && packageEntity.getTickets().get(0).getUrl() != null) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(packageEntity.getTickets().get(0).getUrl()));
                    this.getLifecycleActivity().startActivity(browserIntent);
                }
                else {
                    addPage(TicketsListFragment.newInstance(packageEntity.getTickets()));
                }

            } else if (packageEntity.getPackage_url() != null) {
                // This branch is reached only when there are no tickets, and the listener is set
                // only when the package URL is non-empty.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(packageEntity.getPackage_url()));
                this.getLifecycleActivity().startActivity(browserIntent);
            }
        }
    }

    @Override
    public void responsePackageDetail(final DreamPackageRealmModel packageRealmModel) {
        // The result is applied on the UI thread because initView touches views. If the fragment
        // has no activity any more, the result is dropped.
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The field is replaced before initView runs, so GalleryAdapter reads the new
                    // photo list.
                    packageEntity = packageRealmModel;
                    initView();
                }
            });
    }

    @Override
    public void responseError(final String msg) {
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MelrorelAlertDialog alertDialog = new MelrorelAlertDialog(
                            getLifecycleActivity(),  1);
                    // An empty or null server message is replaced with a generic apology text.
                    alertDialog.setContentText(msg != null && msg.length() > 0 ? msg : "Sorry... Something went wrong... Please try again later...")
                            .setTitleText("").show();
                }
            });
    }


    /**
     * The class is an inner, non-static class, so every call reads the fragment's current
     * packageEntity rather than a snapshot.
     */
    public class GalleryAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return packageEntity.getPhotos().size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a FrameLayout wrapping a center-cropped ResourceImageView that fills
            // it. The view shows noimage320 as its default image and is given the photo URL at
            // this position.
            final  String itemUrl=packageEntity.getPhotos().get(position);
            float scale = getResources().getDisplayMetrics().density;
            FrameLayout main = new FrameLayout(getLifecycleActivity());
            ResourceImageView itemView = new ResourceImageView(getLifecycleActivity());
            itemView.setDefaultImage(R.drawable.noimage320);
            itemView.setScaleType(RESOURCE_RESIZE.CENTER_CROP);
            itemView.setImageUrl(itemUrl);
            main.addView(itemView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // The frame is added to the pager and returned as its own key. That is why
            // isViewFromObject compares by identity and destroyItem removes this same frame.
            container.addView(main);
            return main;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
