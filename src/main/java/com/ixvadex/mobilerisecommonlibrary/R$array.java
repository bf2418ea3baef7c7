/*
 * Names the single array resource, test_device_ids, as an int constant.
 */
package com.ixvadex.mobilerisecommonlibrary;

public final class R$array {
    public static final int test_device_ids = 2130903040;

    private R$array() {
    }
}
