/*
 * Shows the test result: computes the winning personality from the shared answers and fills in its
 * image, name, congratulation text and description, with buttons for a video, sharing and closing.
 * With no result, only closing is offered. Once the view exists the shared position is rewound so
 * a new run starts at the first question. Sharing captures the top of the page, with a brand logo
 * in place of the description, into a PNG under the app's files directory and passes a
 * FileProvider URI for it to FragmentHelper.share.
 */
package com.melrorel.fragment.games;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.melrorel.activity.VideoActivity;
import com.melrorel.component.ResourceImageView;
import com.melrorel.entities.PersonalityEntity;
import com.melrorel.entities.realm.VideoRealmModel;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PersonalityTestResultFragment extends PersonalityTestBaseFragment {
    private ResourceImageView imageResult;
    private TextView resultTitle,resultInfo, resultDescription;
    private ScrollView scrollConten;
    private View brandLogo,personalityTestResultContent;
    private PersonalityEntity personality;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personality_test_result, container, false);
        imageResult = (ResourceImageView) view.findViewById(R.id.image_result);
        resultTitle = (TextView) view.findViewById(R.id.result_title);
        resultInfo = (TextView) view.findViewById(R.id.result_info);
        brandLogo = view.findViewById(R.id.brand_logo);
        scrollConten = (ScrollView) view.findViewById(R.id.scroll_content);
        resultDescription = (TextView)view.findViewById(R.id.result_description);
        personalityTestResultContent = view.findViewById(R.id.personality_test_result_content);

        // calculateResult returns null when no ranks were collected; then only the close action is
        // offered.
        personality = test_entity.calculateResult();
        if (personality == null) {
            view.findViewById(R.id.show_video).setVisibility(View.GONE);
            view.findViewById(R.id.share).setVisibility(View.GONE);
            view.findViewById(R.id.close).setOnClickListener((v)-> goBack());
            return view;
        }
        imageResult.setImageUrl(personality.getImage());
        imageResult.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        resultTitle.setText(personality.getName());
        resultInfo.setText(personality.getCongrats_text());
        resultDescription.setText(personality.getDescription());
        // The video button is hidden when the personality has no app video.
        if(personality.getApp_video()!= null)
            view.findViewById(R.id.show_video).setOnClickListener((v)-> playVideo(personality.getApp_video()));
        else
            view.findViewById(R.id.show_video).setVisibility(View.GONE);

        view.findViewById(R.id.share).setOnClickListener((v)->share());
        view.findViewById(R.id.close).setOnClickListener((v)-> goBack());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after createContentView has read the answers; only the position is rewound, and the
        // flags stay until init runs again.
        test_entity.resetQuestion();
    }

    @Override
    public void refresh() {
        super.refresh();
        setBackClass(PersonalityTestIntroFragment.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        setBackClass(PersonalityTestIntroFragment.class);
    }

    void playVideo(VideoRealmModel entity) {
        // A video with a null or empty Android video value starts nothing; VideoActivity gets only
        // the video id and a landscape flag.
        if(entity.getAndroid_video()!= null && entity.getAndroid_video().length() > 0) {
            Intent intent = new Intent(getLifecycleActivity(), VideoActivity.class);
            intent.putExtra("entity_id", entity.getId());
            intent.putExtra("landscape", true);
            startActivity(intent);
        }
    }


    public void share()
    {
        // Scrolls to the top so the capture starts at the beginning of the page; INVISIBLE keeps
        // the description's space in the layout, unlike GONE.
        scrollConten.scrollTo(0,0);
        brandLogo.setVisibility(View.VISIBLE);
        resultDescription.setVisibility(View.INVISIBLE);

        brandLogo.forceLayout();
        // The logo is measured and placed by hand just below resultInfo, so its bounds are known
        // now instead of after the next layout pass.
        brandLogo.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int brantTop =  resultInfo.getBottom();
        // The logo spans the middle three fifths of the screen width and is one fifth tall: on a
        // 1080 px wide screen it runs from x 216 to 864 and is 216 px high.
        int brandLeft = getResources().getDisplayMetrics().widthPixels/ 5;
        int brandRight = getResources().getDisplayMetrics().widthPixels - brandLeft;

        brandLogo.layout(brandLeft, brantTop, brandRight, brantTop + brandLeft);

        // The captured bitmap keeps the full width but only its top mchw pixels, the scroll view's
        // top plus the logo's bottom edge.
        int mchw =   scrollConten.getTop() + brandLogo.getBottom();
        personalityTestResultContent.setDrawingCacheEnabled(true);
        personalityTestResultContent.buildDrawingCache();
        Bitmap bit = personalityTestResultContent.getDrawingCache();
        Bitmap cropped = Bitmap.createBitmap(bit, 0,0,bit.getWidth(),mchw);
        personalityTestResultContent.destroyDrawingCache();

        // Restores the page as it was before the capture; the logo goes back to GONE.
        brandLogo.setVisibility(View.GONE);
        resultDescription.setVisibility(View.VISIBLE);

        // personality is not null here, since the share button is hidden when there is no result.
        FragmentHelper.share(getLocalBitmapUri(cropped),personality.getName(),personality.getDescription(),this,getLifecycleActivity());
    }
    /**
     * A millisecond timestamp in the file name gives each share a new file; the URI comes from the
     * provider whose authority is the package name plus ".provider". Returns null when an
     * IOException is thrown.
     */
    private Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {

            File imagesFolder = new File(getLifecycleActivity().getFilesDir(), "images");
            if (!imagesFolder.exists()) {
                imagesFolder.mkdirs();
            }
            File file = new File(imagesFolder, "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 90 does not change the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(getLifecycleActivity(), getLifecycleActivity().getPackageName()+".provider", file);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }
}
