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

public final class ProtoMessageExtensionData extends
        com.google.protobuf.GeneratedMessageLite<
                ProtoMessageExtensionData, ProtoMessageExtensionData.Builder> implements
        ProtoMessageExtensionDataOrBuilder {
  public ProtoMessageExtensionData() {
  }
  public static final int NAME_FIELD_NUMBER = 1;
  private NullableString name_;
  @java.lang.Override
  public boolean hasName() {
    return name_ != null;
  }
  @java.lang.Override
  public com.garsatia.core.transaction.model.NullableString getName() {
    return name_ == null ? com.garsatia.core.transaction.model.NullableString.getDefaultInstance() : name_;
  }
  @SuppressWarnings("unused")
  public final void setName(com.garsatia.core.transaction.model.NullableString value) {
    value.getClass();
    name_ = value;
  }
  @SuppressWarnings("unused")
  public final void mergeName(com.garsatia.core.transaction.model.NullableString value) {
    value.getClass();
    if (name_ != null &&
            name_ != com.garsatia.core.transaction.model.NullableString.getDefaultInstance()) {
      name_ =
              com.garsatia.core.transaction.model.NullableString.newBuilder(name_).mergeFrom(value).buildPartial();
    } else {
      name_ = value;
    }
  }
  @SuppressWarnings("unused")
  public final void clearName() {  name_ = null;
  }

  public static final int VALUE_FIELD_NUMBER = 2;
  private NullableString value_;
  @java.lang.Override
  public boolean hasValue() {
    return value_ != null;
  }
  @java.lang.Override
  public com.garsatia.core.transaction.model.NullableString getValue() {
    return value_ == null ? com.garsatia.core.transaction.model.NullableString.getDefaultInstance() : value_;
  }
  @SuppressWarnings("unused")
  public final void setValue(com.garsatia.core.transaction.model.NullableString value) {
    value.getClass();
    value_ = value;
  }
  @SuppressWarnings("unused")
  public final void mergeValue(com.garsatia.core.transaction.model.NullableString value) {
    value.getClass();
    if (value_ != null &&
            value_ != com.garsatia.core.transaction.model.NullableString.getDefaultInstance()) {
      value_ =
              com.garsatia.core.transaction.model.NullableString.newBuilder(value_).mergeFrom(value).buildPartial();
    } else {
      value_ = value;
    }
  }
  @SuppressWarnings("unused")
  public final void clearValue() {  value_ = null;

  }

  public static com.garsatia.core.transaction.model.ProtoMessageExtensionData parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static com.garsatia.core.transaction.model.ProtoMessageExtensionData parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.garsatia.core.transaction.model.ProtoMessageExtensionData parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static com.garsatia.core.transaction.model.ProtoMessageExtensionData parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.garsatia.core.transaction.model.ProtoMessageExtensionData parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static com.garsatia.core.transaction.model.ProtoMessageExtensionData parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.garsatia.core.transaction.model.ProtoMessageExtensionData parseFrom(java.io.InputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static com.garsatia.core.transaction.model.ProtoMessageExtensionData parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.garsatia.core.transaction.model.ProtoMessageExtensionData parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.garsatia.core.transaction.model.ProtoMessageExtensionData parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.garsatia.core.transaction.model.ProtoMessageExtensionData parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static com.garsatia.core.transaction.model.ProtoMessageExtensionData parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.garsatia.core.transaction.model.ProtoMessageExtensionData prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  com.garsatia.core.transaction.model.ProtoMessageExtensionData, Builder> implements
          com.garsatia.core.transaction.model.ProtoMessageExtensionDataOrBuilder {
    // Construct using com.garsatia.core.transaction.model.ProtoMessageExtensionData.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public boolean hasName() {
      return instance.hasName();
    }
    @java.lang.Override
    public com.garsatia.core.transaction.model.NullableString getName() {
      return instance.getName();
    }
    public Builder setName(com.garsatia.core.transaction.model.NullableString value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    public Builder setName(
            com.garsatia.core.transaction.model.NullableString.Builder builderForValue) {
      copyOnWrite();
      instance.setName(builderForValue.build());
      return this;
    }
    public Builder mergeName(com.garsatia.core.transaction.model.NullableString value) {
      copyOnWrite();
      instance.mergeName(value);
      return this;
    }
    public Builder clearName() {  copyOnWrite();
      instance.clearName();
      return this;
    }

    @java.lang.Override
    public boolean hasValue() {
      return instance.hasValue();
    }
    @java.lang.Override
    public com.garsatia.core.transaction.model.NullableString getValue() {
      return instance.getValue();
    }
    public Builder setValue(com.garsatia.core.transaction.model.NullableString value) {
      copyOnWrite();
      instance.setValue(value);
      return this;
    }
    public Builder setValue(
            com.garsatia.core.transaction.model.NullableString.Builder builderForValue) {
      copyOnWrite();
      instance.setValue(builderForValue.build());
      return this;
    }
    public Builder mergeValue(com.garsatia.core.transaction.model.NullableString value) {
      copyOnWrite();
      instance.mergeValue(value);
      return this;
    }
    public Builder clearValue() {  copyOnWrite();
      instance.clearValue();
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ProtoMessageExtensionData();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        java.lang.Object[] objects = new java.lang.Object[] {
                "name_",
                "value_",
        };
        java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.garsatia.core.transaction.model.ProtoMessageExtensionData> parser = PARSER;
        if (parser == null) {
          synchronized (com.garsatia.core.transaction.model.ProtoMessageExtensionData.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                      parser = new DefaultInstanceBasedParser<com.garsatia.core.transaction.model.ProtoMessageExtensionData>(
                              DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final com.garsatia.core.transaction.model.ProtoMessageExtensionData DEFAULT_INSTANCE;
  static {
    ProtoMessageExtensionData defaultInstance = new ProtoMessageExtensionData();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            ProtoMessageExtensionData.class, defaultInstance);
  }

  public static com.garsatia.core.transaction.model.ProtoMessageExtensionData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ProtoMessageExtensionData> PARSER;

  public static com.google.protobuf.Parser<ProtoMessageExtensionData> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
