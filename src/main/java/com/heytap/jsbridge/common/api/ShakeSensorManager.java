/*
 * Detects shakes from the accelerometer and notifies the registered listeners, tying sensor
 * registration to the activity lifecycle. startListening and stopListening set the caller's intent
 * in listenRequested. Pause and resume events then unregister and re-register the sensor only
 * while that intent stands. The registered flag prevents double registration or unregistration.
 * Each sample at least 60 ms after the previous one is compared with that previous sample, and a
 * large enough change fires all listeners, at most once per 500 ms.
 */
package com.heytap.jsbridge.common.api;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class ShakeSensorManager implements SensorEventListener, LifecycleEventObserver {

    private static final int SHAKE_THRESHOLD = 3000;
    private static final int MIN_INTERVAL_MS = 60;
    private static final int SHAKE_COOLDOWN_MS = 500;
    private final SensorManager sensorManager;
    private final Sensor accelerometer;
    private long lastSampleTime;
    private long lastShakeTime;
    private float lastX;
    private float lastY;
    private float lastZ;
    private List<OnShakeListener> listeners = new ArrayList<>();
    private boolean listenRequested = false;
    private boolean registered = false;


    /**
     * The lifecycle observer is added at construction, but the sensor is registered only after
     * startListening.
     */
    public ShakeSensorManager(AppCompatActivity activity) {
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        activity.getLifecycle().addObserver(this);
    }

    private void pauseListening() {
        if (listenRequested) {
            unregisterSensor();
        }
    }

    private void resumeListening() {
        if (listenRequested) {
            registerSensor();
        }
    }

    /**
     * The flag is set before registerListener, so a registration that the system refuses is still
     * counted as registered.
     */
    private void registerSensor() {
        if (!registered) {
            registered = true;
            //注册监听
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    private void unregisterSensor() {
        if (registered) {
            registered = false;
            sensorManager.unregisterListener(this);

        }
    }

    /**
     * Removing the observer stops further lifecycle callbacks, and clearing the list drops the
     * listener references at destroy.
     */
    private void onDestroy(LifecycleOwner source) {
        source.getLifecycle().removeObserver(this);
        unregisterSensor();
        listeners.clear();
    }

    public void addListener(OnShakeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void clearListeners() {
        listeners.clear();
    }

    public void removeListener(OnShakeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Registers at once even if the activity is currently paused, because the pause event that
     * would unregister has already passed.
     */
    public void startListening() {
        listenRequested = true;
        registerSensor();
    }

    public void stopListening() {
        listenRequested = false;
        //解绑监听
        unregisterSensor();
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        long curTime = System.currentTimeMillis();
        // lastSampleTime starts at 0, so the first sample's diffTime is the whole epoch time. The
        // division below then makes its acceleration near zero, even though its delta is the full
        // gravity vector measured from zero.
        long diffTime = (curTime - lastSampleTime);
        if (diffTime >= MIN_INTERVAL_MS) {
            lastSampleTime = curTime;
            float deltaX = sensorEvent.values[0] - lastX;
            float deltaY = sensorEvent.values[1] - lastY;
            float deltaZ = sensorEvent.values[2] - lastZ;
            lastX = sensorEvent.values[0];
            lastY = sensorEvent.values[1];
            lastZ = sensorEvent.values[2];

            // Dividing the change by the sample gap gives a rate. For example, deltas 3, 4 and 0
            // over 100 ms give 5 / 100 × 10000 = 500, below the threshold, while a change of 18
            // within 60 ms gives 3000 and fires.
            double acceleration = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / diffTime * 10000;
            if (acceleration >= SHAKE_THRESHOLD) {
                //在设定冷却时间（时间间隔）内多次触发，不予理睬
                if ((curTime - lastShakeTime) <= SHAKE_COOLDOWN_MS) {
                    return;
                }
                lastShakeTime = System.currentTimeMillis();
                // 触发摇一摇事件
                if (!listeners.isEmpty()) {
                    for (int i = 0; i < listeners.size(); i++) {
                        listeners.get(i).onShake();
                    }
                }
            }
        }
    }

    /**
     * Accuracy changes do not affect detection.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        // Only resume, pause and destroy matter, and other events are ignored.
        switch (event) {
            case ON_RESUME:
                resumeListening();
                break;
            case ON_PAUSE:
                pauseListening();
                break;
            case ON_DESTROY:
                onDestroy(lifecycleOwner);
                break;
            default:
                break;
        }
    }


    /**
     * onShake runs on the thread that delivers sensor events, which is the main thread when
     * registerListener is called without a handler, as here.
     */
    public interface OnShakeListener {

        public abstract void onShake();
    }
}
