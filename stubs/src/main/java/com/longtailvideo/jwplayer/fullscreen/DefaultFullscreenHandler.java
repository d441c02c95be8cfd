// Stand-in for JW Player's DefaultFullscreenHandler (com.longtailvideo.jwplayer.fullscreen).
package com.longtailvideo.jwplayer.fullscreen;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.longtailvideo.jwplayer.JWPlayerView;

/**
 * Does what fullscreen means for the activity: it hides the status bar, lets the player fill its
 * parent and, when rotation is allowed, turns the screen to landscape. Leaving undoes all three.
 */
public class DefaultFullscreenHandler {
    private final Activity mActivity;
    private final JWPlayerView mPlayerView;
    private int mWidth;
    private int mHeight;
    private int mOrientation;
    private boolean mRotated;

    public DefaultFullscreenHandler(Activity activity, JWPlayerView playerView) {
        mActivity = activity;
        mPlayerView = playerView;
    }

    /** Called by the player when it enters fullscreen. */
    public void onFullscreenRequested(boolean allowRotation) {
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewGroup.LayoutParams params = mPlayerView.getLayoutParams();
        mWidth = params.width;
        mHeight = params.height;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mPlayerView.setLayoutParams(params);
        mRotated = allowRotation;
        if (allowRotation) {
            mOrientation = mActivity.getRequestedOrientation();
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    /** Called by the player when it leaves fullscreen. */
    public void onFullscreenExitRequested() {
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewGroup.LayoutParams params = mPlayerView.getLayoutParams();
        params.width = mWidth;
        params.height = mHeight;
        mPlayerView.setLayoutParams(params);
        if (mRotated) {
            mActivity.setRequestedOrientation(mOrientation);
            mRotated = false;
        }
    }
}
