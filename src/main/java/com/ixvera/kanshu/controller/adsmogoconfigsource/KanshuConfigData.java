/*
 * Wraps the Extra parsed from one config; the reference is final, but the Extra's fields are not.
 */
package com.ixvera.kanshu.controller.adsmogoconfigsource;

import com.ixvera.kanshu.model.obj.Extra;

/** One mediation config, as ConfigStore parses it. */
public class KanshuConfigData {
	private final Extra extra;

	public KanshuConfigData(Extra extra) {
		this.extra = extra;
	}

	public Extra getExtra() {
		return extra;
	}
}
