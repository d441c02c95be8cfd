// Stand-in for JW Player's listener interfaces (com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents).
package com.longtailvideo.jwplayer.events.listeners;

import com.longtailvideo.jwplayer.events.BufferEvent;
import com.longtailvideo.jwplayer.events.CaptionsChangedEvent;
import com.longtailvideo.jwplayer.events.CaptionsListEvent;
import com.longtailvideo.jwplayer.events.CompleteEvent;
import com.longtailvideo.jwplayer.events.ControlBarVisibilityEvent;
import com.longtailvideo.jwplayer.events.ControlsEvent;
import com.longtailvideo.jwplayer.events.DisplayClickEvent;
import com.longtailvideo.jwplayer.events.ErrorEvent;
import com.longtailvideo.jwplayer.events.FullscreenEvent;
import com.longtailvideo.jwplayer.events.LevelsChangedEvent;
import com.longtailvideo.jwplayer.events.MetaEvent;
import com.longtailvideo.jwplayer.events.PauseEvent;
import com.longtailvideo.jwplayer.events.PlayEvent;
import com.longtailvideo.jwplayer.events.ReadyEvent;
import com.longtailvideo.jwplayer.events.VisualQualityEvent;

/**
 * The listeners a JWPlayerView reports to, one interface per event.
 */
public interface VideoPlayerEvents {

    interface OnReadyListener {
        void onReady(ReadyEvent readyEvent);
    }

    interface OnPlayListener {
        void onPlay(PlayEvent playEvent);
    }

    interface OnPauseListener {
        void onPause(PauseEvent pauseEvent);
    }

    interface OnBufferListener {
        void onBuffer(BufferEvent bufferEvent);
    }

    interface OnCompleteListener {
        void onComplete(CompleteEvent completeEvent);
    }

    interface OnErrorListener {
        void onError(ErrorEvent errorEvent);
    }

    interface OnFullscreenListener {
        void onFullscreen(FullscreenEvent fullscreenEvent);
    }

    interface OnDisplayClickListener {
        void onDisplayClick(DisplayClickEvent displayClickEvent);
    }

    interface OnControlsListener {
        void onControls(ControlsEvent controlsEvent);
    }

    interface OnControlBarVisibilityListener {
        void onControlBarVisibilityChanged(ControlBarVisibilityEvent controlBarVisibilityEvent);
    }

    interface OnMetaListener {
        void onMeta(MetaEvent metaEvent);
    }

    interface OnCaptionsListListener {
        void onCaptionsList(CaptionsListEvent captionsListEvent);
    }

    interface OnCaptionsChangedListener {
        void onCaptionsChanged(CaptionsChangedEvent captionsChangedEvent);
    }

    interface OnLevelsChangedListener {
        void onLevelsChanged(LevelsChangedEvent levelsChangedEvent);
    }

    interface OnVisualQualityListener {
        void onVisualQuality(VisualQualityEvent visualQualityEvent);
    }
}
