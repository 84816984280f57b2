package org.cocos2dx.plugin;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * Stand-in for the cocos2d-x plug-in wrapper (the engine is not rebuilt): it keeps the context and
 * the GL view that it is given.
 */
public class PluginWrapper {

	private static Context sContext;
	private static GLSurfaceView sGLSurfaceView;

	public static void init(Context context) {
		sContext = context;
	}

	public static void setGLSurfaceView(GLSurfaceView value) {
		sGLSurfaceView = value;
	}

	public static GLSurfaceView getGLSurfaceView() {
		return sGLSurfaceView;
	}
}
