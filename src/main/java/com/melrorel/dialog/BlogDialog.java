/*
 * A dialog listing blog posts that opens the tapped post as a page in the hosting fragment. The
 * constructor keeps the list and the fragment; onCreate builds a BlogAdapter, fills it only when a
 * list was given, and caps the list height at 60% of the screen. A row click whose tag is a blog
 * model adds a BlogPostFragment through FragmentHelper, passing the post id under the key
 * "entity", then closes the dialog.
 */
package com.melrorel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.melrorel.adapters.BlogAdapter;
import com.melrorel.entities.realm.BlogRealmModel;
import com.melrorel.fragment.BlogPostFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class BlogDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * The list is never refreshed after onCreate, so changes made to it after the dialog is shown
     * do not appear.
     */
    private transient ArrayList<BlogRealmModel> blog;
    private ListView blogList;
    private BlogAdapter adapter;
    private Fragment fragment;

    public BlogDialog(Context context, Fragment fragment, ArrayList<BlogRealmModel> blog) {
        super(context, R.style.InfoDialog);
        this.fragment = fragment;
        this.blog = blog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blog_dialog);
        findViewById(R.id.close).setOnClickListener(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        blogList = (ListView) findViewById(R.id.blog_list);
        // The adapter is created empty; rows appear only through the refresh call below.
        blogList.setAdapter(adapter = new BlogAdapter(LayoutInflater.from(getContext())));
        blogList.setOnItemClickListener(this);
        if (blog != null) {
            adapter.refresh(blog);
        }
        ViewGroup.LayoutParams params = blogList.getLayoutParams();
        // The height comes from the system display metrics, not the window; on a 2000 px tall
        // display the list is 1200 px high and scrolls beyond that.
        params.height = (int) (0.6 * (Resources.getSystem().getDisplayMetrics().heightPixels));
        blogList.setLayoutParams(params);
        blogList.requestLayout();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close: {
                dismiss();
                break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Rows without a blog model tag are ignored and the dialog stays open.
        if (view.getTag() != null) {
            if (view.getTag() instanceof BlogRealmModel) {
                // The page is added to the fragment given at construction, so that fragment must
                // still be attached when a row is tapped.
                FragmentHelper.addPage(fragment, new BlogPostFragment(), "entity", ((BlogRealmModel) view.getTag()).getId());
                dismiss();
            }
        }
    }
}
