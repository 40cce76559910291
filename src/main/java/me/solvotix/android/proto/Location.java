package me.solvotix.android.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class Location {
    public static Descriptors.FileDescriptor fileDescriptor;
    public static final Descriptors.Descriptor messageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    public static final class LocationResponse extends GeneratedMessageV3 implements LocationResponseOrBuilder {
        private static final long serialVersionUID = 0L;
        public double latitude_;
        public double longitude_;
        public int age_;
        public double accuracy_;
        public byte memoizedIsInitialized = -1;
        public static final LocationResponse defaultInstance;
        public static final Parser<LocationResponse> parser;

        static {
            defaultInstance = new LocationResponse();
            parser = new AbstractParser<LocationResponse>() {
                // Reads fields by wire tag until the end of input or a field that cannot be kept as unknown.
                @Override
                public LocationResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    LocationResponse response = new LocationResponse();
                    Objects.requireNonNull(extensionRegistry);
                    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                    boolean done = false;
                    try {
                        while(!done) {
                            try {
                                int tag = input.readTag();
                                if (tag == 0) {
                                    done = true;
                                } else if (tag == 9) {
                                    response.latitude_ = input.readDouble();
                                } else if (tag == 17) {
                                    response.longitude_ = input.readDouble();
                                } else if (tag == 24) {
                                    response.age_ = input.readInt32();
                                } else if (tag == 33) {
                                    response.accuracy_ = input.readDouble();
                                } else if (!response.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                throw e.setUnfinishedMessage(response);
                            } catch (IOException e) {
                                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(response);
                            }
                        }
                    } finally {
                        response.unknownFields = unknownFields.build();
                        response.makeExtensionsImmutable();
                    }
                    return response;
                }
            };
        }

        public static final int LATITUDE_FIELD_NUMBER = 1;
        public static final int LONGITUDE_FIELD_NUMBER = 2;
        public static final int AGE_FIELD_NUMBER = 3;
        public static final int ACCURACY_FIELD_NUMBER = 4;

        public LocationResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public LocationResponse() {
        }

        public static LocationResponse getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Location.messageDescriptor;
        }

        public static LocationResponse.Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static LocationResponse.Builder newBuilder(LocationResponse prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public static LocationResponse parseDelimitedFrom(InputStream input) throws IOException {
            return (LocationResponse) parseDelimitedWithIOException(parser, input);
        }

        public static LocationResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (LocationResponse) parseDelimitedWithIOException(parser, input, extensionRegistry);
        }

        public static LocationResponse parseFrom(CodedInputStream input) throws IOException {
            return (LocationResponse) GeneratedMessageV3.parseWithIOException(parser, input);
        }

        public static LocationResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (LocationResponse) GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
        }

        public static LocationResponse parseFrom(InputStream input) throws IOException {
            return (LocationResponse) GeneratedMessageV3.parseWithIOException(parser, input);
        }

        public static LocationResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (LocationResponse) GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
        }

        public static LocationResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (LocationResponse) parser.parseFrom(data);
        }

        public static LocationResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (LocationResponse) parser.parseFrom(data, extensionRegistry);
        }

        public static LocationResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (LocationResponse) parser.parseFrom(data);
        }

        public static LocationResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (LocationResponse) parser.parseFrom(data, extensionRegistry);
        }

        public static LocationResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (LocationResponse) parser.parseFrom(data);
        }

        public static LocationResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (LocationResponse) parser.parseFrom(data, extensionRegistry);
        }

        public static Parser<LocationResponse> parser() {
            return parser;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new LocationResponse();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return Location.fieldAccessorTable.ensureFieldAccessorsInitialized(LocationResponse.class, LocationResponse.Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.latitude_ != 0.0) {
                output.writeDouble(1, this.latitude_);
            }

            if (this.longitude_ != 0.0) {
                output.writeDouble(2, this.longitude_);
            }

            if (this.age_ != 0) {
                output.writeInt32(3, this.age_);
            }

            if (this.accuracy_ != 0.0) {
                output.writeDouble(4, this.accuracy_);
            }

            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.latitude_ != 0.0) {
                    size += CodedOutputStream.computeDoubleSize(1, this.latitude_);
                }

                if (this.longitude_ != 0.0) {
                    size += CodedOutputStream.computeDoubleSize(2, this.longitude_);
                }

                if (this.age_ != 0) {
                    size += CodedOutputStream.computeInt32Size(3, this.age_);
                }

                if (this.accuracy_ != 0.0) {
                    size += CodedOutputStream.computeDoubleSize(4, this.accuracy_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof LocationResponse)) {
                return super.equals(obj);
            } else {
                LocationResponse other = (LocationResponse) obj;
                if (Double.doubleToLongBits(this.getLatitude()) != Double.doubleToLongBits(other.getLatitude())) {
                    return false;
                } else if (Double.doubleToLongBits(this.getLongitude()) != Double.doubleToLongBits(other.getLongitude())) {
                    return false;
                } else if (this.getAge() != other.getAge()) {
                    return false;
                } else if (Double.doubleToLongBits(this.getAccuracy()) != Double.doubleToLongBits(other.getAccuracy())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            } else {
                hash = 779;
                hash = hash + getDescriptor().hashCode();
                hash = hash * 37 + 1;
                hash = hash * 53 + Internal.hashLong(Double.doubleToLongBits(this.getLatitude()));
                hash = hash * 37 + 2;
                hash = hash * 53 + Internal.hashLong(Double.doubleToLongBits(this.getLongitude()));
                hash = hash * 37 + 3;
                hash = hash * 53 + this.getAge();
                hash = hash * 37 + 4;
                hash = hash * 53 + Internal.hashLong(Double.doubleToLongBits(this.getAccuracy()));
                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        /**
         * <code>optional double latitude = 1;</code>
         */
        @Override
        public double getLatitude() {
            return this.latitude_;
        }

        @Override
        public double getLongitude() {
            return this.longitude_;
        }

        @Override
        public int getAge() {
            return this.age_;
        }

        @Override
        public double getAccuracy() {
            return this.accuracy_;
        }

        @Override
        public LocationResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public LocationResponse.Builder toBuilder() {
            return this == defaultInstance ? new LocationResponse.Builder() : (new LocationResponse.Builder()).mergeFrom(this);
        }

        @Override
        public LocationResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public LocationResponse.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new LocationResponse.Builder(parent);
        }

        @Override
        public Parser<LocationResponse> getParserForType() {
            return parser;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<LocationResponse.Builder> implements LocationResponseOrBuilder {
            public double latitude_;
            public double longitude_;
            public int age_;
            public double accuracy_;

            public Builder() {
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return Location.messageDescriptor;
            }

            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return Location.fieldAccessorTable.ensureFieldAccessorsInitialized(LocationResponse.class, LocationResponse.Builder.class);
            }

            @Override
            public LocationResponse.Builder clear() {
                super.clear();
                this.latitude_ = 0.0;
                this.longitude_ = 0.0;
                this.age_ = 0;
                this.accuracy_ = 0.0;
                return this;
            }

            @Override
            public LocationResponse.Builder clone() {
                return super.clone();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Location.messageDescriptor;
            }

            @Override
            public LocationResponse getDefaultInstanceForType() {
                return LocationResponse.getDefaultInstance();
            }

            @Override
            public LocationResponse build() {
                LocationResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            @Override
            public LocationResponse buildPartial() {
                LocationResponse result = new LocationResponse(this);
                result.latitude_ = this.latitude_;
                result.longitude_ = this.longitude_;
                result.age_ = this.age_;
                result.accuracy_ = this.accuracy_;
                this.onBuilt();
                return result;
            }

            @Override
            public LocationResponse.Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return (LocationResponse.Builder) super.setField(field, value);
            }

            @Override
            public LocationResponse.Builder clearField(final Descriptors.FieldDescriptor field) {
                return (LocationResponse.Builder) super.clearField(field);
            }

            @Override
            public LocationResponse.Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return (LocationResponse.Builder) super.clearOneof(oneof);
            }

            @Override
            public LocationResponse.Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return (LocationResponse.Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public LocationResponse.Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return (LocationResponse.Builder) super.addRepeatedField(field, value);
            }

            @Override
            public final LocationResponse.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final LocationResponse.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public LocationResponse.Builder mergeFrom(final Message other) {
                if (other instanceof LocationResponse) {
                    return this.mergeFrom((LocationResponse) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public LocationResponse.Builder mergeFrom(LocationResponse other) {
                if (other == LocationResponse.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getLatitude() != 0.0) {
                        this.setLatitude(other.getLatitude());
                    }

                    if (other.getLongitude() != 0.0) {
                        this.setLongitude(other.getLongitude());
                    }

                    if (other.getAge() != 0) {
                        this.setAge(other.getAge());
                    }

                    if (other.getAccuracy() != 0.0) {
                        this.setAccuracy(other.getAccuracy());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public LocationResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                LocationResponse parsedMessage = null;

                try {
                    parsedMessage = (LocationResponse) LocationResponse.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (LocationResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            @Override
            public double getLatitude() {
                return this.latitude_;
            }

            public LocationResponse.Builder setLatitude(double value) {
                this.latitude_ = value;
                this.onChanged();
                return this;
            }

            public LocationResponse.Builder clearLatitude() {
                this.latitude_ = 0.0;
                this.onChanged();
                return this;
            }

            @Override
            public double getLongitude() {
                return this.longitude_;
            }

            public LocationResponse.Builder setLongitude(double value) {
                this.longitude_ = value;
                this.onChanged();
                return this;
            }

            public LocationResponse.Builder clearLongitude() {
                this.longitude_ = 0.0;
                this.onChanged();
                return this;
            }

            /**
             * 返回年龄
             */
            @Override
            public int getAge() {
                return this.age_;
            }

            /**
             * <code>optional int32 age = 3;</code>
             */
            public LocationResponse.Builder setAge(int value) {
                this.age_ = value;
                this.onChanged();
                return this;
            }

            public LocationResponse.Builder clearAge() {
                this.age_ = 0;
                this.onChanged();
                return this;
            }

            @Override
            public double getAccuracy() {
                return this.accuracy_;
            }

            /**
             * 设置精度
             */
            public LocationResponse.Builder setAccuracy(double value) {
                this.accuracy_ = value;
                this.onChanged();
                return this;
            }

            public LocationResponse.Builder clearAccuracy() {
                this.accuracy_ = 0.0;
                this.onChanged();
                return this;
            }
        }
    }

    public interface LocationResponseOrBuilder extends MessageOrBuilder {
        double getAccuracy();

        int getAge();

        double getLatitude();

        double getLongitude();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public static void registerAllExtensions(final ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(final ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    static {
        String[] descriptorData = new String[]{"\n\u000eLocation.proto\"V\n\u0010LocationResponse\u0012\u0010\n\blatitude\u0018\u0001 \u0001(\u0001\u0012\u0011\n\tlongitude\u0018\u0002 \u0001(\u0001\u0012\u000b\n\u0003age\u0018\u0003 \u0001(\u0005\u0012\u0010\n\baccuracy\u0018\u0004 \u0001(\u0001B\u0018\n\u0016me.proxx.android.protob\u0006proto3"};
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
        messageDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, new String[]{"Latitude", "Longitude", "Age", "Accuracy"});
    }
}
