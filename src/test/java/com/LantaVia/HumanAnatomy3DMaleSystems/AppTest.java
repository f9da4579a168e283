/*
 * Robolectric tests that check the app's packaged resources and manifest. They check that the
 * launcher activity starts with the expected theme, title and icon, and that the ad layouts
 * inflate with their views under the expected ids. They also check that every generated resource
 * constant resolves back to itself by name.
 */
package com.LantaVia.HumanAnatomy3DMaleSystems;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.VideoView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Every test uses this one application context to reach resources and the package manager.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void launcherIntentStartsThePlayerInItsThemeTitleAndIcon() throws Exception {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The activity class is looked up from the manifest's launch intent rather than named
		// directly, so the test follows whichever activity the manifest declares; setup() runs it
		// through create, start and resume.
		Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		assertEquals(R.style.UnityThemeSelector, activity.getThemeResId());
		assertEquals(context.getString(R.string.app_name), activity.getTitle());
		assertEquals(R.drawable.app_icon, context.getApplicationInfo().icon);
	}

	@Test
	public void adViewsAreFoundById() {
		View play = View.inflate(context, R.layout.unityads_view_video_play, null);
		View countDown = play.findViewById(R.id.unityAdsVideoCountDown);
		View toggle = play.findViewById(R.id.unityAdsAudioToggleView);
		assertTrue(play.findViewById(R.id.unityAdsVideoView) instanceof VideoView);
		for (int id : new int[] {R.id.unityAdsVideoSkipText, R.id.unityAdsVideoBufferingText}) assertNotNull(play.findViewById(id));
		// These ids are looked up inside the count-down view, not the whole layout, so they must
		// stay nested under it.
		for (int id : new int[] {R.id.unityAdsVideoTimeLeftPrefix, R.id.unityAdsVideoTimeLeftText, R.id.unityAdsVideoTimeLeftSuffix}) assertNotNull(countDown.findViewById(id));
		for (int id : new int[] {R.id.unityAdsMuteButtonSpeakerWaves, R.id.unityAdsMuteButtonSpeakerX}) assertNotNull(toggle.findViewById(id));
		assertEquals(R.id.unityAdsPauseButton, View.inflate(context, R.layout.unityads_button_pause, null).getId());
		assertNotNull(View.inflate(context, R.layout.unityads_view_video_paused, null));
	}

	@Test
	public void everyConstantNamesItsOwnResource() throws Exception {
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				// The fields are read with a null receiver, so each is a static int constant.
				int id = field.getInt(null);
				// For example, R.string.app_name must equal getIdentifier("app_name", "string",
				// package).
				assertEquals(id, context.getResources().getIdentifier(field.getName(), type.getSimpleName(), context.getPackageName()));
				if (type == R.drawable.class) assertNotNull(context.getDrawable(id));
				if (type == R.string.class) assertFalse(context.getString(id).isEmpty());
			}
		}
		// The check above only rejects empty strings, so a lost trailing space would pass there
		// and is caught here instead.
		assertTrue(context.getString(R.string.unityads_skip_video_prefix).endsWith(" "));
	}
}
