/*
 * Shows one article looked up in Realm by the integer "article_id" argument. The title,
 * description and a formatted date fill the layout, and a rounded button tinted in the fragment's
 * first color opens the article's URL. Without the argument, or when no article has that id, the
 * inflated layout comes back unfilled and entity stays null.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrorel.entities.realm.ArticleRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ArticleDetailFragment extends BaseFragment {
	/**
	 * Set in createContentView and read again in onClick for the URL.
	 */
	private ArticleRealmModel entity;
    private Button viewArticleButton;


	@Override
	public String getTitle(Resources resources) {
		return getLifecycleActivity().getString(R.string.article_header);
	}

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View article = inflater.inflate(R.layout.article_detail, container, false);
        FragmentHelper.analytic(this, "articles.screen");

        Bundle bundle = this.getArguments();
        if (bundle != null && bundle.containsKey("article_id")) {
            int article_id = bundle.getInt("article_id");
            entity = RealmManager.getSingleObject(article_id, ArticleRealmModel.class);
            // A missing record returns early, before any view gets text or the button gets its
            // listener.
            if (entity==null) return article;
            ((TextView) article.findViewById(R.id.title)).setText(entity.getName() != null ? entity.getName() : "");
            ((TextView) article.findViewById(R.id.content)).setText(entity.getDescription() != null ? entity.getDescription() : "");
            String data="";
            // Dates are epoch milliseconds, and zero or a negative value leaves the date blank.
            // For example, 86400000 formats as "02 Jan 1970" under the dd MMM yyyy pattern when
            // the default time zone is UTC.
            if (entity.getDate()>0){
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                Date dt = new Date(entity.getDate());
                data= sdf.format(dt);
            }
            ((TextView) article.findViewById(R.id.date)).setText(data);

            viewArticleButton = article.findViewById(R.id.view_article);
            article.findViewById(R.id.view_article).setOnClickListener(this);
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.solid_rounded_rectangle_18dp);
            if (drawable != null){
                // mutate gives this button its own drawable state, so the color filter does not
                // tint other users of the same cached drawable.
                Drawable mutated = drawable.mutate();
                mutated.setColorFilter(getFirstColor(), PorterDuff.Mode.SRC_ATOP);
                viewArticleButton.setBackground(mutated);

            }
        }

        return article;

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Both the url view and the button open the article's URL through the internet dialog,
            // and only while the fragment is attached to an activity.
            case R.id.url:
            case R.id.view_article:
                if(getLifecycleActivity() != null){
                    FragmentHelper.showInternetDialog(getLifecycleActivity(), entity.getUrl(), null);
                }
        }
    }


}
