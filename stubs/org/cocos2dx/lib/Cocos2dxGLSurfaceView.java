// Stand-in for the cocos2d-x engine's GL view (the renderer is not rebuilt here): queued events run
// in order on one thread of its own, as on the engine's GL thread.
package org.cocos2dx.lib;

import android.content.Context;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxGLSurfaceView extends View {
	private static Cocos2dxGLSurfaceView instance = null;
	private final ExecutorService glThread = Executors.newSingleThreadExecutor();

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
		instance = this;
	}

	public static Cocos2dxGLSurfaceView getInstance() {
		return instance;
	}

	public void queueEvent(Runnable event) {
		// Runs on this view's own thread, and no GL context exists here.
		glThread.execute(event);
	}
}
