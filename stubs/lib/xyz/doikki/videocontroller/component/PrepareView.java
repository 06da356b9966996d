// Stand-in for DKPlayer UI 3.3.x (xyz.doikki.videocontroller.component.PrepareView): what the player
// shows before playing: a thumbnail (getThumb()), a start button and, while preparing, a spinner.
// Built in code. The start button takes the id named "start_play" of the app's resources when the
// app defines one, so the app can look it up.
package xyz.doikki.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class PrepareView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;
    private final ImageView mThumb;
    private final ImageView mStartPlay;
    private final ProgressBar mLoading;

    public PrepareView(@NonNull Context context) {
        this(context, null);
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mThumb = new ImageView(context);
        mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mThumb, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mStartPlay = new ImageView(context);
        mStartPlay.setImageResource(android.R.drawable.ic_media_play);
        mStartPlay.setBackgroundColor(0x66000000);
        int padding = PlayerUtils.dp2px(context, 10);
        mStartPlay.setPadding(padding, padding, padding, padding);
        int startPlayId = context.getResources().getIdentifier("start_play", "id", context.getPackageName());
        if (startPlayId != 0) {
            mStartPlay.setId(startPlayId);
        }
        int size = PlayerUtils.dp2px(context, 54);
        addView(mStartPlay, new LayoutParams(size, size, Gravity.CENTER));

        mLoading = new ProgressBar(context);
        mLoading.setVisibility(GONE);
        addView(mLoading, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        setBackgroundColor(Color.BLACK);
        mStartPlay.setOnClickListener(v -> {
            if (mControlWrapper != null) {
                mControlWrapper.start();
            }
        });
    }

    /**
     * The thumbnail image shown before playing.
     */
    public ImageView getThumb() {
        return mThumb;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_PREPARING:
                bringToFront();
                setVisibility(VISIBLE);
                mStartPlay.setVisibility(GONE);
                mLoading.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                break;
            case VideoView.STATE_IDLE:
            // START_ABORT is handled like IDLE here, while DKPlayer's PrepareView shows its
            // mobile-network warning on START_ABORT instead, a warning this stub does not build.
            case VideoView.STATE_START_ABORT:
            default:
                setVisibility(VISIBLE);
                bringToFront();
                mLoading.setVisibility(GONE);
                mStartPlay.setVisibility(VISIBLE);
                mThumb.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
