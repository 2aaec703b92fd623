/*
 * Shows one helpful-information record, read from Realm by the id stored under "helpEntity" in the
 * arguments, and builds all of its content views in code. createContentView inflates the layout
 * and finds the container first, then loads the record, then calls generateView, which needs both.
 * generateView has two paths. If the record has info items, it renders them in their "order"
 * value, choosing a heading, a collapsible HTML description, a link heading or an image card by
 * item type. If it has none, it shows the record's name and full HTML description. In both cases
 * it then adds one clickable row per attachment, and onClick opens AttachmentFragment for a tapped
 * row.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import com.squareup.picasso.Picasso;
import com.melrorel.component.HtmlTagHandler;
import com.melrorel.component.TouchyWebView;
import com.melrorel.entities.HelpfullInfoItem;
import com.melrorel.entities.realm.AttachmentRealmObject;
import com.melrorel.entities.realm.HelpfulInfoRealmModel;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.fragment.profile.NewProfileFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;

import java.io.Serializable;
import java.util.Collections;

public class HelpfulInfoDetailFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Stays null when the arguments lack "helpEntity"; generateView then builds nothing.
     */
    private HelpfulInfoRealmModel item = null;
    private Bundle loadInfo;
    /**
     * Every generated view is appended here in build order, so add order is screen order.
     */
    private LinearLayout dynamicContainer;

    @Override
    public String getTitle(Resources resources) {
        return getLifecycleActivity().getString(R.string.more_information);
    }

    @Override
    public int[] getButtonsListForFloatingButton() {
        if (TBSession.getInstance(getContext()).isLoggedIn()) {
            return new int[]{R.id.fab_menu_id, R.id.fab_home_id, R.id.fab_my_profile_id};
        }
        return new int[]{R.id.fab_home_id};
    }

    @Override
    public int[] getExtraImgButtonIds() {
        return null;
    }

    @Override
    public boolean hideBackButton() {
        return false;
    }

    @Override
    public boolean onBack() {
        return false;
    }

    @Override
    public boolean setExtraSpace() {
        return false;
    }

    @Override
    public boolean showMenuButton() {
        return true;
    }

    @Override
    public View createContentView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The container must be found before generateView runs, because every branch there appends
        // to it.
        View view = inflater.inflate(R.layout.faq_detail_frag, container, false);
        dynamicContainer = view.findViewById(R.id.container);
        FragmentHelper.analytic(this, "helpful.info.details.screen");
        loadInfo = getArguments();
        // HelpfulInfoFragment opens this screen with the record id under this same key, read back
        // here as an int.
        if (loadInfo != null && loadInfo.containsKey("helpEntity")) {
            item = RealmManager.getSingleObject(loadInfo.getInt("helpEntity"), HelpfulInfoRealmModel.class);
        }
        generateView();
        return view;
    }

    @Override
    public void onClick(View v) {
        // Attachment rows carry their AttachmentRealmObject as the tag, and its URL is passed to a
        // new AttachmentFragment.
        if (v.getTag() instanceof AttachmentRealmObject) {
            AttachmentRealmObject o = (AttachmentRealmObject) v.getTag();
            LLog.INSTANCE.e("url", o.getUrl());
            BaseFragment attachmentFragment = AttachmentFragment.newInstance(o.getUrl());
            addPage(attachmentFragment);
        }
        // The base class's handling runs after the attachment check and before the floating button
        // switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fab_home_id:
                FragmentHelper.goToHomeScreen(getLifecycleActivity());
                break;

            case R.id.fab_my_profile_id:
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    addPage(NewProfileFragment.newInstance());
                } else {
                    addPage(JoinNowFragment.newInstance());
                }
                break;
        }
    }

    /**
     * Builds the content from the loaded record: either the ordered info items or the name and
     * description, then the attachment rows.
     */
    private void generateView() {
        if (item == null) {
            return;
        }

        if (item.getInfoItems() != null && item.getInfoItems().size() > 0) {
            // Items are sorted in place by ascending order before rendering. For example, items
            // with orders 3, 1 and 2 are shown as 1, 2, 3.
            Collections.sort(item.getInfoItems(), (o1, o2) -> Integer.compare(o1.getOrder(), o2.getOrder()));
            for (int i = 0; i < item.getInfoItems().size(); i++) {
                // The type picks the view kind: 1 is a heading with optional description or icon,
                // 2 is a link heading and 3 is an image card. The switch has no default, so any
                // other type adds nothing.
                int type = item.getInfoItems().get(i).getType();
                switch (type) {
                    case 1:
                        if (item.getInfoItems().get(i) != null && item.getInfoItems().get(i).getDescription() != null) {
                            AppCompatTextView headerView = getHeader();
                            headerView.setText(item.getInfoItems().get(i).getTitle() != null ? item.getInfoItems().get(i).getTitle() : "");
                            TouchyWebView webView = getDesc();
                            // The HTML is loaded with an empty base URL, as "text/html" in UTF-8.
                            webView.loadDataWithBaseURL("", item.getInfoItems().get(i).getDescription(), "text/html", "UTF-8", "");
                            // With use_down_arrow set, the description starts hidden, and the
                            // arrow added below shows or hides it.
                            if (item.getInfoItems().get(i).isUse_down_arrow()) {
                                webView.setVisibility(View.GONE);
                            }
                            if (item.getInfoItems().get(i).isUse_down_arrow()) {
                                // The header and arrow share a horizontal row. The header's layout
                                // weight of 1 takes the free width, which pushes the arrow to the
                                // end.
                                LinearLayout lay = getLinearLayout();
                                lay.addView(headerView);
                                AppCompatImageView icon = getIcon();
                                Drawable dr = getLifecycleActivity().getResources().getDrawable(R.drawable.ic_drop_arrow_icon);
                                icon.setImageDrawable(dr);
                                icon.setColorFilter(getFirstColor());
                                // The arrow's tag holds its own web view, so the shared listener
                                // finds the description to toggle through the clicked view.
                                icon.setTag(webView);
                                // toggles the description and rotates the arrow
                                icon.setOnClickListener(v -> {
                                    View descriptionView = (View) v.getTag();
                                    // A hidden description is shown and the arrow turned to 180
                                    // degrees; a shown one is hidden and the arrow set to 360,
                                    // which looks the same as 0.
                                    if (descriptionView.getVisibility() == View.GONE) {
                                        descriptionView.setVisibility(View.VISIBLE);
                                        v.setRotation(180);
                                    } else {
                                        v.setRotation(360);
                                        descriptionView.setVisibility(View.GONE);
                                    }
                                });
                                lay.addView(icon);
                                dynamicContainer.addView(lay);
                            } else {
                                dynamicContainer.addView(headerView);
                            }
                            // The description web view always follows its header or header row,
                            // whether it starts hidden or not.
                            dynamicContainer.addView(webView);
                        } else if (item.getInfoItems().get(i).getIconUrl() != null) {
                            AppCompatTextView headerView = getHeader();
                            headerView.setText(item.getInfoItems().get(i).getTitle() != null ? item.getInfoItems().get(i).getTitle() : "");
                            LinearLayout lay = getLinearLayout();
                            lay.addView(headerView);
                            AppCompatImageView icon = getIcon();
                            Picasso.get().load(item.getInfoItems().get(i).getIconUrl()).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(icon);
                            lay.addView(icon);
                            dynamicContainer.addView(lay);
                        } else {
                            AppCompatTextView headerView = getHeader();
                            headerView.setText(item.getInfoItems().get(i).getTitle() != null ? item.getInfoItems().get(i).getTitle() : "");
                            dynamicContainer.addView(headerView);
                        }
                        break;
                    case 2:
                        // A type 2 item with a null link adds nothing. Otherwise the header keeps
                        // the URL as its tag, and a tap passes it to showInternetDialog.
                        if (item.getInfoItems().get(i).getLink() != null) {
                            AppCompatTextView headerView = getHeader();
                            headerView.setText(item.getInfoItems().get(i).getTitle() != null ? item.getInfoItems().get(i).getTitle() : "");
                            headerView.setTag(item.getInfoItems().get(i).getLink());
                            headerView.setOnClickListener(v -> FragmentHelper.showInternetDialog(getContext(), (String) v.getTag()));
                            dynamicContainer.addView(headerView);
                        }
                        break;
                    case 3:
                        // An image is shown only for a non-empty URL. A positive item height is
                        // used as given in pixels, and the fallback is 120dp converted to pixels.
                        if (item.getInfoItems().get(i).getImageUrl() != null && item.getInfoItems().get(i).getImageUrl().length() > 0) {
                            AppCompatImageView smallImageView = new AppCompatImageView(getContext());
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    item.getInfoItems().get(i).getHeight() > 0 ? item.getInfoItems().get(i).getHeight() : convertDpToPx(120));
                            smallImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            smallImageView.setLayoutParams(params);
                            CardView cardView = getCardView();
                            cardView.addView(smallImageView);
                            // The card is added before Picasso starts loading, so the placeholder
                            // appears in place at once.
                            dynamicContainer.addView(cardView);
                            Picasso.get().load(item.getInfoItems().get(i).getImageUrl()).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(smallImageView);
                            // The card is made clickable only when the item has a non-empty link.
                            if (item.getInfoItems().get(i).getLink() != null && item.getInfoItems().get(i).getLink().length() > 0) {
                                cardView.setTag(item.getInfoItems().get(i).getLink());
                                cardView.setOnClickListener(view -> {
                                    FragmentHelper.showInternetDialog(getContext(), (String) view.getTag());
                                });
                            }
                        }
                        break;
                }
            }
        } else {
            // A record without info items shows its name as the heading and its whole description
            // in a single web view.
            AppCompatTextView headerView = getHeader();
            headerView.setText(item.getName() != null ? item.getName() : "");
            dynamicContainer.addView(headerView);
            HtmlTagHandler tagHandler = new HtmlTagHandler();
            TouchyWebView webView = new TouchyWebView(getLifecycleActivity());
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.setScrollbarFadingEnabled(false);
            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.loadDataWithBaseURL("", item.getDescription(), "text/html", "UTF-8", "");
            dynamicContainer.addView(webView);
        }

        // Attachment rows are added after either branch. Each row is a 21x24dp tinted icon with
        // 12dp side margins, followed by the bold 20sp name. The row is tagged with its attachment
        // and uses this fragment as its click listener.
        if (item != null && item.getAttachments() != null && item.getAttachments().size() > 0) {
            for (int i = 0; i < item.getAttachments().size(); i++) {
                LinearLayout lay = getLinearLayout();
                AppCompatImageView iconView = new AppCompatImageView(getContext());
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(convertDpToPx(21), convertDpToPx(24));
                iconParams.setMargins(convertDpToPx(12), 0, convertDpToPx(12), 0);
                iconView.setImageResource(R.drawable.ic_attachment_icon);
                iconView.setColorFilter(getFirstColor());
                lay.addView(iconView, iconParams);
                AppCompatTextView nameView = new AppCompatTextView(getContext());
                nameView.setTextColor(getContext().getResources().getColor(R.color.black));
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                nameView.setTypeface(ResourcesCompat.getFont(getLifecycleActivity(), R.font.opensans_bold));
                nameView.setText(item.getAttachments().get(i).getName());
                lay.addView(nameView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                lay.setTag(item.getAttachments().get(i));
                lay.setOnClickListener(this);
                dynamicContainer.addView(lay);
            }
        }
    }

    /**
     * Returns a full-width, wrap-height horizontal row used to place a header beside an icon.
     */
    private LinearLayout getLinearLayout() {
        LinearLayout lay = new LinearLayout(getLifecycleActivity());
        lay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lay.setLayoutParams(params);
        return lay;
    }

    /**
     * Returns a 32dp square image view with 12dp top and bottom margins that crops its image to
     * fill.
     */
    private AppCompatImageView getIcon() {
        AppCompatImageView icon = new AppCompatImageView(getContext());
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(convertDpToPx(32),
                convertDpToPx(32));
        iconParams.setMargins(0, convertDpToPx(12), 0, convertDpToPx(12));
        icon.setLayoutParams(iconParams);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return icon;
    }

    /**
     * Returns a full-width card with 4dp corners, 4dp side margins and 12dp top and bottom
     * margins, used to frame the type 3 images.
     */
    private CardView getCardView() {
        CardView cardView = new CardView(getLifecycleActivity());
        cardView.setRadius(convertDpToPx(4));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(convertDpToPx(4), convertDpToPx(12), convertDpToPx(4), convertDpToPx(12));
        cardView.setLayoutParams(params);
        return cardView;
    }

    /**
     * Returns a bold 20sp black header with a layout weight of 1, so inside a horizontal row it
     * takes the space not used by the icon.
     */
    private AppCompatTextView getHeader() {
        AppCompatTextView headerView = new AppCompatTextView(getLifecycleActivity());
        headerView.setTypeface(ResourcesCompat.getFont(getLifecycleActivity(), R.font.opensans_bold));
        headerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        headerView.setTextColor(getResources().getColor(R.color.black));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        params.setMargins(convertDpToPx(4), convertDpToPx(12), convertDpToPx(4), convertDpToPx(12));
        headerView.setLayoutParams(params);
        return headerView;
    }


    /**
     * Returns a full-width, wrap-height web view whose scrollbars stay visible and are drawn
     * outside the content.
     */
    private TouchyWebView getDesc() {
        TouchyWebView webView = new TouchyWebView(getLifecycleActivity());
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setScrollbarFadingEnabled(false);
        webView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return webView;
    }

    /**
     * A tapped list entry tagged with an attachment opens AttachmentFragment, passing the
     * attachment as a Serializable under "attachment".
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (view.getTag() != null && view.getTag() instanceof AttachmentRealmObject) {
            FragmentHelper.addPage(this, new AttachmentFragment(), "attachment", (Serializable) view.getTag());
        }
    }
}
