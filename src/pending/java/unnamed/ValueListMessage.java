package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class ValueListMessage extends GeneratedMessageLite<ValueListMessage, ValueListMessage.Builder> implements ValueListMessageOrBuilder {
    private static final ValueListMessage DEFAULT_INSTANCE;
    private static volatile MessageParser<ValueListMessage> PARSER;
    public static final int VALUES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<ValueMessage> values_ = GeneratedMessageLite.emptyProtobufList();

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ValueListMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", new Object[]{"values_", ValueMessage.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                MessageParser<ValueListMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ValueListMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                StringBuilderFactory.unsupported();
                return null;
        }
    }

    static {
        ValueListMessage valueListMessage = new ValueListMessage();
        DEFAULT_INSTANCE = valueListMessage;
        GeneratedMessageLite.registerDefaultInstance(ValueListMessage.class, valueListMessage);
    }

    public static ValueListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addValues(ValueListMessage valueListMessage, ValueMessage value) {
        valueListMessage.getClass();
        value.getClass();
        com.google.protobuf.Internal.ProtobufList<ValueMessage> list = valueListMessage.values_;
        if (!list.isModifiable()) {
            valueListMessage.values_ = GeneratedMessageLite.mutableCopy(list);
        }
        valueListMessage.values_.add(value);
    }

    public static void addAllValues(ValueListMessage valueListMessage, Iterable iterable) {
        com.google.protobuf.Internal.ProtobufList<ValueMessage> list = valueListMessage.values_;
        if (!list.isModifiable()) {
            valueListMessage.values_ = GeneratedMessageLite.mutableCopy(list);
        }
        com.google.protobuf.AbstractMessageLite.addAll(iterable, valueListMessage.values_);
    }

    public static void removeValues(ValueListMessage valueListMessage, int i) {
        com.google.protobuf.Internal.ProtobufList<ValueMessage> list = valueListMessage.values_;
        if (!list.isModifiable()) {
            valueListMessage.values_ = GeneratedMessageLite.mutableCopy(list);
        }
        valueListMessage.values_.remove(i);
    }

    public static ValueListMessage newInstance() {
        return new ValueListMessage();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final List<ValueMessage> getValuesList() {
        return this.values_;
    }

    public final ValueMessage getValues(int i) {
        return this.values_.get(i);
    }

    public final int getValuesCount() {
        return this.values_.size();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ValueListMessage, Builder> implements ValueListMessageOrBuilder {
        public Builder() {
            super(ValueListMessage.getDefaultInstance());
        }

        @Override
        public final List<ValueMessage> getValuesList() {
            return Collections.unmodifiableList(((ValueListMessage) this.instance).getValuesList());
        }

        public final void addAllValues(List list) {
            copyOnWrite();
            ValueListMessage.addAllValues((ValueListMessage) this.instance, list);
        }

        public final void addValues(ValueMessage value) {
            copyOnWrite();
            ValueListMessage.addValues((ValueListMessage) this.instance, value);
        }

        public final ValueMessage getValues(int i) {
            return ((ValueListMessage) this.instance).getValues(i);
        }

        public final int getValuesCount() {
            return ((ValueListMessage) this.instance).getValuesCount();
        }

        public final void removeValues(int i) {
            copyOnWrite();
            ValueListMessage.removeValues((ValueListMessage) this.instance, i);
        }
    }
}
