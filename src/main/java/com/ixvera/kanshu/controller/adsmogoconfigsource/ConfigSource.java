/*
 * Base for config sources chained together; each holds the host interface.
 */
package com.ixvera.kanshu.controller.adsmogoconfigsource;

import com.ixvera.kanshu.itl.KanshuConfigInterface;

/** One place a mediation config can come from; a source that finds none asks nextSource. */
public abstract class ConfigSource {
	protected KanshuConfigInterface configInterface;
	/**
	 * Public and null at the end of the chain; whoever builds the chain sets it.
	 */
	public ConfigSource nextSource;

	public ConfigSource(KanshuConfigInterface configInterface) {
		this.configInterface = configInterface;
	}

	public abstract void refreshConfig();
}
