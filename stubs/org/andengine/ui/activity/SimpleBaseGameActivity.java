// Stand-in for AndEngine's SimpleBaseGameActivity (the engine is not rebuilt here): an Activity that creates the
// engine, the content view and the game, and runs the engine's update loop while resumed. Nothing is drawn.
package org.andengine.ui.activity;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;

/**
 * Unlike AndEngine, which builds resources and the scene through callbacks once the GL surface
 * exists, this stub calls onCreateResources and onCreateScene directly in onCreate, so onResume
 * can start the engine at once; nothing is drawn, and its font and vertex-buffer managers are the
 * activity's own objects, not the engine's.
 */
public abstract class SimpleBaseGameActivity extends Activity {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;

	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private IAccelerationListener mAccelerationListener;
	private AccelerationData mAccelerationData = new AccelerationData(new float[3], Surface.ROTATION_0);
	private SensorEventListener mSensorEventListener;

	public abstract EngineOptions onCreateEngineOptions();

	public abstract void onCreateResources();

	public abstract Scene onCreateScene();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = new Engine(this.onCreateEngineOptions());
		this.onSetContentView();
		this.onCreateResources();
		this.mEngine.setScene(this.onCreateScene());
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.mEngine.start();
		this.onResumeGame();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.mEngine.stop();
		this.onPauseGame();
	}

	public void onResumeGame() {
	}

	public void onPauseGame() {
	}

	protected void onSetContentView() {
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);
		this.setContentView(this.mRenderSurfaceView, createSurfaceViewLayoutParams());
	}

	protected static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public TextureManager getTextureManager() {
		return this.mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mEngine.runOnUpdateThread(pRunnable);
	}

	// Registers one listener on the accelerometer; later calls only change who receives the data.
	public boolean enableAccelerationSensor(final IAccelerationListener pAccelerationListener) {
		this.mAccelerationListener = pAccelerationListener;
		if (this.mSensorEventListener != null) {
			return true;
		}
		this.mSensorEventListener = new SensorEventListener() {
			@Override
			public void onSensorChanged(final SensorEvent pEvent) {
				SimpleBaseGameActivity.this.mAccelerationData = new AccelerationData(pEvent.values, SimpleBaseGameActivity.this.getWindowManager().getDefaultDisplay().getRotation());
				SimpleBaseGameActivity.this.mAccelerationListener.onAccelerationChanged(SimpleBaseGameActivity.this.mAccelerationData);
			}

			@Override
			public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
				SimpleBaseGameActivity.this.mAccelerationListener.onAccelerationAccuracyChanged(SimpleBaseGameActivity.this.mAccelerationData);
			}
		};
		final SensorManager sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
		return sensorManager.registerListener(this.mSensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}
}
