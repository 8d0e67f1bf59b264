/*
 * Detects shakes from accelerometer readings and vibrates the device when one is found. start
 * registers the listener with the default accelerometer at game rate. onSensorChanged samples at
 * most once per 50 ms and compares each sample with the previous one, and stop unregisters the
 * listener.
 */
package extra.i.component.listener;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import java.util.List;

public class ShakeListener implements SensorEventListener {

	/**
	 * Set by start and read by stop, so calling stop before start does nothing.
	 */
	private SensorManager sensorManager = null;
	private Activity activity = null;
	private Vibrator vibrator = null;

	// 上次检测时间
	private long lastShakeTime;
	// 上次检测的时候x，y，z的坐标值
	private float lastX, lastY, lastZ;

	public ShakeListener(Activity activity) {
		this.activity = activity;
		vibrator = (Vibrator) this.activity
				.getSystemService(Activity.VIBRATOR_SERVICE);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {

		// The first event sees a last time of zero, so its gap is huge and its computed speed is
		// near zero.
		long sensorEventTime = System.currentTimeMillis();

		// 两次的时间差
		long timeGap = sensorEventTime - lastShakeTime;
		// 判断是否达到了检测时间间隔
		if (timeGap < 50) {
			// 如果小于则返回,否则会记录很多Ｘ.Y.Z值

			return;
		}

		// 现在的时间变成last时间
		lastShakeTime = sensorEventTime;

		// 获得x,y,z坐标
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];

		// 获得x,y,z的变化值
		float deltaX = x - lastX;
		float deltaY = y - lastY;
		float deltaZ = z - lastZ;

		// 将现在的坐标变成last坐标
		lastX = x;
		lastY = y;
		lastZ = z;

		// Speed is the length of the change vector per millisecond, times 100: a change of length
		// 42.5 over a 50 ms gap gives exactly 85, the vibration threshold.
		double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ)
				/ timeGap * 100;

		// 达到速度阀值，发出提示
		if (speed >= 85) {
			// 振动
			vibrator.vibrate(200);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public void start() {
		// 获得sensor
		sensorManager = (SensorManager) activity
				.getSystemService(Activity.SENSOR_SERVICE);
		if (sensorManager != null) {
			// 获得accelerometer（加速计）
			List<Sensor> list = sensorManager
					.getSensorList(Sensor.TYPE_ACCELEROMETER);
			// Registers nothing when the device lists no accelerometer.
			if (list != null && list.size() > 0) {
				// 获取默认的accelerometer
				Sensor sensor = sensorManager
						.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
				// 为sensor注册listener
				sensorManager.registerListener(this, sensor,
						SensorManager.SENSOR_DELAY_GAME);
			}
		}

	}

	public void stop() {
		if (sensorManager != null) {
			// 停止监听
			sensorManager.unregisterListener(this);
		}
	}
}
