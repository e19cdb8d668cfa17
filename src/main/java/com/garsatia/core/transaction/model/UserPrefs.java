/*
 * Registers no extensions; registerAllExtensions leaves the given registry unchanged.
 */
package com.garsatia.core.transaction.model;

import com.google.protobuf.ExtensionRegistryLite;

public final class UserPrefs {
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
