/*
 * Read-only view shared by ProtoSelection and its Builder, so callers can read either one's
 * fields.
 */
package com.garsatia.core.transaction.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoSelectionOrBuilder extends MessageLiteOrBuilder {
    NullableBoolean getSelected();

    NullableString getName();

    NullableString getValue();

    /**
     * Getters return a default instance when unset, so only these checks tell absent from default.
     */
    boolean hasSelected();

    boolean hasName();

    boolean hasValue();
}
