/*
 * Read-only accessors shared by NullableProtoMessageExtensionData and its Builder, covering a
 * oneof that holds either a null marker or a ProtoMessageExtensionData.
 */
package com.garsatia.core.transaction.model;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.NullValue;

public interface NullableProtoMessageExtensionDataOrBuilder extends
        MessageLiteOrBuilder {

    int getNullValue();

    NullValue getNull();

    ProtoMessageExtensionData getData();

    /**
     * Reports which oneof member is set; the getter for the unset member returns its default
     * value.
     */
    public NullableProtoMessageExtensionData.KindCase getKindCase();
}
