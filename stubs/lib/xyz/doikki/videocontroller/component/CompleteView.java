// Stand-in for DKPlayer UI 3.3.x (xyz.doikki.videocontroller.component.CompleteView): shown when the
// video has played to the end, with a replay button. Built in code.
package xyz.doikki.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class CompleteView extends LinearLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;

    public CompleteView(@NonNull Context context) {
        this(context, null);
    }

    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0x99000000);
        setVisibility(GONE);
        setClickable(true);

        ImageView replay = new ImageView(context);
        replay.setImageResource(android.R.drawable.ic_media_previous);
        int size = PlayerUtils.dp2px(context, 44);
        addView(replay, new LayoutParams(size, size));

        TextView text = new TextView(context);
        text.setText("重新播放");
        text.setTextColor(Color.WHITE);
        addView(text, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        OnClickListener onReplay = v -> {
            if (mControlWrapper != null) {
                mControlWrapper.replay(true);
            }
        };
        replay.setOnClickListener(onReplay);
        text.setOnClickListener(onReplay);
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
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            bringToFront();
            setVisibility(VISIBLE);
            if (mControlWrapper != null) {
                mControlWrapper.setLocked(false);
            }
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Does nothing here, while DKPlayer's CompleteView uses the player state to show or hide its
     * exit-full-screen button, a button this stub does not build.
     */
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
