// Stand-in for JW Player's player view (com.longtailvideo.jwplayer.JWPlayerView); plays no media.
package com.longtailvideo.jwplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.events.BufferEvent;
import com.longtailvideo.jwplayer.events.CaptionsListEvent;
import com.longtailvideo.jwplayer.events.ControlBarVisibilityEvent;
import com.longtailvideo.jwplayer.events.DisplayClickEvent;
import com.longtailvideo.jwplayer.events.ErrorEvent;
import com.longtailvideo.jwplayer.events.FullscreenEvent;
import com.longtailvideo.jwplayer.events.LevelsChangedEvent;
import com.longtailvideo.jwplayer.events.PauseEvent;
import com.longtailvideo.jwplayer.events.PlayEvent;
import com.longtailvideo.jwplayer.events.ReadyEvent;
import com.longtailvideo.jwplayer.events.VisualQualityEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.fullscreen.DefaultFullscreenHandler;
import com.longtailvideo.jwplayer.media.adaptive.QualityLevel;
import com.longtailvideo.jwplayer.media.playlists.MediaSource;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * A player that keeps the setup and the item it is given and keeps time as if it played it: it
 * draws nothing and decodes nothing. Events reach the listeners through the main looper, in the
 * order they happened. The position, in seconds, runs on the uptime clock while playing; as no
 * media is read, the item's length is never known and the item never completes by itself. Each
 * source with a file is one quality level, labelled by its label or "Auto" when it has none; an
 * item without such a source fails to play.
 */
public class JWPlayerView extends FrameLayout {
    private enum State { IDLE, PLAYING, PAUSED }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<Class<?>, Set<Object>> mListeners = new HashMap<>();
    private PlayerConfig mConfig;
    private DefaultFullscreenHandler mFullscreenHandler;
    private List<PlaylistItem> mPlaylist = new ArrayList<>();
    private List<QualityLevel> mQualityLevels = new ArrayList<>();
    private int mCurrentQuality;
    private State mState = State.IDLE;
    private double mPosition;
    private long mPlayingSince;
    private boolean mFullscreen;
    private boolean mControlBarVisible;

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A tap on the display shows or hides the control bar.
        setOnClickListener(v -> {
            mControlBarVisible = !mControlBarVisible;
            boolean visible = mControlBarVisible;
            fire(VideoPlayerEvents.OnDisplayClickListener.class, l -> l.onDisplayClick(new DisplayClickEvent()));
            fire(VideoPlayerEvents.OnControlBarVisibilityListener.class,
                    l -> l.onControlBarVisibilityChanged(new ControlBarVisibilityEvent(visible)));
        });
    }

    public void setup(PlayerConfig config) {
        mConfig = config;
        fire(VideoPlayerEvents.OnReadyListener.class, l -> l.onReady(new ReadyEvent()));
    }

    public PlayerConfig getConfig() {
        return mConfig;
    }

    /** Whether the player's own controls are on; they always are here. */
    public boolean getControls() {
        return true;
    }

    public void setFullscreenHandler(DefaultFullscreenHandler handler) {
        mFullscreenHandler = handler;
    }

    /** Replaces the playlist with this item, ready to play from its start. */
    public void load(PlaylistItem item) {
        mPlaylist = new ArrayList<>();
        mPlaylist.add(item);
        mState = State.IDLE;
        mPosition = 0;
        mQualityLevels = new ArrayList<>();
        for (MediaSource source : item.getSources()) {
            if (source.getFile() != null && !source.getFile().isEmpty()) {
                String label = source.getLabel();
                mQualityLevels.add(new QualityLevel(label == null || label.isEmpty() ? "Auto" : label));
            }
        }
        mCurrentQuality = 0;
        if (!mQualityLevels.isEmpty()) {
            fire(VideoPlayerEvents.OnLevelsChangedListener.class, l -> l.onLevelsChanged(new LevelsChangedEvent()));
        }
        fire(VideoPlayerEvents.OnCaptionsListListener.class, l -> l.onCaptionsList(new CaptionsListEvent()));
    }

    public List<PlaylistItem> getPlaylist() {
        return mPlaylist;
    }

    /**
     * Starts or resumes the loaded item. Does nothing with no item or while playing.
     */
    public void play() {
        if (mPlaylist.isEmpty() || mState == State.PLAYING) {
            return;
        }
        if (mQualityLevels.isEmpty()) {
            ExoPlaybackException e = ExoPlaybackException.createForSource(
                    new FileNotFoundException("The item has no source file"),
                    PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND);
            fire(VideoPlayerEvents.OnErrorListener.class, l -> l.onError(new ErrorEvent(e.getMessage(), e)));
            return;
        }
        if (mState != State.PAUSED) {
            fire(VideoPlayerEvents.OnBufferListener.class, l -> l.onBuffer(new BufferEvent()));
        }
        mState = State.PLAYING;
        mPlayingSince = SystemClock.uptimeMillis();
        fire(VideoPlayerEvents.OnPlayListener.class, l -> l.onPlay(new PlayEvent()));
    }

    public void pause() {
        if (mState != State.PLAYING) {
            return;
        }
        mPosition = getPosition();
        mState = State.PAUSED;
        fire(VideoPlayerEvents.OnPauseListener.class, l -> l.onPause(new PauseEvent()));
    }

    /** Stops playback; the next play starts the item from its beginning. */
    public void stop() {
        mState = State.IDLE;
        mPosition = 0;
    }

    /** Moves to the given second. */
    public void seek(double position) {
        if (mPlaylist.isEmpty()) {
            return;
        }
        mPosition = Math.max(0, position);
        mPlayingSince = SystemClock.uptimeMillis();
    }

    /** The position in seconds. */
    public double getPosition() {
        if (mState != State.PLAYING) {
            return mPosition;
        }
        return mPosition + (SystemClock.uptimeMillis() - mPlayingSince) / 1000.0;
    }

    public List<QualityLevel> getQualityLevels() {
        return mQualityLevels;
    }

    public int getCurrentQuality() {
        return mCurrentQuality;
    }

    public void setCurrentQuality(int index) {
        mCurrentQuality = index;
        fire(VideoPlayerEvents.OnLevelsChangedListener.class, l -> l.onLevelsChanged(new LevelsChangedEvent()));
        fire(VideoPlayerEvents.OnVisualQualityListener.class, l -> l.onVisualQuality(new VisualQualityEvent()));
    }

    public boolean getFullscreen() {
        return mFullscreen;
    }

    /**
     * Enters or leaves fullscreen through the fullscreen handler; allowRotation lets the handler
     * turn the screen.
     */
    public void setFullscreen(boolean fullscreen, boolean allowRotation) {
        if (fullscreen == mFullscreen) {
            return;
        }
        mFullscreen = fullscreen;
        if (mFullscreenHandler != null) {
            if (fullscreen) {
                mFullscreenHandler.onFullscreenRequested(allowRotation);
            } else {
                mFullscreenHandler.onFullscreenExitRequested();
            }
        }
        fire(VideoPlayerEvents.OnFullscreenListener.class, l -> l.onFullscreen(new FullscreenEvent(fullscreen)));
    }

    /** The host is pausing: playback pauses with it. */
    public void onPause() {
        pause();
    }

    /** The host is back in front: as nothing is drawn, there is no surface to restore. */
    public void onResume() {
    }

    /** The host is going away: playback stops and no more events are sent. */
    public void onDestroy() {
        stop();
        mHandler.removeCallbacksAndMessages(null);
        mListeners.clear();
    }

    /** Posts the event to the listeners of its type registered when it is delivered. */
    private <T> void fire(Class<T> type, Consumer<T> event) {
        mHandler.post(() -> {
            Set<Object> listeners = mListeners.get(type);
            if (listeners != null) {
                for (Object listener : new ArrayList<>(listeners)) {
                    event.accept(type.cast(listener));
                }
            }
        });
    }

    private void add(Class<?> type, Object listener) {
        Set<Object> listeners = mListeners.get(type);
        if (listeners == null) {
            listeners = new LinkedHashSet<>();
            mListeners.put(type, listeners);
        }
        listeners.add(listener);
    }

    private void remove(Class<?> type, Object listener) {
        Set<Object> listeners = mListeners.get(type);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public void addOnReadyListener(VideoPlayerEvents.OnReadyListener listener) {
        add(VideoPlayerEvents.OnReadyListener.class, listener);
    }

    public void addOnPlayListener(VideoPlayerEvents.OnPlayListener listener) {
        add(VideoPlayerEvents.OnPlayListener.class, listener);
    }

    public void removeOnPlayListener(VideoPlayerEvents.OnPlayListener listener) {
        remove(VideoPlayerEvents.OnPlayListener.class, listener);
    }

    public void addOnPauseListener(VideoPlayerEvents.OnPauseListener listener) {
        add(VideoPlayerEvents.OnPauseListener.class, listener);
    }

    public void removeOnPauseListener(VideoPlayerEvents.OnPauseListener listener) {
        remove(VideoPlayerEvents.OnPauseListener.class, listener);
    }

    public void addOnBufferListener(VideoPlayerEvents.OnBufferListener listener) {
        add(VideoPlayerEvents.OnBufferListener.class, listener);
    }

    public void removeOnBufferListener(VideoPlayerEvents.OnBufferListener listener) {
        remove(VideoPlayerEvents.OnBufferListener.class, listener);
    }

    public void addOnCompleteListener(VideoPlayerEvents.OnCompleteListener listener) {
        add(VideoPlayerEvents.OnCompleteListener.class, listener);
    }

    public void removeOnCompleteListener(VideoPlayerEvents.OnCompleteListener listener) {
        remove(VideoPlayerEvents.OnCompleteListener.class, listener);
    }

    public void addOnErrorListener(VideoPlayerEvents.OnErrorListener listener) {
        add(VideoPlayerEvents.OnErrorListener.class, listener);
    }

    public void addOnFullscreenListener(VideoPlayerEvents.OnFullscreenListener listener) {
        add(VideoPlayerEvents.OnFullscreenListener.class, listener);
    }

    public void addOnDisplayClickListener(VideoPlayerEvents.OnDisplayClickListener listener) {
        add(VideoPlayerEvents.OnDisplayClickListener.class, listener);
    }

    public void addOnControlsListener(VideoPlayerEvents.OnControlsListener listener) {
        add(VideoPlayerEvents.OnControlsListener.class, listener);
    }

    public void addOnControlBarVisibilityListener(VideoPlayerEvents.OnControlBarVisibilityListener listener) {
        add(VideoPlayerEvents.OnControlBarVisibilityListener.class, listener);
    }

    public void addOnMetaListener(VideoPlayerEvents.OnMetaListener listener) {
        add(VideoPlayerEvents.OnMetaListener.class, listener);
    }

    public void addOnCaptionsListListener(VideoPlayerEvents.OnCaptionsListListener listener) {
        add(VideoPlayerEvents.OnCaptionsListListener.class, listener);
    }

    public void addOnCaptionsChangedListener(VideoPlayerEvents.OnCaptionsChangedListener listener) {
        add(VideoPlayerEvents.OnCaptionsChangedListener.class, listener);
    }

    public void addOnLevelsChangedListener(VideoPlayerEvents.OnLevelsChangedListener listener) {
        add(VideoPlayerEvents.OnLevelsChangedListener.class, listener);
    }

    public void addOnVisualQualityListener(VideoPlayerEvents.OnVisualQualityListener listener) {
        add(VideoPlayerEvents.OnVisualQualityListener.class, listener);
    }
}
