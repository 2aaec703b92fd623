/*
 * Callbacks for a photo being taken or an image being picked.
 */
package com.melrorel.fragment;

import android.net.Uri;

public interface ImageListener {
    void onPhotoTaken();
    void onPhotoPicked(Uri uri);

}
