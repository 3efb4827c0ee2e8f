/*
 * A subclass whose protected no-argument constructor passes three nulls to e's constructor.
 */
package com.google.ads.a;

import com.google.ads.e;

public class a extends e {
	protected a( ) {
		super(null, null, null);
	}

}
