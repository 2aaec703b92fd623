/*
 * Shows one blog post. The Realm record named by the "entity" argument supplies the post id, and a
 * WSBlogPost request fetches the full post. responseWSBlogPost then fills in the name, the HTML
 * description and the feature photo on the UI thread. The post's dreams are kept for the extra
 * text button, which opens a PostDreamFragment with them. The photo and back-bar heights are fixed
 * in dp and converted to pixels here.
 */
package com.melrorel.fragment;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrorel.component.ResourceImageView;
import com.melrorel.entities.BlogPostEntity;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.BlogRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;
import com.melrorel.ws.WSBlogPost;

import java.util.ArrayList;

public class BlogPostFragment extends BaseFragment implements
		WSBlogPost.WSBlogPostsResponse {

	private TextView description;
	private TextView post_name;
	private ResourceImageView image;
	private View content;
	private BlogRealmModel entity;
	private ArrayList<DreamEntity> arrayDream;
	private ImageView back;
	/**
	 * The post id sent to WSBlogPost; it stays 0 when no "entity" argument was given.
	 */
	private int id;

	@Override
	public String getTitle(Resources resources) {
		return getLifecycleActivity().getString(R.string.blog);
	}

	@SuppressLint("InflateParams")
	@Override
    public View createContentView(LayoutInflater inflater,
	                                 ViewGroup container, Bundle savedInstanceState) {
		content = inflater.inflate(R.layout.blog_post, null);
		Bundle bundle = getArguments();
		post_name = (TextView) content.findViewById(R.id.post_name);
		description = (TextView) content.findViewById(R.id.post_descriptions);
		if (bundle != null && bundle.containsKey("entity")) {
			int id = bundle.getInt("entity");
			entity = RealmManager.getSingleObject(id, BlogRealmModel.class);
			// The field is set from the Realm record's id, not from the local argument value.
			this.id = entity.getId();
		}

		// The request runs asynchronously with a fresh progress view and answers through this
		// fragment's WSBlogPostsResponse methods.
		new WSBlogPost(getLifecycleActivity(), this, id)
				.async(FragmentHelper.getNewProgress(this));

		RelativeLayout.LayoutParams param = null;
		// The system display density turns dp into pixels. At density 2.0 the photo is 200*2 = 400
		// px tall and the back bar is 50*2 = 100 px.
		float scale = Resources.getSystem().getDisplayMetrics().density;
		int hPixel = (int) (200 * scale);
		int backBarHeightPix = (int) (50 * scale);

		param = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, hPixel);
		image = (ResourceImageView) content.findViewById(R.id.post_photos);
		image.setLayoutParams(param);
		image.setDefaultImage(R.drawable.np_loading_glow);

		back = (ImageView) content.findViewById(R.id.back_post);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, backBarHeightPix);
		back.setLayoutParams(params);

		final float alpha = 0.7f;
		// Start and end alpha are both 0.7, with zero duration and fillAfter set, so the back bar
		// is simply held at 70% opacity.
		final AlphaAnimation alphaUp = new AlphaAnimation(alpha, alpha);
		alphaUp.setDuration(0);
		alphaUp.setFillAfter(true);
		back.startAnimation(alphaUp);
		return content;
	}

	@Override
	public void responseWSBlogPost(final BlogPostEntity post) {
		// An answer that arrives after the fragment has lost its activity is dropped. Otherwise
		// the update is posted to the UI thread, because views may only be changed there.
		if (getLifecycleActivity() != null) {
			getLifecycleActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					post_name.setText(post.getName());
					description
							.setText(post.getDescription() == null ? ""
									: Html.fromHtml(post.getDescription()));
					image.setImageResource(post.getPhoto().getFeature());
					// arrayDream stays null when the post carries no dreams.
					if (post.getDreams() != null) {
						refresh();
						arrayDream = post.getDreams();
					}
				}
			});
		}
	}

	@Override
	public void responseWSBlogPostError() {
	}

	@Override
	public int[] getExtraImgButtonIds() {
		return null;
	}

	/**
	 * The id array and the text array line up by index: one extra text button, blogDreamsText,
	 * labelled with blog_dreams.
	 */
	@Override
	public int[] getExtraTextButtonIds() {
		return new int[]{R.id.blogDreamsText};
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.blogDreamsText) {
			addPage(PostDreamFragment.newInstance(arrayDream));
		}
	}

	@Override
	public int[] getExtraTextButtonText() {
		return new int[]{R.string.blog_dreams};
	}
}
