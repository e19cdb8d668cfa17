/*
 * Read accessors for the name and value fields, each a NullableString with a presence check,
 * shared by the message and its builder.
 */
package com.garsatia.core.transaction.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoMessageExtensionDataOrBuilder extends
        MessageLiteOrBuilder {

  boolean hasName();
  com.garsatia.core.transaction.model.NullableString getName();

  boolean hasValue();
  com.garsatia.core.transaction.model.NullableString getValue();
}
