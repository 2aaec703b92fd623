package com.melrorel.fragment.games;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.component.ResourceImageView;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.entities.ScavengerHuntsEntity;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.ws.WSScavengerHunts;

import java.util.ArrayList;

/**
 * The companion's scavenger hunts. A tap opens the hunt's intro page, after its password when the
 * hunt has one and it was not entered before.
 */
public class ScavengerHuntsFragment extends BaseFragment implements WSScavengerHunts.ScavengerHuntsListResponse {

    private ScavengerHuntsAdapter adapter;

    @Override
    public String getTitle(Resources resources) {
        return "Scavenger Hunts";
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_trivia_list, container, false);
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        list.setAdapter(adapter = new ScavengerHuntsAdapter());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new WSScavengerHunts(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress(this));
    }

    @Override
    public void scavengerHuntsListResponse(ArrayList<ScavengerHuntsEntity> scavengerHuntsList) {
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(() -> adapter.refresh(scavengerHuntsList));
    }

    void open(ScavengerHuntsEntity item) {
        String password = ScavengerHuntHelper.getPassword(item.getId());
        if (item.getPassword() != null && item.getPassword().length() > 0
                && (password == null || !item.getPassword().contentEquals(password))) {
            new ScavengerHuntPassword(getLifecycleActivity(), item.getPassword(), (success, entered) -> {
                if (success) {
                    ScavengerHuntHelper.setPassword(item.getId(), entered);
                    addPage(ScavengerHuntIntroFragment.newInstance(item));
                }
            }).show();
        } else
            addPage(ScavengerHuntIntroFragment.newInstance(item));
    }

    class ScavengerHuntsAdapter extends RecyclerView.Adapter<ScavengerHuntsAdapter.ViewHolder> {

        private ArrayList<ScavengerHuntsEntity> tab;

        void refresh(ArrayList<ScavengerHuntsEntity> tab) {
            this.tab = tab;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return tab != null ? tab.size() : 0;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.trivia_row, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            viewHolder.bind(tab.get(i));
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private TypefacedTextView title;
            private ResourceImageView bgImage;

            ViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(com.facebook.R.id.title);
                bgImage = itemView.findViewById(R.id.bg_image);
                itemView.setOnClickListener(v -> {
                    if (v.getTag() instanceof ScavengerHuntsEntity)
                        open((ScavengerHuntsEntity) v.getTag());
                });
            }

            void bind(ScavengerHuntsEntity item) {
                title.setText(item.getName());
                if (item.getImage() != null) {
                    bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    bgImage.setImageUrl(item.getImage());
                } else {
                    bgImage.setImageResource(R.drawable.transparent);
                }
                itemView.setTag(item);
            }
        }
    }
}
