/*
 * Shows a bottom-sheet slider of 0 to 5400 seconds for the sleep timer kept by TimedOffManager.
 * Releasing the slider hands the chosen delay, in milliseconds, to the manager, while mRunnable
 * polls the manager's off time every 500 ms to move the slider and label as the countdown runs.
 * Polling starts at each show and each slider release, and stops on dismiss or once no time is
 * left.
 */
package norlalio.newappy.media.bassbooster.plus.ui.dialog;

import android.app.Activity;
import android.os.Handler;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.superlab.replaylib.R;

import free.video.song.player.util.Util;

import norlalio.newappy.media.bassbooster.plus.manager.TimedOffManager;

public class TimedOffDialog {
    private BottomSheetDialog mDialog;

    private TextView mDurationView;
    private SeekBar mSeekBar;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the dialog.
     */
    private final Handler mHandler = new Handler();

    public TimedOffDialog() {
    }

    public void show(Activity context) {
        if (mDialog == null) {
            mDialog = new BottomSheetDialog(context);
            mDialog.setCanceledOnTouchOutside(true);
            // The layout comes from the imported R class while the view ids are taken from the
            // app's own R.
            mDialog.setContentView(R.layout.dialog_timed_off);
            mDialog.setOnDismissListener(dialog -> release());
            mDurationView = mDialog.findViewById(norlalio.newappy.media.bassbooster.plus.R.id.tv_duration);
            mSeekBar = mDialog.findViewById(norlalio.newappy.media.bassbooster.plus.R.id.seekbar);
            mSeekBar.setMax(5400);
            mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (progress==0){
                        mDurationView.setText("OFF");
                    }else {
                        // Progress is in seconds and formatDuration takes milliseconds, e.g. 90
                        // becomes 90000.
                        mDurationView.setText(Util.formatDuration(progress * 1000));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    TimedOffManager.getInstance().setOffDelayed(seekBar.getProgress() * 1000);
                    // Removing before posting keeps a single polling loop; two posts would both
                    // keep reposting every 500 ms.
                    mHandler.removeCallbacks(mRunnable);
                    mHandler.post(mRunnable);

                }
            });
            mDialog.findViewById(norlalio.newappy.media.bassbooster.plus.R.id.tv_close).setOnClickListener(v -> mDialog.dismiss());
        }
        mHandler.removeCallbacks(mRunnable);
        mHandler.post(mRunnable);
        mDialog.show();
    }

    private void release() {
        mHandler.removeCallbacks(mRunnable);
    }

    private Runnable mRunnable = () -> {
        if (mSeekBar != null) {
            long point = TimedOffManager.getInstance().getOffTimePoint();
            int leftSec = 0;
            int left = 0;
            // An off time point of 0 means no timer, leaving leftSec at 0 so the OFF branch runs.
            if (point != 0) {
                left = (int) (point - System.currentTimeMillis());
                leftSec = left / 1000;
            }

            if (leftSec <= 0) {
                mSeekBar.setProgress(0);
                mDurationView.setText("OFF");
            } else {
                // Setting progress triggers onProgressChanged with whole seconds, and the next
                // line replaces that label with the exact remaining time; e.g. 90500 ms left gives
                // progress 90.
                mSeekBar.setProgress(leftSec);
                mDurationView.setText(Util.formatDuration(left));
                // The loop reposts itself only while time remains, so it ends by itself once the
                // timer passes.
                mHandler.postDelayed(this.mRunnable, 500);
            }
        }
    };
}
