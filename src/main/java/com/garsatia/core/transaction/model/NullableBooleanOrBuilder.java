/*
 * Read-only view implemented by both NullableBoolean and its Builder, giving the selected kind
 * case and the value of that case.
 */
package com.garsatia.core.transaction.model;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.NullValue;

public interface NullableBooleanOrBuilder extends
        MessageLiteOrBuilder {

    int getNullValue();

    NullValue getNull();

    boolean getData();

    public NullableBoolean.KindCase getKindCase();
}
