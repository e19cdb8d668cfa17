/*
 * Read accessors for an extension's id, name, criticality flag and data, each held in a nullable
 * wrapper type and paired with a presence check.
 */
package com.garsatia.core.transaction.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoMessageExtensionOrBuilder extends
        MessageLiteOrBuilder {

  boolean hasId();
  com.garsatia.core.transaction.model.NullableString getId();

  boolean hasName();
  com.garsatia.core.transaction.model.NullableString getName();

  /**
   * Criticality is a NullableBoolean, unlike the NullableString id and name fields.
   */
  boolean hasCriticalityIndicator();
  com.garsatia.core.transaction.model.NullableBoolean getCriticalityIndicator();

  boolean hasData();
  com.garsatia.core.transaction.model.NullableProtoMessageExtensionData getData();
}
