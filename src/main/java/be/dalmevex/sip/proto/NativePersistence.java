package be.dalmevex.sip.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class NativePersistence extends GeneratedMessageLite<NativePersistence, NativePersistence.Builder>
        implements MessageLiteOrBuilder {
    public static final int DOORPHONES_FIELD_NUMBER = 2;
    private static final NativePersistence DEFAULT_INSTANCE = new NativePersistence();

    private MapFieldLite doorphones_;
    public static final int PROJECTS_FIELD_NUMBER = 1;
    private MapFieldLite projects_;
    private static volatile Parser PARSER;



    static {
        GeneratedMessageLite.registerDefaultInstance(NativePersistence.class, DEFAULT_INSTANCE);
    }

    public static NativePersistence.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static NativePersistence parseDelimitedFrom(InputStream in) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in);
    }

    public static NativePersistence parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NativePersistence.Builder newBuilder(NativePersistence prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static NativePersistence parseDelimitedFrom(InputStream in, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in, extensionRegistry);
    }

    public static NativePersistence parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NativePersistence parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NativePersistence parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NativePersistence parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NativePersistence parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NativePersistence parseFrom(InputStream in) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, in);
    }

    public static NativePersistence parseFrom(InputStream in, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, in, extensionRegistry);
    }

    public static NativePersistence parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NativePersistence parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private NativePersistence() {
        this.projects_ = MapFieldLite.emptyMapField();
        this.doorphones_ = MapFieldLite.emptyMapField();
    }

    public static NativePersistence getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Map<String, String> getMutableDoorphonesMap() {
        return internalGetMutableDoorphones();
    }

    private Map<String, String> getMutableProjectsMap() {
        return internalGetMutableProjects();
    }

    private MapFieldLite internalGetDoorphones() {
        return this.doorphones_;
    }

    private MapFieldLite internalGetMutableDoorphones() {
        if (!this.doorphones_.isMutable()) {
            this.doorphones_ = this.doorphones_.mutableCopy();
        }
        return this.doorphones_;
    }

    private MapFieldLite internalGetMutableProjects() {
        if (!this.projects_.isMutable()) {
            this.projects_ = this.projects_.mutableCopy();
        }
        return this.projects_;
    }

    private MapFieldLite internalGetProjects() {
        return this.projects_;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public boolean containsDoorphones(String key) {
        key.getClass();
        return internalGetDoorphones().containsKey(key);
    }

    public boolean containsProjects(String key) {
        key.getClass();
        return internalGetProjects().containsKey(key);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NativePersistence();
            case NEW_BUILDER:
                return new NativePersistence.Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"projects_", NativePersistence.ProjectsEntry.defaultEntry, "doorphones_", NativePersistence.DoorphonesEntry.defaultEntry};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0002\u0000\u0000\u00012\u00022", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (NativePersistence.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
                throw new UnsupportedOperationException();
        }
    }

    @Deprecated
    public Map<String, String> getDoorphones() {
        return getDoorphonesMap();
    }

    public int getDoorphonesCount() {
        return internalGetDoorphones().size();
    }

    public Map<String, String> getDoorphonesMap() {
        return Collections.unmodifiableMap(internalGetDoorphones());
    }

    public String getDoorphonesOrDefault(String key, String defaultValue) {
        key.getClass();
        Map doorphones = internalGetDoorphones();
        if (doorphones.containsKey(key)) {
            return (String) doorphones.get(key);
        }
        return defaultValue;
    }

    public String getDoorphonesOrThrow(String key) {
        key.getClass();
        Map doorphones = internalGetDoorphones();
        if (!doorphones.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return (String) doorphones.get(key);
    }

    @Deprecated
    public Map<String, String> getProjects() {
        return getProjectsMap();
    }

    public int getProjectsCount() {
        return internalGetProjects().size();
    }

    public Map<String, String> getProjectsMap() {
        return Collections.unmodifiableMap(internalGetProjects());
    }

    public String getProjectsOrDefault(String key, String defaultValue) {
        key.getClass();
        Map projects = internalGetProjects();
        if (projects.containsKey(key)) {
            return (String) projects.get(key);
        }
        return defaultValue;
    }

    public String getProjectsOrThrow(String key) {
        key.getClass();
        Map projects = internalGetProjects();
        if (!projects.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return (String) projects.get(key);
    }


    public static abstract class ProjectsEntry {
        public static final MapEntryLite defaultEntry;

        static {
            WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
            defaultEntry = MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
        }
    }

    public static abstract class DoorphonesEntry {
        public static final MapEntryLite defaultEntry;

        static {
            WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
            defaultEntry = MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NativePersistence, NativePersistence.Builder>
            implements MessageLiteOrBuilder {

        public Builder() {
            super(NativePersistence.DEFAULT_INSTANCE);
        }

        public NativePersistence.Builder putAllDoorphones(Map values) {
            copyOnWrite();
            this.instance.getMutableDoorphonesMap().putAll(values);
            return this;
        }

        public NativePersistence.Builder putAllProjects(Map values) {
            copyOnWrite();
            this.instance.getMutableProjectsMap().putAll(values);
            return this;
        }
    }
}
