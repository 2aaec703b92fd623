/*
 * Fills one description row of a RecyclerView list from a dream, trail, news or event model,
 * choosing the text, the collapse behaviour and the translation wiring by the overload called.
 * Each overload except the news one shows a stored translation when it is non-empty, otherwise the
 * model's own text, after passing it through convertToHTML; news goes through
 * convertToHTMLFromNews instead. Those overloads wrap the model in a TranslateDescriptionObject
 * that forwards reads and writes to it, and give translateBtn a callback that writes new text into
 * desc through safeSetTextInTextHolder. The holder is recycled, so anything a bind leaves
 * untouched, such as line limits or showMore visibility, carries over from the previous bind.
 */
package com.melrorel.adapters.commonviewadapter.dreamviewviewholders;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.component.translate.TranslateButton;
import com.melrorel.component.translate.TranslateDescriptionObject;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;
import com.melrorel.utils.LLog;

public class DescriptionItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Main description text; its line limits are changed by the bind overloads and by the showMore
     * toggle.
     */
    private AppCompatTextView desc;
    /**
     * Tap target that switches desc between five lines and no limit; its label alternates between
     * the show_more and show_less strings.
     */
    private AppCompatTextView showMore;
    /**
     * Credit line, filled only by the news bind, which either sets clickable links or clears it.
     */
    private AppCompatTextView source;
    private TranslateButton translateBtn;

    public DescriptionItemViewHolder(View view) {
        super(view);
        source = view.findViewById(R.id.source);
        desc = view.findViewById(R.id.desc);
        showMore = view.findViewById(R.id.show_more);
        translateBtn = view.findViewById(R.id.translate_btn);


            // The button background is tinted with FragmentHelper's first color using SRC_ATOP,
            // which keeps the drawable's alpha shape and replaces its colors; the text takes the
            // same color so both match.
            Drawable d = view.getContext().getResources().getDrawable(R.drawable.ic_see_all_button);
            d.setColorFilter(new PorterDuffColorFilter(FragmentHelper.getFirstColor(view.getContext()), PorterDuff.Mode.SRC_ATOP));
            translateBtn.setBackground(d);
            translateBtn.setTextColor(FragmentHelper.getFirstColor(view.getContext()));

    }

    public void bind(DreamEntity object, Context context) {
        // A translation is used only when it is non-null and non-empty. Calling toString drops the
        // spans Html.fromHtml built, so desc receives plain text in which the inserted <br/> tags
        // have become line breaks.
        if (object.getTranslatedDesc() != null && object.getTranslatedDesc().length() > 0) {
            desc.setText(convertToHTML(object.getTranslatedDesc()).toString());
        } else {
            desc.setText(convertToHTML(object.getDescription()).toString());

        }

        // Any limit other than exactly 5 counts as expanded, so a tap collapses to five lines;
        // exactly 5 expands to Integer.MAX_VALUE. This overload sets no starting limit, so the
        // first tap acts on whatever the layout or an earlier bind left on desc.
        showMore.setOnClickListener(view -> {
            if (desc.getMaxLines() != 5) {
                showMore.setText(context.getText(R.string.show_more));
                desc.setMaxLines(5);
            } else {
                showMore.setText(context.getText(R.string.show_less));
                desc.setMaxLines(Integer.MAX_VALUE);
            }
        });
        // Forwards every read and write of translation state to the entity, so a translation
        // stored through it is the one the check at the top of bind finds on a later bind; this
        // row has no trail text, so both trail getters return null.
        TranslateDescriptionObject translateDescription = new TranslateDescriptionObject() {
            @Override
            public boolean isTranslatedDesc() {
                return object.isTranslatedDesc();
            }

            @Override
            public void setTranslatedDesc(boolean translatedDesc) {
                object.setTranslatedDesc(translatedDesc);
            }

            @Override
            public void setTranslatedDesc(String translatedDesc) {
                object.setTranslatedDesc(translatedDesc);
            }

            @Override
            public String getTranslatedDesc() {
                return object.getTranslatedDesc();
            }

            @Override
            public void setSelectedLanguage(LANGUAGE_TO_TRANSLATE selectedLanguage) {
                object.setSelectedLanguage(selectedLanguage);
            }

            @Override
            public LANGUAGE_TO_TRANSLATE getSelectedLanguage() {
                return object.getSelectedLanguage();
            }

            @Override
            public String getDescription() {
                return object.getDescription();
            }

            @Override
            public String getTrailDesc() {
                return null;
            }

            @Override
            public String getTranslatedTrailDesc() {
                return null;
            }
        };
        // The callback's text is converted the same way as the initial text before it replaces
        // desc; a null text ends up as an empty description.
        translateBtn.initValueForDream(translateDescription, (language, text) -> {
            safeSetTextInTextHolder(desc, convertToHTML(text).toString());
        });

    }

    /**
     * Trail variant for a dream entity: without a translation it falls back to
     * getTrailDreamData_description instead of getDescription, and it measures the laid-out text
     * to decide whether showMore is needed.
     */
    public void bindTrailDesc(DreamEntity object, Context context) {
        if (object.getTranslatedDesc() != null && object.getTranslatedDesc().length() > 0) {
            desc.setText(convertToHTML(object.getTranslatedDesc()).toString());
        } else {
            desc.setText(convertToHTML(object.getTrailDreamData_description()).toString());

        }

        ViewTreeObserver vto = desc.getViewTreeObserver();

        LLog.INSTANCE.e("bindTrailDesc", desc.toString());
        // Line count is only known once desc has been laid out, so a global layout listener waits
        // for that pass.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes it run once per bind; left registered it would
                // fire on every later layout pass and keep forcing desc back to five lines.
                desc.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LLog.INSTANCE.e("lines", desc.getLineCount());
                // More than five lines means the text will be cut, so showMore appears; for
                // example 7 lines shows it, while 5 lines hides it.
                if (desc.getLineCount() > 5) {
                    showMore.setVisibility(View.VISIBLE);
                } else {
                    showMore.setVisibility(View.GONE);
                }
                // setLines fixes both the minimum and maximum at five, so short texts still take
                // five lines of height, and getMaxLines then reads 5, which makes the first tap
                // expand.
                desc.setLines(5);

            }
        });

        // Collapsing here uses setLines(5), restoring the same fixed five-line height the layout
        // listener set; expanding raises only the maximum, so the five-line minimum stays.
        showMore.setOnClickListener(view -> {
            if (desc.getMaxLines() != 5) {
                showMore.setText(context.getText(R.string.show_more));
                desc.setLines(5);
            } else {
                showMore.setText(context.getText(R.string.show_less));
                desc.setMaxLines(Integer.MAX_VALUE);
            }
        });

        // Same forwarding as the plain dream bind, except that getTrailDesc and
        // getTranslatedTrailDesc both return the entity's getTrailDesc.
        TranslateDescriptionObject translateDescription = new TranslateDescriptionObject() {
            @Override
            public boolean isTranslatedDesc() {
                return object.isTranslatedDesc();
            }

            @Override
            public void setTranslatedDesc(boolean translatedDesc) {
                object.setTranslatedDesc(translatedDesc);
            }

            @Override
            public void setTranslatedDesc(String translatedDesc) {
                object.setTranslatedDesc(translatedDesc);
            }

            @Override
            public String getTranslatedDesc() {
                return object.getTranslatedDesc();
            }

            @Override
            public String getTranslatedTrailDesc() {
                return object.getTrailDesc();
            }

            @Override
            public void setSelectedLanguage(LANGUAGE_TO_TRANSLATE selectedLanguage) {
                object.setSelectedLanguage(selectedLanguage);
            }

            @Override
            public LANGUAGE_TO_TRANSLATE getSelectedLanguage() {
                return object.getSelectedLanguage();
            }

            @Override
            public String getDescription() {
                return object.getDescription();
            }

            @Override
            public String getTrailDesc() {
                return object.getTrailDesc();
            }
        };

        // Registered through initValueForTrail with an extra true argument; the callback converts
        // its text exactly like the dream callback before putting it in desc.
        translateBtn.initValueForTrail(translateDescription, (language, text) -> {
            safeSetTextInTextHolder(desc, convertToHTML(text).toString());
        }, true);

    }

    /**
     * News rows show the whole description with no collapse and no translate button, and turn the
     * source into a credit whose links open through an ACTION_VIEW intent.
     */
    public void bind(NewsRealmModel object, Context context) {
        // The limit is reset because an earlier bind of another model type may have collapsed this
        // recycled view.
        desc.setMaxLines(Integer.MAX_VALUE);
        desc.setText(convertToHTMLFromNews(object.getDescription()).toString());
        showMore.setVisibility(View.GONE);
        translateBtn.setVisibility(View.GONE);
        if (object.getSource() != null && object.getSource().length() > 0) {
            CharSequence text;
            // The source is split at its first "http": the text before it becomes a credit after
            // "Photo: ", and everything from "http" to the end becomes the href of a "(Link)"
            // anchor. For a source "Credit http…", the credit is "Credit " and the link target is
            // "http…".
            if (object.getSource().indexOf("http") >= 0) {
                LLog.INSTANCE.e("text", object.getSource().substring(0, object.getSource().indexOf("http")) + " " + object.getSource().substring(object.getSource().indexOf("http")));
                text = Html.fromHtml("Photo: " + object.getSource().substring(0, object.getSource().indexOf("http")) + " <a href=\"" + object.getSource().substring(object.getSource().indexOf("http")) + "\">(Link)</a>");
            } else {
                // Without "http" the source is parsed as HTML as it stands, so anchors it already
                // contains still become links.
                text = Html.fromHtml(object.getSource());
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);

            // Each URLSpan is swapped for a ClickableSpan over the same range with the same flags;
            // the span array is taken before the loop, so adding and removing spans inside it does
            // not disturb the iteration.
            URLSpan[] urls = spannableStringBuilder.getSpans(0, text.length(), URLSpan.class);
            for (URLSpan span : urls) {
                LLog.INSTANCE.e("url", span.getURL());
                ClickableSpan myClickable = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(span.getURL()));
                        // When no activity can handle the URI, the ActivityNotFoundException is
                        // caught and the tap has no effect.
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException anfe) {

                        }
                    }
                };
                spannableStringBuilder.setSpan(myClickable, spannableStringBuilder.getSpanStart(span), spannableStringBuilder.getSpanEnd(span), spannableStringBuilder.getSpanFlags(span));
                spannableStringBuilder.removeSpan(span);

            }


            source.setText(spannableStringBuilder);
            // LinkMovementMethod routes touches on the text to ClickableSpan.onClick; without it
            // the links would be displayed but would not respond.
            source.setMovementMethod(new LinkMovementMethod());
        } else {
            // Clears any credit left on this recycled view by a previous news item.
            source.setText("");
        }

    }

    /**
     * Trail model rows use the same one-shot line measurement as bindTrailDesc, but the toggle
     * collapses with setMaxLines(5), so only the maximum changes and the five-line minimum set by
     * the layout listener stays.
     */
    public void bind(NewTrailRealmModel object, Context context) {
        if (object.getTranslatedDesc() != null && object.getTranslatedDesc().length() > 0) {
            desc.setText(convertToHTML(object.getTranslatedDesc()).toString());
        } else {
            desc.setText(convertToHTML(object.getDescription()).toString());

        }

        desc.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                desc.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LLog.INSTANCE.e("lines", desc.getLineCount());
                if (desc.getLineCount() > 5) {
                    showMore.setVisibility(View.VISIBLE);
                } else {
                    showMore.setVisibility(View.GONE);
                }
                desc.setLines(5);
            }
        });
        showMore.setOnClickListener(view -> {
            if (desc.getMaxLines() != 5) {
                showMore.setText(context.getText(R.string.show_more));
                desc.setMaxLines(5);
            } else {
                showMore.setText(context.getText(R.string.show_less));
                desc.setMaxLines(Integer.MAX_VALUE);
            }
        });
        TranslateDescriptionObject translateDescription = new TranslateDescriptionObject() {
            @Override
            public boolean isTranslatedDesc() {
                return object.isTranslatedDesc();
            }

            @Override
            public void setTranslatedDesc(boolean translatedDesc) {
                object.setTranslatedDesc(translatedDesc);
            }

            @Override
            public void setTranslatedDesc(String translatedDesc) {
                object.setTranslatedDesc(translatedDesc);
            }

            @Override
            public String getTranslatedDesc() {
                return object.getTranslatedDesc();
            }

            @Override
            public void setSelectedLanguage(LANGUAGE_TO_TRANSLATE selectedLanguage) {
                object.setSelectedLanguage(selectedLanguage);
            }

            @Override
            public LANGUAGE_TO_TRANSLATE getSelectedLanguage() {
                return object.getSelectedLanguage();
            }

            @Override
            public String getDescription() {
                return object.getDescription();
            }

            @Override
            public String getTrailDesc() {
                return null;
            }

            @Override
            public String getTranslatedTrailDesc() {
                return null;
            }
        };
        translateBtn.initValueForDream(translateDescription, (language, text) -> {
            safeSetTextInTextHolder(desc, convertToHTML(text).toString());
        });

    }


    /**
     * Event rows are fixed at five lines straight away with no measurement, so showMore keeps
     * whatever visibility it already had; because getMaxLines then reads 5, the first tap expands.
     */
    public void bind(EventRealmModel object, Context context) {
        if (object.getTranslatedDesc() != null && object.getTranslatedDesc().length() > 0) {
            desc.setText(convertToHTML(object.getTranslatedDesc()).toString());
        } else {
            desc.setText(convertToHTML(object.getDescription()).toString());

        }
        desc.setLines(5);
        showMore.setOnClickListener(view -> {
            if (desc.getMaxLines() != 5) {
                showMore.setText(context.getText(R.string.show_more));
                desc.setMaxLines(5);
            } else {
                showMore.setText(context.getText(R.string.show_less));
                desc.setMaxLines(Integer.MAX_VALUE);
            }
        });

        TranslateDescriptionObject translateDescription = new TranslateDescriptionObject() {
            @Override
            public boolean isTranslatedDesc() {
                return object.isTranslatedDesc();
            }

            @Override
            public void setTranslatedDesc(boolean translatedDesc) {
                object.setTranslatedDesc(translatedDesc);
            }

            @Override
            public void setTranslatedDesc(String translatedDesc) {
                object.setTranslatedDesc(translatedDesc);
            }

            @Override
            public String getTranslatedDesc() {
                return object.getTranslatedDesc();
            }

            @Override
            public void setSelectedLanguage(LANGUAGE_TO_TRANSLATE selectedLanguage) {
                object.setSelectedLanguage(selectedLanguage);
            }

            @Override
            public LANGUAGE_TO_TRANSLATE getSelectedLanguage() {
                return object.getSelectedLanguage();
            }

            @Override
            public String getDescription() {
                return object.getDescription();
            }

            @Override
            public String getTrailDesc() {
                return null;
            }

            @Override
            public String getTranslatedTrailDesc() {
                return null;
            }
        };
        translateBtn.initValueForDream(translateDescription, (language, text) -> {
            safeSetTextInTextHolder(desc, convertToHTML(text).toString());
        });


    }

    /**
     * Null yields an empty Spanned. When both "<body>" and "</body>" occur, only the text from the
     * opening tag up to the closing tag is kept, dropping anything before or after. Newlines are
     * removed rather than turned into breaks, so only the markup's own tags break lines.
     */
    private Spanned convertToHTMLFromNews(String description) {

        if (description == null) {
            return new SpannableString("");
        }
        int startIndex = description.indexOf("<body>");
        int endIndex = description.indexOf("</body>");
        if (startIndex != -1 && endIndex != -1) {
            description = description.substring(startIndex, endIndex);
        }
        description = description.replaceAll("\n", "");

        // FROM_HTML_MODE_LEGACY on Android N and later parses the same way as the single-argument
        // call used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(description);
        }
    }
    /**
     * Same body trimming as the news version, but each "\n" becomes "<br/>" before parsing;
     * Html.fromHtml collapses raw whitespace, so otherwise a plain-text description would lose its
     * line breaks. For example "a\nb" becomes "a<br/>b" and shows on two lines.
     */
    protected Spanned convertToHTML(String description) {

        if (description == null) {
            return new SpannableString("");
        }
        int startIndex = description.indexOf("<body>");
        int endIndex = description.indexOf("</body>");
        if (startIndex != -1 && endIndex != -1) {
            description = description.substring(startIndex, endIndex);
        }
        description = description.replaceAll("\n", "<br/>");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(description);
        }
    }

    /**
     * Null text is written as an empty string; a view that is not a TextView is left as it is.
     */
    protected void safeSetTextInTextHolder(View textHolder, String text) {
        if (textHolder instanceof TextView) {
            ((TextView) textHolder).setText(text == null ? "" : text);
        }
        if (textHolder instanceof EditText) {
            ((EditText) textHolder).setText(text == null ? "" : text);
        }
    }

}
