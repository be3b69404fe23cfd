/*
 * Stand-in for EasyPhotos (com.huantansheng:easyphotos, not served here): createAlbum(...) gives the
 * album builder; its result comes back to onActivityResult as the Photo list under RESULT_PHOTOS.
 */
package com.huantansheng.easyphotos;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    /** isShowCamera offers the camera beside the gallery; useWidth fills each Photo's width and height. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        // imageEngine is ignored in this stub, while EasyPhotos loads its album thumbnails through
        // it.
        return new AlbumBuilder(activity, null, isShowCamera, useWidth);
    }

    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(fragment.getActivity(), fragment, isShowCamera, useWidth);
    }
}
