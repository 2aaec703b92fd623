/*
 * Shows the details of one thing to do. It reads "id" from the arguments and requests
 * WST2DDetails. The response fills the name and description (rendered from HTML) and the image,
 * and reveals the link row when the external URL is not empty. Tapping the link opens the stored
 * URL with an ACTION_VIEW intent.
 */
package com.melrorel.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrorel.component.ResourceImageView;
import com.melrorel.entities.T2DDetailsEntity;
import com.melrorel.mobile.R;
import com.melrorel.ws.WST2DDetails;

public class ThingsToDoFragment extends BaseFragment implements WST2DDetails.WST2DDetailsRespones {

private View content;
private ResourceImageView image;
private TextView name;
private TextView description;
private LinearLayout link;
/**
 * Set only by the response, and only when the external URL is non-empty.
 */
private String url;

    @Override
    public String getTitle(Resources r) {
        return null;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup containerView, Bundle savedInstanceState) {
        content = inflater.inflate(R.layout.things_to_do, null);
        name = (TextView) content.findViewById(R.id.baner);
        description = (TextView) content.findViewById(com.facebook.R.id.content);
        image = (ResourceImageView) content.findViewById(com.facebook.R.id.image);
        link = (LinearLayout) content.findViewById(R.id.link);
        // The fragment itself handles the click, and onClick only reacts to R.id.link.
        link.setOnClickListener(this);

        // The arguments bundle must be present; a missing "id" key gives 0.
        int id =	getArguments().getInt("id");
        new WST2DDetails(getLifecycleActivity(),id,this).async(FragmentHelper.getNewProgress(this));
        FragmentHelper.analytic(this,"thing.to.do.details.screen");
        return content;
    }



    @Override
    public void responseWST2DDetails(final T2DDetailsEntity detailsEntity) {
        if(getLifecycleActivity()!=null)
        	getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null name or description is shown as empty text instead of being passed to
                    // Html.fromHtml.
                    name.setText(detailsEntity.getName() == null ? "" : Html.fromHtml(detailsEntity.getName()));
                    description.setText(detailsEntity.getDescription() == null ? "" : Html.fromHtml(detailsEntity.getDescription()));
                    image.setImageResource(detailsEntity.getImage().getFeature());
                    // The link row is only made visible here, so an empty URL leaves it at its
                    // layout default.
                    if (!detailsEntity.getExternal_url().equals("")) {
                        link.setVisibility(View.VISIBLE);
                        url = detailsEntity.getExternal_url();
                    }
                }
            });


    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.link) {
            // Uses the url saved by the response, which is set in the same step that makes the
            // link visible.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            getLifecycleActivity().startActivity(i);
        }
    }

    @Override
    public void responseWST2DDetailsError() {

    }
}
