/*
 * Builds the config source chain memory, storage, service, offline file and runs it for a fresh
 * host. It checks that the offline asset's config becomes current and is saved to the config
 * store, not loaded from storage. A second host then gets its config from memory.
 */
package com.ixvera.kanshu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.ixvera.kanshu.adp.ConfigStore;
import com.ixvera.kanshu.controller.adsmogoconfigsource.ConfigSource;
import com.ixvera.kanshu.controller.adsmogoconfigsource.KanshuConfigCenter;
import com.ixvera.kanshu.controller.adsmogoconfigsource.OfflineFileSource;
import com.ixvera.kanshu.controller.adsmogoconfigsource.fast.RamSourceFast;
import com.ixvera.kanshu.controller.adsmogoconfigsource.fast.RomSourceFast;
import com.ixvera.kanshu.controller.adsmogoconfigsource.fast.ServiceSource;
import com.ixvera.kanshu.util.KanshuUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Ram -> Rom -> Service -> Offline: with nothing held yet, the asset dordevio.config is what loads. */
@RunWith(RobolectricTestRunner.class)
public class KanshuConfigChainTest {

	/**
	 * Each source hands on to nextSource; the chain is entered at the memory source.
	 */
	static ConfigSource chain(TestAdHost host) {
		ConfigSource ram = new RamSourceFast(host);
		ConfigSource rom = new RomSourceFast(host);
		ConfigSource service = new ServiceSource(host);
		ram.nextSource = rom;
		rom.nextSource = service;
		service.nextSource = new OfflineFileSource(host);
		return ram;
	}

	@Test
	public void offlineConfigLoadsThroughChainAndIsKept() {
		// configCache is static, so it is cleared to start with nothing in memory.
		KanshuConfigCenter.configCache.clear();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		TestAdHost host = new TestAdHost(activity, 2);
		chain(host).refreshConfig();

		// The storage source must not have loaded anything.
		assertFalse(KanshuUtil.romConfigLoaded);
		assertEquals("2013061801", host.center.adsMogoConfigDataList.getCurConfigData().getExtra().timestamp);
		// The saved copy is read back by app key, ad type and country.
		assertEquals("2013061801", ConfigStore.loadConfig(activity, "dordevio", "2", "cn").getExtra().timestamp);

		// the next slot finds it in memory
		TestAdHost next = new TestAdHost(activity, 2);
		chain(next).refreshConfig();
		// The second host must get the same config through the memory source.
		assertEquals("FFFFFF", next.center.adsMogoConfigDataList.getCurConfigData().getExtra().bgColor);
	}
}
