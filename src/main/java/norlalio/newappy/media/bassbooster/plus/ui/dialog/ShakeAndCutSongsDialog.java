/*
 * Builds a bottom-sheet dialog, once per instance, where the user sets shake sensitivity and
 * toggles the shake feature, both loaded from and saved to SPUtil preferences. While the dialog is
 * open, sensorSensitive registers its own accelerometer listener that vibrates whenever any axis
 * exceeds a threshold derived from the current progress, so the user can feel the setting.
 * LocalSensorManager's listener is unregistered meanwhile, and on dismiss the progress and switch
 * state are stored before initSensorManager is called. Without a donation the switch stays off and
 * a tap on it opens the upgrade screen instead.
 */
package norlalio.newappy.media.bassbooster.plus.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorvirix.android.donate.Donate;
import com.dorvirix.billing.ProfessionalDorviRixActivity;
import com.dorvirix.common.utils.SPUtil;

import free.video.song.player.util.VibratorUtil;

import norlalio.newappy.media.bassbooster.plus.R;
import norlalio.newappy.media.bassbooster.plus.manager.LocalSensorManager;

public class ShakeAndCutSongsDialog {

    private Switch shakeSwitch;

    private BottomSheetDialog mDialog;
    private TextView mDurationView;
    private SeekBar mSeekBar;
    /**
     * Sensitivity percentage shared by the seek bar listener, the accelerometer preview and the
     * dismiss listener; the 30 here is replaced by the stored value in show.
     */
    private float progress = 30;

    public ShakeAndCutSongsDialog() {
    }

    public void show(final Activity context) {
        // Views and listeners are wired only on the first show; later calls reuse them and keep
        // the current progress.
        if (mDialog == null) {
            mDialog = new BottomSheetDialog(context);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.setContentView(R.layout.dialog_shake_cut_song);
            mDurationView = mDialog.findViewById(R.id.tv_duration);
            shakeSwitch = mDialog.findViewById(R.id.sc);
            mSeekBar = mDialog.findViewById(R.id.seekbar);
            mSeekBar.setMax(100);
            // This stored state is overwritten to unchecked below when the user has not donated.
            shakeSwitch.setChecked(SPUtil.getBoolean("shake_sensor_on_off", false));
            progress = SPUtil.getFloat("shake_sensor_value", 30.f);
            // The stored float is truncated for the bar and label, e.g. 42.0 gives 42 and "42%",
            // while the field keeps the float.
            mSeekBar.setProgress((int) progress);
            mDurationView.setText((int) progress + "%");
            mDialog.findViewById(R.id.tv_close).setOnClickListener(v -> mDialog.dismiss());
            mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Dragging to 0 snaps the bar back to 1, so user input never sets the
                    // threshold to its 70 ceiling; reassigning the parameter makes the label and
                    // field get 1 too.
                    if (fromUser && progress < 1) {
                        ShakeAndCutSongsDialog.this.mSeekBar.setProgress(1);
                        progress = 1;
                    }
                    mDurationView.setText(progress + "%");
                    ShakeAndCutSongsDialog.this.progress = progress;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            if (Donate.donated()) {
                shakeSwitch.setEnabled(true);
            } else {
                shakeSwitch.setChecked(false);
                // Returning true consumes every touch so the switch never toggles; only the finger
                // lift opens the upgrade screen and closes the dialog, whose dismiss listener then
                // saves the switch as off.
                shakeSwitch.setOnTouchListener((view, motionEvent) -> {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        ProfessionalDorviRixActivity.go(context, "shakeCut");
                        mDialog.dismiss();
                    }
                    return true;
                });
            }
        }
        // Registers the shake preview at every show; its dismiss listener unregisters it again.
        sensorSensitive(context);
        // Runs after sensorSensitive, so LocalSensorManager's listener stays off while only the
        // preview listener is registered.
        LocalSensorManager.getInstance().unregisterListener();

        mDialog.show();
    }

    //加速度传感器：预览摇晃灵敏度
    public void sensorSensitive(Activity context) {
        // Stops LocalSensorManager's listener first, so only the preview listener below reacts
        // while the dialog is open.
        LocalSensorManager.getInstance().unregisterListener();
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        //获得加速度传感器Sensor ACCELEROMETER
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        final SensorEventListener myListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent sensorEvent) {
                int sensorType = sensorEvent.sensor.getType(); //事件类型
                float[] values = sensorEvent.values;           //返回的事件在3个轴向上的数值
                if (sensorType == Sensor.TYPE_ACCELEROMETER) {
                    //阈值由进度条设置的灵敏度决定，x、y、z轴任一超过即振动
                    float threshold = 70 - (50 * progress / 100);

                    // Example: progress 30 gives 70 - 15 = 55, progress 100 gives 20 and progress
                    // 1 gives 69.5, so higher sensitivity lowers the bar; readings are in m/s², so
                    // gravity alone (about 9.8) never reaches these thresholds.
                    if (Math.abs(values[0]) > threshold || Math.abs(values[1]) > threshold || Math.abs(values[2]) > threshold) {
                        // A new VibratorUtil is made for each reading above the threshold, so a
                        // sustained shake vibrates repeatedly at the SENSOR_DELAY_UI rate.
                        new VibratorUtil(context).vibrate();
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        //为传感器注册监听器
        sensorManager.registerListener(myListener, sensor, SensorManager.SENSOR_DELAY_UI);

        // setOnDismissListener replaces any earlier listener, so each dismiss unregisters only the
        // listener from the latest call; the settings are saved before initSensorManager runs.
        mDialog.setOnDismissListener(dialog -> {
            sensorManager.unregisterListener(myListener);
            SPUtil.putFloat("shake_sensor_value", progress);
            SPUtil.putBoolean("shake_sensor_on_off", shakeSwitch.isChecked());
            LocalSensorManager.getInstance().initSensorManager();
        });
    }
}
