/*
 * Checks that launching AppActivity puts the Cocos2d-x GL view first in the content view, hands
 * the same view to PluginWrapper, and gives CommonFunction the app's package name.
 */
package com.galridex.herodefender1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import com.galridex.gameengine.CommonFunction;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.plugin.PluginWrapper;
import org.junit.Test;

public class StartTest extends AppTest {

	@Test
	public void startShowsTheGameViewAndInitialisesCommonFunction() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(Cocos2dxGLSurfaceView.getInstance(), content.getChildAt(0));
		assertSame(Cocos2dxGLSurfaceView.getInstance(), PluginWrapper.getGLSurfaceView());
		assertEquals("com.galridex.herodefender1", CommonFunction.getPackageName());
	}
}
