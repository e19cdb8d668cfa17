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

public final class ProtoMessageExtension extends GeneratedMessageLite<ProtoMessageExtension, ProtoMessageExtension.Builder> implements ProtoMessageExtensionOrBuilder {
  public static final int ID_FIELD_NUMBER = 1;
  private NullableString id_;
  public static final int NAME_FIELD_NUMBER = 2;
  private NullableString name_;
  public static final int CRITICALITYINDICATOR_FIELD_NUMBER = 3;
  private NullableBoolean criticalityIndicator_;
  public static final int DATA_FIELD_NUMBER = 4;
  private NullableProtoMessageExtensionData data_;
  public final void setId2(
      NullableString id_
  ) {
    id_.getClass();
    this.id_ = id_;
  }
  public final void mergeId2(NullableString id_) {
    id_.getClass();
    if (this.id_ != null &&
          this.id_ != NullableString.getDefaultInstance()) {
      this.id_ =
        NullableString.newBuilder(this.id_).mergeFrom(id_).buildPartial();
    } else {
      this.id_ = id_;
    }
  }
  public final void clearId2() {  id_ = null;
  }
  public final void setName2(
      NullableString name_
  ) {
    name_.getClass();
    this.name_ = name_;
  }
  public final void mergeName2(NullableString name_) {
    name_.getClass();
    if (this.name_ != null &&
          this.name_ != NullableString.getDefaultInstance()) {
      this.name_ =
        NullableString.newBuilder(this.name_).mergeFrom(name_).buildPartial();
    } else {
      this.name_ = name_;
    }
  }
  public final void clearName2() {  name_ = null;
  }
  public final void setCriticalityIndicator2(
      NullableBoolean criticalityIndicator_
  ) {
    criticalityIndicator_.getClass();
    this.criticalityIndicator_ = criticalityIndicator_;
  }
  public final void mergeCriticalityIndicator2(NullableBoolean criticalityIndicator_) {
    criticalityIndicator_.getClass();
    if (this.criticalityIndicator_ != null &&
          this.criticalityIndicator_ != NullableBoolean.getDefaultInstance()) {
      this.criticalityIndicator_ =
        NullableBoolean.newBuilder(this.criticalityIndicator_).mergeFrom(criticalityIndicator_).buildPartial();
    } else {
      this.criticalityIndicator_ = criticalityIndicator_;
    }
  }
  public final void clearCriticalityIndicator2() {  criticalityIndicator_ = null;
  }
  public final void setData2(
      NullableProtoMessageExtensionData data_
  ) {
    data_.getClass();
    this.data_ = data_;
  }
  public final void mergeData2(NullableProtoMessageExtensionData data_) {
    data_.getClass();
    if (this.data_ != null &&
          this.data_ != NullableProtoMessageExtensionData.getDefaultInstance()) {
      this.data_ =
        NullableProtoMessageExtensionData.newBuilder(this.data_).mergeFrom(data_).buildPartial();
    } else {
      this.data_ = data_;
    }
  }
  public final void clearData2() {  data_ = null;
  }

  public static ProtoMessageExtension parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ProtoMessageExtension parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProtoMessageExtension parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ProtoMessageExtension parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProtoMessageExtension parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ProtoMessageExtension parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProtoMessageExtension parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ProtoMessageExtension parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ProtoMessageExtension parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ProtoMessageExtension parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ProtoMessageExtension parseFrom(CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ProtoMessageExtension parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ProtoMessageExtension prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ProtoMessageExtension, Builder> implements
      ProtoMessageExtensionOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public boolean hasId() {
      return instance.hasId();
    }
    @Override
    public NullableString getId() {
      return instance.getId();
    }
    public Builder setId(NullableString value) {
      copyOnWrite();
      instance.setId2(value);
      return this;
      }
    public Builder setId(
        NullableString.Builder builderForValue) {
      copyOnWrite();
      instance.setId2(builderForValue.build());
      return this;
    }
    public Builder mergeId(NullableString value) {
      copyOnWrite();
      instance.mergeId2(value);
      return this;
    }
    public Builder clearId() {      copyOnWrite();
      instance.clearId2();
      return this;
    }

    @Override
    public boolean hasName() {
      return instance.hasName();
    }
    @Override
    public NullableString getName() {
      return instance.getName();
    }
    public Builder setName(NullableString value) {
      copyOnWrite();
      instance.setName2(value);
      return this;
      }
    public Builder setName(
        NullableString.Builder builderForValue) {
      copyOnWrite();
      instance.setName2(builderForValue.build());
      return this;
    }
    public Builder mergeName(NullableString value) {
      copyOnWrite();
      instance.mergeName2(value);
      return this;
    }
    public Builder clearName() {      copyOnWrite();
      instance.clearName2();
      return this;
    }

    @Override
    public boolean hasCriticalityIndicator() {
      return instance.hasCriticalityIndicator();
    }
    @Override
    public NullableBoolean getCriticalityIndicator() {
      return instance.getCriticalityIndicator();
    }
    public Builder setCriticalityIndicator(NullableBoolean value) {
      copyOnWrite();
      instance.setCriticalityIndicator2(value);
      return this;
      }
    public Builder setCriticalityIndicator(
        NullableBoolean.Builder builderForValue) {
      copyOnWrite();
      instance.setCriticalityIndicator2(builderForValue.build());
      return this;
    }
    public Builder mergeCriticalityIndicator(NullableBoolean value) {
      copyOnWrite();
      instance.mergeCriticalityIndicator2(value);
      return this;
    }
    public Builder clearCriticalityIndicator() {      copyOnWrite();
      instance.clearCriticalityIndicator2();
      return this;
    }

    @Override
    public boolean hasData() {
      return instance.hasData();
    }
    @Override
    public NullableProtoMessageExtensionData getData() {
      return instance.getData();
    }
    public Builder setData(NullableProtoMessageExtensionData value) {
      copyOnWrite();
      instance.setData2(value);
      return this;
      }
    public Builder setData(
        NullableProtoMessageExtensionData.Builder builderForValue) {
      copyOnWrite();
      instance.setData2(builderForValue.build());
      return this;
    }
    public Builder mergeData(NullableProtoMessageExtensionData value) {
      copyOnWrite();
      instance.mergeData2(value);
      return this;
    }
    public Builder clearData() {      copyOnWrite();
      instance.clearData2();
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ProtoMessageExtension();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names are resolved reflectively by the protobuf runtime
          Object[] objects = new Object[] {
            "id_",
            "name_",
            "criticalityIndicator_",
            "data_",
          };
          String info =
              "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\t\u0002\t\u0003\t\u0004\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ProtoMessageExtension> parser = PARSER;
        if (parser == null) {
          synchronized (ProtoMessageExtension.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new DefaultInstanceBasedParser<ProtoMessageExtension>(DEFAULT_INSTANCE);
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


  /**
   * @return Whether the id field is set.
   */
  @Override
  public boolean hasId() {
    return id_ != null;
  }
  /**
   * @return The id.
   */
  @Override
  public NullableString getId() {
    return id_ == null ? NullableString.getDefaultInstance() : id_;
  }


  /**
   * @return Whether the name field is set.
   */
  @Override
  public boolean hasName() {
    return name_ != null;
  }
  /**
   * @return The name.
   */
  @Override
  public NullableString getName() {
    return name_ == null ? NullableString.getDefaultInstance() : name_;
  }


  /**
   * @return Whether the criticalityIndicator field is set.
   */
  @Override
  public boolean hasCriticalityIndicator() {
    return criticalityIndicator_ != null;
  }
  /**
   * @return The criticalityIndicator.
   */
  @Override
  public NullableBoolean getCriticalityIndicator() {
    return criticalityIndicator_ == null ? NullableBoolean.getDefaultInstance() : criticalityIndicator_;
  }

  /**
   * @return Whether the data field is set.
   */
  @Override
  public boolean hasData() {
    return data_ != null;
  }
  /**
   * @return The data.
   */
  @Override
  public NullableProtoMessageExtensionData getData() {
    return data_ == null ? NullableProtoMessageExtensionData.getDefaultInstance() : data_;
  }

  private static final ProtoMessageExtension DEFAULT_INSTANCE;
  static {
    ProtoMessageExtension defaultInstance = new ProtoMessageExtension();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ProtoMessageExtension.class, defaultInstance);
  }

  public static ProtoMessageExtension getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ProtoMessageExtension> PARSER;

  public static com.google.protobuf.Parser<ProtoMessageExtension> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

}
