package com.garsatia.core.transaction.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.NullValue;

import java.io.IOException;
import java.io.InputStream;

public final class NullableString extends
        GeneratedMessageLite<NullableString, NullableString.Builder> implements
        NullableStringOrBuilder {
    private int kindCase_ = 0;
    // Value of the oneof field selected by kindCase_
    private Object kind_;
    public enum KindCase {
        NULL(1),
        DATA(2),
        KIND_NOT_SET(0);
        private final int value;
        private KindCase(int value) {
            this.value = value;
        }
        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static KindCase valueOf(int value) {
            return forNumber(value);
        }

        public static KindCase forNumber(int value) {
            switch (value) {
                case 1: return NULL;
                case 2: return DATA;
                case 0: return KIND_NOT_SET;
                default: return null;
            }
        }
        public int getNumber() {
            return this.value;
        }
    };

    @Override
    public KindCase getKindCase() {
        return KindCase.forNumber(kindCase_);
    }

    public final void clearKind() {
        kindCase_ = 0;
        kind_ = null;
    }

    public static final int NULL_FIELD_NUMBER = 1;

    @Override
    public int getNullValue() {
        if (kindCase_ == 1) {
            return (Integer) kind_;
        }
        return 0;
    }

    public final void setNullValue(int value) {
        kindCase_ = 1;
        kind_ = value;
    }

    @Override
    public NullValue getNull() {
        if (kindCase_ == 1) {
            NullValue result = NullValue.forNumber((Integer) kind_);
            return result == null ? NullValue.UNRECOGNIZED : result;
        }
        return NullValue.NULL_VALUE;
    }

    public final void setNull(NullValue value) {
        kind_ = value.getNumber();
        kindCase_ = 1;
    }

    public final void clearNull() {
        if (kindCase_ == 1) {
            kindCase_ = 0;
            kind_ = null;
        }
    }

    public static final int DATA_FIELD_NUMBER = 2;

    @Override
    public String getData() {
        if (kindCase_ == 2) {
            return (String) kind_;
        }
        return "";
    }

    public final void setData(String value) {
        value.getClass();
        kindCase_ = 2;
        kind_ = value;
    }

    public final void clearData() {
        if (kindCase_ == 2) {
            kindCase_ = 0;
            kind_ = null;
        }
    }

    public static NullableString parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NullableString parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NullableString parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NullableString parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NullableString parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NullableString parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NullableString parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NullableString parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NullableString parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static NullableString parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NullableString parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NullableString parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(NullableString prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    NullableString, Builder> implements
            NullableStringOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public KindCase getKindCase() {
            return instance.getKindCase();
        }

        public Builder clearKind() {
            copyOnWrite();
            instance.clearKind();
            return this;
        }


        @Override
        public int getNullValue() {
            return instance.getNullValue();
        }

        public Builder setNullValue(int value) {
            copyOnWrite();
            instance.setNullValue(value);
            return this;
        }

        @Override
        public NullValue getNull() {
            return instance.getNull();
        }

        public Builder setNull(NullValue value) {
            copyOnWrite();
            instance.setNull(value);
            return this;
        }

        public Builder clearNull() {
            copyOnWrite();
            instance.clearNull();
            return this;
        }


        @Override
        public String getData() {
            return instance.getData();
        }

        public Builder setData(String value) {
            copyOnWrite();
            instance.setData(value);
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            instance.clearData();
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
                return new NullableString();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "kind_",
                        "kindCase_",
                };
                String info =
                        "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001?\u0000\u0002" +
                                "\u023b\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<NullableString> parser = PARSER;
                if (parser == null) {
                    synchronized (NullableString.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new DefaultInstanceBasedParser<NullableString>(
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


    private static final NullableString DEFAULT_INSTANCE;
    static {
        NullableString defaultInstance = new NullableString();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                NullableString.class, defaultInstance);
    }

    public static NullableString getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<NullableString> PARSER;

    public static com.google.protobuf.Parser<NullableString> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
