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

public final class ProtoSelection extends GeneratedMessageLite<ProtoSelection, ProtoSelection.Builder> implements ProtoSelectionOrBuilder {

    public static final int NAME_FIELD_NUMBER = 1;
    private NullableString name_;
    public static final int VALUE_FIELD_NUMBER = 2;
    private NullableString value_;
    public static final int SELECTED_FIELD_NUMBER = 3;
    private NullableBoolean selected_;
    private static final ProtoSelection DEFAULT_INSTANCE;
    private static volatile Parser<ProtoSelection> PARSER;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ProtoSelection, ProtoSelection.Builder> implements ProtoSelectionOrBuilder {
        public Builder() {
            super(ProtoSelection.DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasName() {
            return ((ProtoSelection) this.instance).hasName();
        }

        @Override
        public NullableString getName() {
            return ((ProtoSelection) this.instance).getName();
        }

        public ProtoSelection.Builder setName(NullableString value) {
            copyOnWrite();
            ((ProtoSelection) this.instance).setName4(value);
            return this;
        }

        public ProtoSelection.Builder setName(com.garsatia.core.transaction.model.NullableString.Builder builderForValue) {
            copyOnWrite();
            ((ProtoSelection) this.instance).setName4((NullableString) builderForValue.build());
            return this;
        }

        public ProtoSelection.Builder mergeName(NullableString value) {
            copyOnWrite();
            ((ProtoSelection) this.instance).mergeName4(value);
            return this;
        }

        public ProtoSelection.Builder clearName() {
            copyOnWrite();
            ((ProtoSelection) this.instance).clearName4();
            return this;
        }

        @Override
        public boolean hasValue() {
            return ((ProtoSelection) this.instance).hasValue();
        }

        @Override
        public NullableString getValue() {
            return ((ProtoSelection) this.instance).getValue();
        }

        public ProtoSelection.Builder setValue(NullableString value) {
            copyOnWrite();
            ((ProtoSelection) this.instance).setValue3(value);
            return this;
        }

        public ProtoSelection.Builder setValue(com.garsatia.core.transaction.model.NullableString.Builder builderForValue) {
            copyOnWrite();
            ((ProtoSelection) this.instance).setValue3((NullableString) builderForValue.build());
            return this;
        }

        public ProtoSelection.Builder mergeValue(NullableString value) {
            copyOnWrite();
            ((ProtoSelection) this.instance).mergeValue3(value);
            return this;
        }

        public ProtoSelection.Builder clearValue() {
            copyOnWrite();
            ((ProtoSelection) this.instance).clearValue3();
            return this;
        }

        @Override
        public boolean hasSelected() {
            return ((ProtoSelection) this.instance).hasSelected();
        }

        @Override
        public NullableBoolean getSelected() {
            return ((ProtoSelection) this.instance).getSelected();
        }

        public ProtoSelection.Builder setSelected(NullableBoolean value) {
            copyOnWrite();
            ((ProtoSelection) this.instance).setSelected2(value);
            return this;
        }

        public ProtoSelection.Builder setSelected(com.garsatia.core.transaction.model.NullableBoolean.Builder builderForValue) {
            copyOnWrite();
            ((ProtoSelection) this.instance).setSelected2((NullableBoolean) builderForValue.build());
            return this;
        }

        public ProtoSelection.Builder mergeSelected(NullableBoolean value) {
            copyOnWrite();
            ((ProtoSelection) this.instance).mergeSelected2(value);
            return this;
        }

        public ProtoSelection.Builder clearSelected() {
            copyOnWrite();
            ((ProtoSelection) this.instance).clearSelected2();
            return this;
        }
    }

    @Override
    public boolean hasName() {
        return this.name_ != null;
    }

    @Override
    public NullableString getName() {
        return this.name_ == null ? NullableString.getDefaultInstance() : this.name_;
    }

    public final void setName4(NullableString value) {
        if (value != null) {
            this.name_ = value;
            return;
        }
        throw new NullPointerException();
    }

    public final void mergeName4(NullableString value) {
        if (value == null) {
            throw new NullPointerException();
        } else if (this.name_ == null || this.name_ == NullableString.getDefaultInstance()) {
            this.name_ = value;
        } else {
            this.name_ = (NullableString) ((com.garsatia.core.transaction.model.NullableString.Builder) NullableString.newBuilder(this.name_).mergeFrom(value)).buildPartial();
        }
    }

    public final void clearName4() {
        this.name_ = null;
    }

    @Override
    public boolean hasValue() {
        return this.value_ != null;
    }

    @Override
    public NullableString getValue() {
        return this.value_ == null ? NullableString.getDefaultInstance() : this.value_;
    }

    public final void setValue3(NullableString value) {
        if (value != null) {
            this.value_ = value;
            return;
        }
        throw new NullPointerException();
    }

    public final void mergeValue3(NullableString value) {
        if (value == null) {
            throw new NullPointerException();
        } else if (this.value_ == null || this.value_ == NullableString.getDefaultInstance()) {
            this.value_ = value;
        } else {
            this.value_ = (NullableString) ((com.garsatia.core.transaction.model.NullableString.Builder) NullableString.newBuilder(this.value_).mergeFrom(value)).buildPartial();
        }
    }

    public final void clearValue3() {
        this.value_ = null;
    }

    @Override
    public boolean hasSelected() {
        return this.selected_ != null;
    }

    @Override
    public NullableBoolean getSelected() {
        return this.selected_ == null ? NullableBoolean.getDefaultInstance() : this.selected_;
    }

    public final void setSelected2(NullableBoolean value) {
        if (value != null) {
            this.selected_ = value;
            return;
        }
        throw new NullPointerException();
    }

    public final void mergeSelected2(NullableBoolean value) {
        if (value == null) {
            throw new NullPointerException();
        } else if (this.selected_ == null || this.selected_ == NullableBoolean.getDefaultInstance()) {
            this.selected_ = value;
        } else {
            this.selected_ = (NullableBoolean) ((com.garsatia.core.transaction.model.NullableBoolean.Builder) NullableBoolean.newBuilder(this.selected_).mergeFrom(value)).buildPartial();
        }
    }

    public final void clearSelected2() {
        this.selected_ = null;
    }

    public static ProtoSelection parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ProtoSelection) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProtoSelection parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ProtoSelection) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtoSelection parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ProtoSelection) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProtoSelection parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ProtoSelection) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtoSelection parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ProtoSelection) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProtoSelection parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ProtoSelection) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtoSelection parseFrom(InputStream input) throws IOException {
        return (ProtoSelection) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProtoSelection parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ProtoSelection) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProtoSelection parseDelimitedFrom(InputStream input) throws IOException {
        return (ProtoSelection) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProtoSelection parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ProtoSelection) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProtoSelection parseFrom(CodedInputStream input) throws IOException {
        return (ProtoSelection) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProtoSelection parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ProtoSelection) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProtoSelection.Builder newBuilder() {
        return (ProtoSelection.Builder) ((ProtoSelection.Builder) DEFAULT_INSTANCE.createBuilder());
    }

    public static ProtoSelection.Builder newBuilder(ProtoSelection prototype) {
        return (ProtoSelection.Builder) ((ProtoSelection.Builder) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    public static ProtoSelection getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ProtoSelection> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtoSelection();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t", new Object[]{"name_", "value_", "selected_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProtoSelection> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoSelection.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ProtoSelection>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ProtoSelection defaultInstance = new ProtoSelection();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoSelection.class, defaultInstance);
    }
}
