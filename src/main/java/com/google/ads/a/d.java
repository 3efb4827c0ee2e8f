/*
 * An empty subclass of a; its implicit constructor calls a's protected no-argument constructor.
 */
package com.google.ads.a;

public class d 
	extends a{
}
