/*
 * Checks the video interstitial screen. It opens with the ad entity passed as the "s2s" extra and
 * plays once the video is prepared. It finishes on completion or on the close button, and removes
 * its entry from the interstitial cache when destroyed. Without an entity it finishes during
 * setup.
 */
package com.ixvera.kanshu.av;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixvera.kanshu.itl.InterstitialCache;
import com.ixvera.kanshu.model.obj.S2sEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

/** The video interstitial opens with its entity, plays its video through and closes. */
@RunWith(RobolectricTestRunner.class)
public class KanshuInterstitialActivityTest {

	/**
	 * The send count is passed as the string "7", the same key the cache test checks.
	 */
	static Intent intent(S2sEntity entity) {
		return new Intent(RuntimeEnvironment.getApplication(), KanshuInterstitialActivity.class)
				.putExtra("s2s", entity).putExtra("adsMogoInterstitialSendCount", "7");
	}

	@Test
	public void opensPlaysThroughAndCloses() {
		// Planted so the test can see that destroy removes it.
		InterstitialCache.getInterstitialMap().put("7", "shown");
		ActivityController<KanshuInterstitialActivity> controller = Robolectric.buildActivity(
				KanshuInterstitialActivity.class, intent(new S2sEntity("http://v.example.com/广告.mp4", 1, ""))).setup();
		KanshuInterstitialActivity activity = controller.get();
		ShadowVideoView video = shadowOf(activity.videoView);
		// The non-ASCII file name reaches the video view percent-encoded as UTF-8.
		assertEquals("http://v.example.com/%E5%B9%BF%E5%91%8A.mp4", video.getVideoURIString());

		// No media really loads, so the listeners the screen set are called directly.
		video.getOnPreparedListener().onPrepared(null);
		assertTrue(activity.videoView.isPlaying());
		assertEquals(View.VISIBLE, activity.overlayText.getVisibility());

		video.getOnCompletionListener().onCompletion(null);
		assertTrue(activity.isFinishing());
		controller.pause().stop().destroy();
		// The entry goes only after the full teardown, not when the screen starts finishing.
		assertFalse(InterstitialCache.getInterstitialMap().containsKey("7"));
	}

	@Test
	public void closeButtonEndsPlayback() {
		KanshuInterstitialActivity activity = Robolectric.buildActivity(
				KanshuInterstitialActivity.class, intent(new S2sEntity("http://v.example.com/a.mp4", 1, ""))).setup().get();
		shadowOf(activity.videoView).getOnPreparedListener().onPrepared(null);
		assertEquals(View.VISIBLE, activity.closeButton.getVisibility());
		activity.closeButton.performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withoutEntityItClosesAtOnce() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), KanshuInterstitialActivity.class);
		// Without the s2s extra, the screen finishes during setup.
		assertTrue(Robolectric.buildActivity(KanshuInterstitialActivity.class, intent).setup().get().isFinishing());
	}
}
