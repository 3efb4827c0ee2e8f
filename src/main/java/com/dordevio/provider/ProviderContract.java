/*
 * Empty final class with no members; it holds nothing at runtime.
 */
package com.dordevio.provider;

public final class ProviderContract {
}
