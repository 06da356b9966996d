// Stand-in for DKPlayer UI 3.3.x (xyz.doikki.videocontroller.component.GestureView): the box in the
// middle of the player that shows the seek position, brightness or volume while the user slides.
// Built in code.
package xyz.doikki.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IGestureComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class GestureView extends FrameLayout implements IGestureComponent {

    private ControlWrapper mControlWrapper;
    private final TextView mText;

    public GestureView(@NonNull Context context) {
        this(context, null);
    }

    public GestureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setBackgroundColor(0x99000000);
        int padding = PlayerUtils.dp2px(context, 12);
        mText.setPadding(padding, padding, padding, padding);
        addView(mText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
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
    public void onStartSlide() {
        if (mControlWrapper != null) {
            mControlWrapper.hide();
        }
        bringToFront();
        setVisibility(VISIBLE);
    }

    /**
     * Hides at once, where DKPlayer's GestureView fades its box out first.
     */
    @Override
    public void onStopSlide() {
        setVisibility(GONE);
    }

    /**
     * currentPosition is ignored here, while DKPlayer's GestureView compares it with slidePosition
     * to choose a forward or rewind icon; this stub shows text only.
     */
    @Override
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {
        mText.setText(PlayerUtils.stringForTime(slidePosition) + "/" + PlayerUtils.stringForTime(duration));
    }

    @Override
    public void onBrightnessChange(int percent) {
        mText.setText("亮度 " + percent + "%");
    }

    @Override
    public void onVolumeChange(int percent) {
        mText.setText("音量 " + percent + "%");
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_IDLE
                || playState == VideoView.STATE_START_ABORT
                || playState == VideoView.STATE_PREPARING
                || playState == VideoView.STATE_PREPARED
                || playState == VideoView.STATE_ERROR
                || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            setVisibility(GONE);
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
