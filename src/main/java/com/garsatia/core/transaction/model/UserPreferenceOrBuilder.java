/*
 * Read-only accessors shared by the message and its builder: three optional NullableString fields,
 * each with a presence check.
 */
package com.garsatia.core.transaction.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface UserPreferenceOrBuilder extends MessageLiteOrBuilder {
   boolean hasChallengeParametersJson();

   NullableString getChallengeParametersJson();

   boolean hasCresJson();

   NullableString getCresJson();

   boolean hasAppUiModeJson();

   NullableString getAppUiModeJson();
}
