package com.garsatia.core.transaction.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UserPreference extends com.google.protobuf.GeneratedMessageLite<UserPreference, UserPreference.Builder> implements UserPreferenceOrBuilder {
   private NullableString challengeParametersJson_;
   public static final int CHALLENGEPARAMETERSJSON_FIELD_NUMBER = 1;
   private NullableString cresJson_;
   public static final int CRESJSON_FIELD_NUMBER = 2;
   private NullableString appUiModeJson_;
   public static final int APPUIMODEJSON_FIELD_NUMBER = 3;
   private static final UserPreference DEFAULT_INSTANCE;
   private static volatile Parser<UserPreference> PARSER;

   public boolean hasChallengeParametersJson() {
      return this.challengeParametersJson_ != null;
   }

   public NullableString getChallengeParametersJson() {
      return this.challengeParametersJson_ == null ? NullableString.getDefaultInstance() : this.challengeParametersJson_;
   }

   public final void setChallengeParametersJson(NullableString value) {
      value.getClass();
      this.challengeParametersJson_ = value;
   }

   public final void mergeChallengeParametersJson(NullableString value) {
      value.getClass();
      if (this.challengeParametersJson_ != null && this.challengeParametersJson_ != NullableString.getDefaultInstance()) {
         this.challengeParametersJson_ = ((NullableString.Builder)NullableString.newBuilder(this.challengeParametersJson_).mergeFrom(value)).buildPartial();
      } else {
         this.challengeParametersJson_ = value;
      }

   }

   public final void clearChallengeParametersJson() {
      this.challengeParametersJson_ = null;
   }

   public boolean hasCresJson() {
      return this.cresJson_ != null;
   }

   public NullableString getCresJson() {
      return this.cresJson_ == null ? NullableString.getDefaultInstance() : this.cresJson_;
   }

   public final void setCresJson(NullableString value) {
      value.getClass();
      this.cresJson_ = value;
   }

   public final void mergeCresJson(NullableString value) {
      value.getClass();
      if (this.cresJson_ != null && this.cresJson_ != NullableString.getDefaultInstance()) {
         this.cresJson_ = ((NullableString.Builder)NullableString.newBuilder(this.cresJson_).mergeFrom(value)).buildPartial();
      } else {
         this.cresJson_ = value;
      }

   }

   public final void clearCresJson() {
      this.cresJson_ = null;
   }

   public boolean hasAppUiModeJson() {
      return this.appUiModeJson_ != null;
   }

   public NullableString getAppUiModeJson() {
      return this.appUiModeJson_ == null ? NullableString.getDefaultInstance() : this.appUiModeJson_;
   }

   public final void setAppUiModeJson(NullableString value) {
      value.getClass();
      this.appUiModeJson_ = value;
   }

   public final void mergeAppUiModeJson(NullableString value) {
      value.getClass();
      if (this.appUiModeJson_ != null && this.appUiModeJson_ != NullableString.getDefaultInstance()) {
         this.appUiModeJson_ = ((NullableString.Builder)NullableString.newBuilder(this.appUiModeJson_).mergeFrom(value)).buildPartial();
      } else {
         this.appUiModeJson_ = value;
      }

   }

   public final void clearAppUiModeJson() {
      this.appUiModeJson_ = null;
   }

   public static UserPreference parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (UserPreference)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static UserPreference parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (UserPreference)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static UserPreference parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (UserPreference)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static UserPreference parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (UserPreference)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static UserPreference parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (UserPreference)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static UserPreference parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (UserPreference)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static UserPreference parseFrom(InputStream input) throws IOException {
      return (UserPreference)parseFrom(DEFAULT_INSTANCE, input);
   }

   public static UserPreference parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (UserPreference)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static UserPreference parseDelimitedFrom(InputStream input) throws IOException {
      return (UserPreference)parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static UserPreference parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (UserPreference)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static UserPreference parseFrom(CodedInputStream input) throws IOException {
      return (UserPreference)parseFrom(DEFAULT_INSTANCE, input);
   }

   public static UserPreference parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (UserPreference)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static UserPreference.Builder newBuilder() {
      return (UserPreference.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static UserPreference.Builder newBuilder(UserPreference prototype) {
      return (UserPreference.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static UserPreference getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<UserPreference> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new UserPreference();
      case NEW_BUILDER:
         return new UserPreference.Builder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"challengeParametersJson_", "cresJson_", "appUiModeJson_"};
         String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t";
         return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<UserPreference> parser = PARSER;
         if (parser == null) {
            synchronized(UserPreference.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultInstanceBasedParser<UserPreference>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      DEFAULT_INSTANCE = new UserPreference();
      GeneratedMessageLite.registerDefaultInstance(UserPreference.class, DEFAULT_INSTANCE);
   }

   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<UserPreference, UserPreference.Builder> implements UserPreferenceOrBuilder {
      public Builder() {
         super(UserPreference.DEFAULT_INSTANCE);
      }

      public boolean hasChallengeParametersJson() {
         return ((UserPreference)this.instance).hasChallengeParametersJson();
      }

      public NullableString getChallengeParametersJson() {
         return ((UserPreference)this.instance).getChallengeParametersJson();
      }

      public UserPreference.Builder setChallengeParametersJson(NullableString value) {
         this.copyOnWrite();
         ((UserPreference)this.instance).setChallengeParametersJson(value);
         return this;
      }

      public UserPreference.Builder setChallengeParametersJson(NullableString.Builder builderForValue) {
         this.copyOnWrite();
         ((UserPreference)this.instance).setChallengeParametersJson((NullableString)builderForValue.build());
         return this;
      }

      public UserPreference.Builder mergeChallengeParametersJson(NullableString value) {
         this.copyOnWrite();
         ((UserPreference)this.instance).mergeChallengeParametersJson(value);
         return this;
      }

      public UserPreference.Builder clearChallengeParametersJson() {
         this.copyOnWrite();
         ((UserPreference)this.instance).clearChallengeParametersJson();
         return this;
      }

      public boolean hasCresJson() {
         return ((UserPreference)this.instance).hasCresJson();
      }

      public NullableString getCresJson() {
         return ((UserPreference)this.instance).getCresJson();
      }

      public UserPreference.Builder setCresJson(NullableString value) {
         this.copyOnWrite();
         ((UserPreference)this.instance).setCresJson(value);
         return this;
      }

      public UserPreference.Builder setCresJson(NullableString.Builder builderForValue) {
         this.copyOnWrite();
         ((UserPreference)this.instance).setCresJson((NullableString)builderForValue.build());
         return this;
      }

      public UserPreference.Builder mergeCresJson(NullableString value) {
         this.copyOnWrite();
         ((UserPreference)this.instance).mergeCresJson(value);
         return this;
      }

      public UserPreference.Builder clearCresJson() {
         this.copyOnWrite();
         ((UserPreference)this.instance).clearCresJson();
         return this;
      }

      public boolean hasAppUiModeJson() {
         return ((UserPreference)this.instance).hasAppUiModeJson();
      }

      public NullableString getAppUiModeJson() {
         return ((UserPreference)this.instance).getAppUiModeJson();
      }

      public UserPreference.Builder setAppUiModeJson(NullableString value) {
         this.copyOnWrite();
         ((UserPreference)this.instance).setAppUiModeJson(value);
         return this;
      }

      public UserPreference.Builder setAppUiModeJson(NullableString.Builder builderForValue) {
         this.copyOnWrite();
         ((UserPreference)this.instance).setAppUiModeJson((NullableString)builderForValue.build());
         return this;
      }

      public UserPreference.Builder mergeAppUiModeJson(NullableString value) {
         this.copyOnWrite();
         ((UserPreference)this.instance).mergeAppUiModeJson(value);
         return this;
      }

      public UserPreference.Builder clearAppUiModeJson() {
         this.copyOnWrite();
         ((UserPreference)this.instance).clearAppUiModeJson();
         return this;
      }
   }
}
