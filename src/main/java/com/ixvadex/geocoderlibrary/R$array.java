/*
 * Keeps a single named int constant for an array resource.
 */
package com.ixvadex.geocoderlibrary;

public final class R$array {
  public static final int test_device_ids = 2130903040;

  private R$array() {}
}
