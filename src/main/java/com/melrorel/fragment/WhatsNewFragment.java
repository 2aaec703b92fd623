package com.melrorel.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.melrorel.activity.MainActivity;
import com.melrorel.config.Config;
import com.melrorel.entities.WhatsNewPopupEntity;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

public class WhatsNewFragment extends BaseFragment implements View.OnClickListener {

    private AppCompatTextView buttonContinue;
    private AppCompatTextView buttonGoTo;
    private AppCompatTextView label, text;
    private AppCompatImageView logo;
    private WhatsNewPopupEntity entity;


    public static WhatsNewFragment newInstance() {
        return new WhatsNewFragment();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.whatsnew_fragment, container, false);



        // Removing the extra means later reads of this activity's intent no longer find the popup
        // flag.
        if(getLifecycleActivity().getIntent() != null
                && getLifecycleActivity().getIntent().hasExtra("whats_new_popup")){
            getLifecycleActivity().getIntent().removeExtra("whats_new_popup");
        }

        // commit() writes synchronously; fetching the logo view between edit and commit does not
        // affect what is stored.
        SharedPreferences preferences = getLifecycleActivity().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("popup_version_to_show", "6.0");
        logo = v.findViewById(R.id.logo);
        editor.commit();


        // Tints the logo with the base fragment's first color.
        logo.setColorFilter(getFirstColor());


        label = v.findViewById(R.id.header);
        text = v.findViewById(R.id.text);

        buttonContinue = v.findViewById(R.id.button_continue);
        buttonContinue.setOnClickListener(this);
        buttonGoTo = v.findViewById(R.id.button_go_to_app);
        buttonGoTo.setOnClickListener(this);

        // setData runs only when a record exists; otherwise the layout's default texts and button
        // visibility stay as inflated.
        entity = RealmManager.getSingleObject(1, WhatsNewPopupEntity.class);
        if(entity != null)  {
            setData();
        }

        return v;
    }

    private void setData(){
        // A null or empty title or message leaves the layout's own text in place.
        if(entity.getTitle() != null && entity.getTitle().length() > 0){
            label.setText(entity.getTitle());
        }
        if(entity.getMessage() != null && entity.getMessage().length() > 0){
            setTextViewHTML(getContext(), this, text, entity.getMessage());
        }
        // Every condition here is needed by onClick: the bundle launches the installed companion
        // app and the store URL is the fallback. Hiding continue here is overridden by the
        // display_continue_button check below, which always runs afterwards, so continue's final
        // visibility depends only on that flag.
        if(entity.isRedirect_to_main_app()
                && entity.getCompanion() != null
                && entity.getCompanion().getBundle() != null
                && entity.getCompanion().getBundle().length() > 0
                && entity.getCompanion().getGoogleStoreUrl() != null
                && entity.getCompanion().getGoogleStoreUrl().length() > 0){
            buttonGoTo.setVisibility(View.VISIBLE);
            buttonContinue.setVisibility(View.GONE);
        }else{
            buttonGoTo.setVisibility(View.GONE);
        }
        if(entity.isDisplay_continue_button()){
            buttonContinue.setVisibility(View.VISIBLE);
        }else{
            buttonContinue.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {
        // Lets the base fragment handle the click before the buttons are dispatched.
        super.onClick(view);
        if(view.getId() == R.id.button_go_to_app){
            // Installed companion: launch it by package name; otherwise open its store URL.
            if(appInstalledOrNot(entity.getCompanion().getBundle())){
                // Any exception while getting or starting the launch intent is swallowed, and the
                // popup stays open.
                try {
                    Intent intent = getLifecycleActivity().getPackageManager().getLaunchIntentForPackage(entity.getCompanion().getBundle());
                    Bundle extras = new Bundle();
                    // Tells the launched companion app where to go, using Config.wsCompanion.
                    intent.putExtra("open_app_redirect_to", Config.wsCompanion);
                    startActivity(intent);
                } catch(Exception e) {
                    // ignore
                }
            }else{
                try {
                    // If no app can view the store URL, the ActivityNotFoundException is ignored
                    // and the tap does nothing.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(entity.getCompanion().getGoogleStoreUrl())));
                } catch (ActivityNotFoundException anfe) {

                }
            }

        }else if(view.getId() == R.id.button_continue){
            // Continue only does something when the host is MainActivity; any other host ignores
            // the tap.
            if(getLifecycleActivity() != null && getLifecycleActivity() instanceof MainActivity){
                ((MainActivity) getLifecycleActivity()).startFragmentSequence();

            }
        }
    }

    /**
     * Popup screen: no menu button, extra space on, no top padding, empty title.
     */
    @Override
    public boolean showMenuButton() {
        return false;
    }

    @Override
    public boolean setExtraSpace() {
        return true;
    }

    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    @Override
    public String getTitle(Resources resources) {
        return "";
    }


    /**
     * Turns the HTML into spans and swaps each URLSpan for a ClickableSpan that routes app links.
     * LinkMovementMethod is what lets the spans receive taps. A null html leaves the view
     * untouched.
     */
    private void setTextViewHTML(Context context, Fragment fragment, AppCompatTextView view, String html) {
        if(html != null) {
            CharSequence sequence = Html.fromHtml(new StringBuilder(html).toString());
            SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
            int end = sequence.length();
            // getSpans returns an array, so replacing spans inside the loop does not disturb the
            // iteration.
            URLSpan[] urls = strBuilder.getSpans(0, end, URLSpan.class);
            for (final URLSpan span : urls) {
                LLog.INSTANCE.e("url", span.getURL());
                makeLinkClickable(context, fragment, strBuilder, span);
            }
            view.setText(strBuilder);
            view.setMovementMethod(new LinkMovementMethod());
        }
    }

    /**
     * The new span copies the old span's start, end and flags so it covers the same text. The
     * URLSpan is then removed so only this span handles the tap.
     */
    private void makeLinkClickable(final Context context, Fragment fragment, SpannableStringBuilder strBuilder, final URLSpan span){
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                LLog.INSTANCE.e("click","click");
                // The context was captured when the text was set; if it is null, taps do nothing.
                if(context != null){
                    if(span.getURL().contains("melrorel://dream/")){
                        String[] steps = span.getURL().split("melrorel://dream/");
                        String[] step2 = steps[1].split("\\?");
                        for (int i = 0; i < step2.length; i++) {
                            LLog.INSTANCE.e("steps", "" + i + " " + step2[i] + " aa");
                        }
                        if(step2[0] != null){
                            // A non-numeric id opens nothing.
                            int id;
                            try {
                                id = Integer.parseInt(step2[0]);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            // Dream links need a positive id and a query part. Without a "?", or
                            // when the query has neither isLimited value, nothing opens.
                            if(id > 0 && step2.length > 1){
                                if (step2[1].contains("isLimited=false")) {
                                    FragmentHelper.addPage(context, NewDreamFragment.newInstance(id));
                                } else if (step2[1].contains("isLimited=true")) {
                                    FragmentHelper.addPage(context, LimitedFeaturesDreamPageFragment.newInstance(id));
                                }
                            }
                        }
                    }else if(span.getURL().contains("melrorel://news/")){
                        String[] steps = span.getURL().split("melrorel://news/");
                        String[] step2 = steps[1].split("\\?");
                        if(step2[0] != null){
                            int id;
                            try {
                                id = Integer.parseInt(step2[0]);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            if(id > 0){
                                FragmentHelper.addPage(context, NewsFragment.newInstance(id));
                            }
                        }
                    }else if(span.getURL().contains("melrorel://event/")){
                        // Event links use the same parsing; the event page also receives this
                        // fragment.
                        String[] steps = span.getURL().split("melrorel://event/");
                        String[] step2 = steps[1].split("\\?");
                        if(step2[0] != null){
                            int id;
                            try {
                                id = Integer.parseInt(step2[0]);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            if(id > 0){
                                FragmentHelper.addPage(context, EventDetailFragment.newInstance(id, fragment));
                            }
                        }
                    }else if(span.getURL().contains("melrorel://package/")){
                        // Package links use the same parsing; a positive id opens the package
                        // page.
                        String[] steps = span.getURL().split("melrorel://package/");
                        String[] step2 = steps[1].split("\\?");
                        if(step2[0] != null){
                            int id;
                            try {
                                id = Integer.parseInt(step2[0]);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            if(id > 0){
                                FragmentHelper.addPage(context, PackageFragment.newInstance(id));
                            }
                        }
                    }else{
                        // Any other URL, such as plain http, goes to the system as ACTION_VIEW; if
                        // no handler exists the tap is ignored.
                        LLog.INSTANCE.e("urlclick", span.getURL());
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(span.getURL()));
                        try {
                            context.startActivity(i);
                        } catch (ActivityNotFoundException anfe) {

                        }
                    }
                }
            }
        };
        // The clickable is added before the URLSpan is removed, reusing the offsets read above.
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

}
