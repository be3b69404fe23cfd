/*
 * Stand-in for EasyPhotos (com.huantansheng:easyphotos, not served here): the album options. The
 * album is the system's document picker (EasyPhotosActivity), which draws its own thumbnails, so
 * the image engine given to createAlbum is not needed here.
 */
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.ArrayList;

public class AlbumBuilder {
    private final Activity activity;
    private final Fragment fragment;
    private final Intent intent;
    private boolean video;
    private boolean onlyVideo;
    private int videoCount;
    private int photoCount = 1;

    public AlbumBuilder(Activity activity, Fragment fragment, boolean showCamera, boolean useWidth) {
        this.activity = activity;
        this.fragment = fragment;
        intent = new Intent(activity, EasyPhotosActivity.class)
                .putExtra(EasyPhotosActivity.EXTRA_CAMERA, showCamera)
                .putExtra(EasyPhotosActivity.EXTRA_USE_WIDTH, useWidth);
    }

    /** The FileProvider authority the camera writes its picture through. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        intent.putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, authority);
        return this;
    }

    /** The photos already chosen: they come back in the result, ahead of the new picks. */
    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> selectedPhotos) {
        intent.putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, new ArrayList<>(selectedPhotos));
        return this;
    }

    public AlbumBuilder setVideo(boolean shouldShow) {
        video = shouldShow;
        return this;
    }

    public AlbumBuilder onlyVideo() {
        video = true;
        onlyVideo = true;
        return this;
    }

    /** At most videoCount videos and photoCount photos (mixed: both kinds in one pick). */
    public AlbumBuilder complexSelector(boolean selectMixed, int videoCount, int photoCount) {
        // selectMixed is ignored in this stub: start() allows both kinds in one pick whenever both
        // counts allow it, unlike EasyPhotos, where false keeps one selection to a single kind.
        this.videoCount = videoCount;
        this.photoCount = photoCount;
        return this;
    }

    public void start(int requestCode) {
        // setVideo(true) alone adds no videos here, because videoCount stays 0 until
        // complexSelector sets it, unlike EasyPhotos, where setVideo(true) already shows videos in
        // the album.
        boolean videos = video && videoCount > 0;
        boolean photos = !onlyVideo && photoCount > 0;
        String mime = videos && photos ? "image/*,video/*" : videos ? "video/*" : "image/*";
        int max = (videos ? videoCount : 0) + (photos ? photoCount : 0);
        intent.putExtra(EasyPhotosActivity.EXTRA_MIME, mime).putExtra(EasyPhotosActivity.EXTRA_MAX, Math.max(max, 1));
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
