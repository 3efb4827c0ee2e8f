/*
 * Runs the ad adapter against a host whose config holds only a background colour and a timestamp.
 * It checks that a request with no fill, with or without a placement id, reports exactly one fail
 * to the core listener. The main looper is advanced 61 s, so any timer the adapter sets has fired
 * before the events are checked.
 */
package com.ixvera.kanshu;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ixvera.kanshu.adp.ConfigStore;
import com.ixvera.kanshu.adp.KanshuAdapter;
import com.ixvera.kanshu.adp.sdk.DomobAdapter;
import com.ixvera.kanshu.controller.KanshuCore;
import com.ixvera.kanshu.model.obj.Ration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Arrays;

/** Each network's SDK answers "no ad": the adapter's request ends in one fail, also after its timer. */
@RunWith(RobolectricTestRunner.class)
public class KanshuAdaptersTest {
	static final String DOMOB_KEY = "{\"PublisherId\":\"56OJyM1ouMGoaSnvCK\",\"PlacementId\":\"16TLwebvAchkAY6iOWkE5Wbz\"}";

	TestAdHost host(int adType) {
		TestAdHost host = new TestAdHost(Robolectric.buildActivity(Activity.class).setup().get(), adType);
		// Adapters read the current config data, so one minimal entry is added before any adapter
		// is built.
		host.center.adsMogoConfigDataList.addConfigData(
				ConfigStore.parseConfig("{\"extra\":{\"bgColor\":\"FFFFFF\",\"timestamp\":\"1\"}}", "cn"));
		return host;
	}

	static Ration ration(String name, String key) {
		Ration ration = new Ration();
		ration.name = name;
		ration.key = key;
		return ration;
	}

	static void assertOneFail(KanshuAdapter adapter) {
		KanshuCore core = new KanshuCore();
		// KanshuCore records each callback in events, which the assertion reads.
		adapter.adsMogoCoreListener = core;
		adapter.handle();
		ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
		// Exactly one "fail": a timeout firing later must not add a second.
		assertEquals(Arrays.asList("fail"), core.events);
	}

	@Test
	public void domobBannerFails() {
		TestAdHost host = host(2);
		assertOneFail(new DomobAdapter(host, ration("多盟", DOMOB_KEY)));
		// The banner view is added to the layout even though no ad was filled.
		assertEquals(1, host.layout.getChildCount());
	}

	@Test
	public void domobBannerWithoutPlacementFails() {
		assertOneFail(new DomobAdapter(host(2), ration("多盟", "{\"PublisherId\":\"56OJyM1ouMGoaSnvCK\"}")));
	}
}
