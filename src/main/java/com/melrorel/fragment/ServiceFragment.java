/*
 * Shows the details of one service: feature image, name, an HTML description with a translate
 * button, and call and send-mail actions. The service comes from the serializable "service_entity"
 * argument read in onCreate, and createContentView fills the views from it. The send-mail action
 * shows only when the service has an email and opens a SendMailFragment for the same service. The
 * call row shows only when it has a phone number and opens the dialer. onActivityResult passes
 * gallery and camera results to an ImageListener given through setImageInterface.
 */
package com.melrorel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melrorel.component.ResourceImageView;
import com.melrorel.component.TypefacedDescriptionTextView;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.component.translate.TranslateButton;
import com.melrorel.entities.ServiceEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;
import com.melrorel.utils.TranslateListener;

public class ServiceFragment extends BaseFragment {
    private ResourceImageView image;
    private TypefacedTextView name;
    private TypefacedTextView tel;
    private View telView;
    private TypefacedDescriptionTextView desc;
    private ServiceEntity entity;
    private View view;


    /**
     * Receives photo results from onActivityResult; until setImageInterface is called those
     * results are ignored.
     */
    private ImageListener imageListener;

    public void setImageInterface(ImageListener imageListener) {
        this.imageListener = imageListener;
    }

    /**
     * Uses the same "service_entity" key that onCreate reads.
     */
    public static final ServiceFragment newInstance(ServiceEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("service_entity", entity);
        ServiceFragment serviceFragment = new ServiceFragment();
        serviceFragment.setArguments(bundle);
        return serviceFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no containsKey check; a missing key leaves entity null, and createContentView
        // then leaves the views unfilled.
        if (getArguments() != null) {
            entity = (ServiceEntity) getArguments().getSerializable("service_entity");
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.service_fragment, container, false);
        CollapsingToolbarLayout toolbar = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_toolbar_layout);
        // The toolbar may be absent from the layout; when present, its scrim takes the app's main
        // colour.
        if (toolbar != null) {
            toolbar.setContentScrimColor(ColorGraphicHelper.getMainColor(getLifecycleActivity()));
        }
        name = (TypefacedTextView) view.findViewById(R.id.name);
        tel = (TypefacedTextView) view.findViewById(R.id.call_nr);
        desc = (TypefacedDescriptionTextView) view.findViewById(R.id.description);
        image = (ResourceImageView) view.findViewById(com.facebook.R.id.image);
        telView = view.findViewById(R.id.call);
        View mail = view.findViewById(R.id.send_mail);
        mail.setOnClickListener(this);
        FragmentHelper.analytic(this, "service.details.screen");
        telView.setOnClickListener(this);
        if (entity != null) {
            // The default image stays in place when the icon has no feature resource, and clear()
            // removes any earlier image.
            image.setDefaultImage(R.drawable.bigservices_with_mask);
            if (entity.getIcon() != null && entity.getIcon().getFeature() != null) {
                image.setImageResource(entity.getIcon().getFeature());
            } else {
                image.clear();
            }
            name.setText(entity.getName());
            desc.setText(convertToHTML(entity.getDescription()));
            TranslateButton translateButton = (TranslateButton) view.findViewById(R.id.b_translate);
            // A translation replaces the description; the result goes through convertToHTML like
            // the original text.
            translateButton.initValue(entity, new TranslateListener() {
                @Override
                public void onTranslate(LANGUAGE_TO_TRANSLATE language, String resultTranslate) {
                    safeSetTextInTextHolder(desc, convertToHTML(resultTranslate).toString());
                }
            });
            // A null or empty email hides the send-mail button.
            if (entity.getEmail() == null || entity.getEmail().equals("")) {
                view.findViewById(R.id.send_mail).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.send_mail).setVisibility(View.VISIBLE);
            }
            // With no phone number, both the call row and the v1 view are hidden.
            if (entity.getPhone() == null || entity.getPhone().equals("")) {
                telView.setVisibility(View.GONE);
                view.findViewById(R.id.v1).setVisibility(View.GONE);
            } else {
                tel.setText(entity.getPhone());

            }
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_mail:
                addPage(SendMailFragment.newInstance(entity));
                break;
            case R.id.call:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The dial URI always gets a plus sign: a stored phone of "441234567" becomes
                // "tel:+441234567", and a stored "+44..." gets a second plus.
                intent.setData(Uri.parse("tel:+" + entity.getPhone()));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 3385: photo picked from gallery, 3386: photo taken with camera
        if (requestCode == 3385 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            Uri selectedImage = data.getData();
            if (imageListener != null)
                imageListener.onPhotoPicked(selectedImage);
        } else if (requestCode == 3386 && resultCode == Activity.RESULT_OK) {
            if (imageListener != null)
                imageListener.onPhotoTaken();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public String getTitle(Resources res) {
        // An empty title, zero top padding, extra space and no menu button are fixed for this
        // page.
        return "";
    }

    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    @Override
    public boolean setExtraSpace() {
        return true;
    }

    @Override
    public boolean showMenuButton() {
        return false;
    }
}
