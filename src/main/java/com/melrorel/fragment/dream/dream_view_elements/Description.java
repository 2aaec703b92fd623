package com.melrorel.fragment.dream.dream_view_elements;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melrorel.component.TypefacedDescriptionTextView;
import com.melrorel.component.translate.TranslateButton;
import com.melrorel.config.Config;
import com.melrorel.config.Target;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.DreamEntity;
import com.melrorel.fragment.EventDetailFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.LimitedFeaturesDreamPageFragment;
import com.melrorel.fragment.NewsFragment;
import com.melrorel.fragment.PackageFragment;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;

public class Description extends LinearLayout {

    public Description(Context context) {
        super(context);
    }

    /**
     * dreamEntity must be non-null. The AR-text branch takes precedence over the plain
     * description.
     */
    public Description(Context context, final Fragment fragment, DreamEntity dreamEntity) {
        super(context);

        View descView = LayoutInflater.from(context).inflate(R.layout.dream_description, null);

        // The companion may be null. The header then falls back to the main colour, or to white
        // when Target.isNewZealand().
        final BrandingCompanion companion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);

        if (dreamEntity.getAr() != null && dreamEntity.getAr().getArtext() != null && dreamEntity.getAr().getArtext().length() > 0) {
            //arText
            TypefacedDescriptionTextView descriptionView = descView.findViewById(R.id.description);
            // Hex values are stored without '#', so "1A2B3C" becomes "#1A2B3C" before
            // Color.parseColor. Section index 1 selects the colours used for this header.
            if (companion != null && companion.getSection_bar_text_color_hex(1) != null) {
                TextView sectionTextView = descView.findViewById(R.id.description_header);
                sectionTextView.setTextColor(Color.parseColor("#" + companion.getSection_bar_text_color_hex(1)));
            }
            if (companion != null && companion.getSection_bar_bg_color_hex(1) != null) {
                View sectionView = descView.findViewById(R.id.description_header);
                sectionView.setBackgroundColor(Color.parseColor("#" + companion.getSection_bar_bg_color_hex(1)));
            } else {
                if (!Target.isNewZealand()) {
                    ColorGraphicHelper.setMainColorAsBgInView(descView.findViewById(R.id.description_header));
                } else {
                    ColorGraphicHelper.setWhiteAsBgInView(descView.findViewById(R.id.description_header));
                }
            }
            // In the AR branch, the translated text is used whenever the flag is set. The online,
            // non-empty and differs-from-original checks of the default branch do not apply here.
            if (dreamEntity.isTranslatedDesc()) {
                setTextViewHTML(context, fragment, descriptionView, dreamEntity.getTranslatedDesc(),
                        dreamEntity.getDescription_name(), dreamEntity.getDescription_url());
            } else {
                setTextViewHTML(context, fragment, descriptionView, dreamEntity.getAr().getArtext(),
                        dreamEntity.getDescription_name(), dreamEntity.getDescription_url());
            }


            // LinkMovementMethod is what routes taps to the ClickableSpans set by
            // makeLinkClickable. Without it, links would not respond.
            descriptionView.setLinksClickable(true);
            descriptionView.setMovementMethod(LinkMovementMethod.getInstance());

            if (Target.isNewZealand()) {
                descriptionView.setTextColor(ContextCompat.getColor(context, R.color.white));
                descriptionView.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
            }

            TranslateButton translateButton = descView.findViewById(R.id.b_translate);
            // The translation callback rebuilds the text from scratch, so the source link is
            // appended to the translated result as well.
            translateButton.initValue(dreamEntity, (aTrue, result) -> setTextViewHTML(context, fragment, descriptionView, result,
                    dreamEntity.getDescription_name(), dreamEntity.getDescription_url()));
            addView(descView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } else if (dreamEntity.getDescription() != null && dreamEntity.getDescription().length() > 0) {
            //default
            TypefacedDescriptionTextView descriptionView = descView.findViewById(R.id.description);
            // The translation is used only when flagged, online, non-empty, and different from the
            // original ignoring case. Otherwise the raw description is shown.
            if (dreamEntity.isTranslatedDesc() && !OfflineUtils.isOffline(context) &&
                    dreamEntity.getTranslatedDesc() != null &&
                    dreamEntity.getTranslatedDesc().length() > 0 &&
                    !dreamEntity.getTranslatedDesc().equalsIgnoreCase(dreamEntity.getDescription())) {
                setTextViewHTML(context, fragment, descriptionView, dreamEntity.getTranslatedDesc(),
                        dreamEntity.getDescription_name(), dreamEntity.getDescription_url());
            } else {
                setTextViewHTML(context, fragment, descriptionView, dreamEntity.getDescription(),
                        dreamEntity.getDescription_name(), dreamEntity.getDescription_url());
            }
            descriptionView.setLinksClickable(true);
            descriptionView.setMovementMethod(LinkMovementMethod.getInstance());

            if (companion != null && companion.getSection_bar_text_color_hex(1) != null) {
                TextView sectionTextView = descView.findViewById(R.id.description_header);
                sectionTextView.setTextColor(Color.parseColor("#" + companion.getSection_bar_text_color_hex(1)));
            }
            if (companion != null && companion.getSection_bar_bg_color_hex(1) != null) {
                View sectionView = descView.findViewById(R.id.description_header);
                sectionView.setBackgroundColor(Color.parseColor("#" + companion.getSection_bar_bg_color_hex(1)));
            } else {
                if (!Target.isNewZealand()) {
                    ColorGraphicHelper.setMainColorAsBgInView(descView.findViewById(R.id.description_header));
                } else {
                    ColorGraphicHelper.setWhiteAsBgInView(descView.findViewById(R.id.description_header));
                }
            }

            if (Target.isNewZealand()) {
                descriptionView.setTextColor(ContextCompat.getColor(context, R.color.white));
                descriptionView.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
            }

            // Logs the rendered text at error level under the tag "desctext".
            LLog.INSTANCE.e("desctext", descriptionView.getText() + "");
            TranslateButton translateButton = descView.findViewById(R.id.b_translate);
            translateButton.initValue(dreamEntity, (aTrue, result) -> setTextViewHTML(context, fragment, descriptionView, result,
                    dreamEntity.getDescription_name(), dreamEntity.getDescription_url()));
            addView(descView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void setTextViewHTML(final Context context, final Fragment fragment,
                                 TypefacedDescriptionTextView text, String html, String source, String url) {
        // A null html leaves the text view unchanged.
        if (html != null) {
            StringBuilder builder = new StringBuilder(html);
            // The source link is added only when both source and url are non-empty. Example: html
            // "<p>Hi</p>", source "Guide" and url "u" give "<p>Hi</p><br / >Source: <a
            // href="u">Guide</a>".
            if (source != null && source.length() > 0 && url != null && url.length() > 0) {
                builder.append("<br / >");
                builder.append("Source: ");
                builder.append("<a href=\"");
                builder.append(url);
                builder.append("\">");
                builder.append(source);
                builder.append("</a>");
            }

            CharSequence sequence = Html.fromHtml(builder.toString());
            SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
            // Collects every URLSpan across the whole parsed text. Each one is replaced before the
            // text is set.
            URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
            for (final URLSpan span : urls) {
                LLog.INSTANCE.e("url", span.getURL());
                makeLinkClickable(context, fragment, strBuilder, span);
            }
            text.setText(strBuilder);
        }
    }

    /**
     * The replacement span copies the original's start, end and flags, so it covers the same text
     * the same way.
     */
    private void makeLinkClickable(final Context context, final Fragment fragment,
                                   SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                if (context != null) {
                    if (span.getURL().contains("melrorel://dream/")) {
                        String[] steps = span.getURL().split("melrorel://dream/");
                        String[] queryParams = steps[1].split("\\?");
                        for (int i = 0; i < queryParams.length; i++) {
                            LLog.INSTANCE.e("steps", i + " " + queryParams[i] + " aa");
                        }

                        if (queryParams[0] != null) {
                            int dreamId = Integer.parseInt(queryParams[0]);
                            // A dream link needs a positive id and a query part. Without
                            // "?isLimited=..." the tap does nothing.
                            if (dreamId > 0 && queryParams.length > 1) {
                                // "isLimited=" + false concatenates to the text "isLimited=false",
                                // which selects the full dream page.
                                if (queryParams[1].contains("isLimited=" + false)) {
                                    FragmentHelper.addPage(context, NewDreamFragment.newInstance(dreamId));
                                } else if (queryParams[1].contains("isLimited=" + true)) {
                                    FragmentHelper.addPage(context, LimitedFeaturesDreamPageFragment.newInstance(dreamId));
                                }
                            }
                        }
                    } else if (span.getURL().contains("melrorel://news/")) {
                        // News, event and package links use only the id before any '?', and act
                        // only when it is positive.
                        String[] steps = span.getURL().split("melrorel://news/");
                        String[] queryParams = steps[1].split("\\?");
                        if (queryParams[0] != null) {
                            int dreamId = Integer.parseInt(queryParams[0]);
                            if (dreamId > 0) {
                                FragmentHelper.addPage(context, NewsFragment.newInstance(dreamId));
                            }
                        }
                    } else if (span.getURL().contains("melrorel://event/")) {
                        String[] steps = span.getURL().split("melrorel://event/");
                        String[] queryParams = steps[1].split("\\?");
                        if (queryParams[0] != null) {
                            int dreamId = Integer.parseInt(queryParams[0]);
                            if (dreamId > 0) {
                                // The event page also receives the hosting fragment.
                                FragmentHelper.addPage(context, EventDetailFragment.newInstance(dreamId, fragment));
                            }
                        }
                    } else if (span.getURL().contains("melrorel://package/")) {
                        String[] steps = span.getURL().split("melrorel://package/");
                        String[] queryParams = steps[1].split("\\?");
                        if (queryParams[0] != null) {
                            int dreamId = Integer.parseInt(queryParams[0]);
                            if (dreamId > 0) {
                                FragmentHelper.addPage(context, PackageFragment.newInstance(dreamId));
                            }
                        }
                    } else {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(span.getURL()));
                        context.startActivity(i);
                    }
                }
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        // Removing the original URLSpan leaves the new ClickableSpan as the only link handler on
        // that range.
        strBuilder.removeSpan(span);
    }
}
