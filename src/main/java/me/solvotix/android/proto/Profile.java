/*
 * Defines two protocol buffer messages with their builders and parsers, built on the
 * GeneratedMessageV3 base class: a request with one 64-bit field and a response with eleven text
 * fields and two 64-bit fields. Class initialisation first builds a file descriptor from
 * serialized descriptor data. The last static block then looks up both message descriptors by
 * position and wraps each in a field accessor table that reflective access uses. Bytes come in
 * through each class's PARSER, which fills a new message tag by tag. They go out through writeTo,
 * which emits only fields that differ from their default. Builders collect values, buildPartial
 * copies them into a message, and mergeFrom overlays the non-default values of another message.
 */
package me.solvotix.android.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holds only static members: the file descriptor, the two message types with their builders, and
 * the descriptor and accessor-table fields those types read.
 */
public final class Profile {

    /**
     * The cast makes Java pick the ExtensionRegistryLite overload. Without it the call would
     * resolve to this same method, because ExtensionRegistry is the more specific type, and it
     * would recurse until the stack overflows.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * No extensions are declared among these messages, so the registry passed in is left unchanged
     * and the call has no effect.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Returns the descriptor built once in the first static block. The last static block of the
     * class calls this to look up both message descriptors by position.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    /**
     * Set by the static block directly below. Java runs a class's static initialisers in source
     * order, so this block must stay above the block at the end of the class that reads the
     * descriptor through getDescriptor().
     */
    public static Descriptors.FileDescriptor fileDescriptor;

    static {
        // The literals are joined into one serialized descriptor before it is parsed. The data is
        // read character for character, so changing any piece changes which descriptor is built or
        // makes building fail.
        String[] descriptorData = {
                "\n\rProfile.proto\",\n\021GetProfileRequest\022\027\n" + "\017existingVe" +
                        "rsion\030\001 \001(\003\"\231\002\n\022GetProfileResponse\022\016\n\006stat" + "us\030" +
                        "\001 \001(\t\022\r\n\005about\030\002 \001(\t\022\020\n\010fullName\030\003 \001(" + "\t\022\022" +
                        "\n\nbtcAddress\030\004 \001(\t\022\017\n\007version\030\005 \001(\003\022\027\n\017" + "s" +
                        "mallAvatarHash\030\006 \001(\t\022\026\n\016smallAvatarUrl\030" + "\007 \001" +
                        "(\t\022\027\n\017mediumAvatarUrl\030\010 \001(\t\022\025\n\rfullAvata" + "rUrl" +
                        "\030\t \001(\t\022\023\n\013avatarColor\030\n \001(\003\022\014\n\004link\030\013 \001" + "(\t\022" +
                        "\024\n\014rubtcAddress\030\014 \001(\t\022\023\n\013menaAddress\030\r \001" +
                        "(\tB\033\n\031me.solvotix.android.protob\006proto3"};
        // The empty array declares no dependency files. If the data can't be turned into a
        // descriptor, the exception escapes this static initialiser and initialisation of Profile
        // fails, which makes both message types unusable.
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{});
    }

    /**
     * Read-only view implemented by both the message and its Builder, so code that only reads the
     * value can accept either one.
     */
    public interface GetProfileRequestOrBuilder extends MessageOrBuilder {

        /**
         * Returns 0 when the value was never set, because the message and the builder both start
         * the field at 0. There is no has-method, so an explicit 0 and an absent value look the
         * same.
         */
        long getExistingVersion();
    }

    /**
     * Message with a single 64-bit field. Instances come from Builder.buildPartial, from PARSER,
     * or as the shared DEFAULT_INSTANCE. The serialized size and the hash are cached on first use,
     * so the results of those methods reflect the field values at that first call.
     */
    public static final class GetProfileRequest extends GeneratedMessageV3 implements GetProfileRequestOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Called by Builder.buildPartial, which passes the builder to the base class for the state
         * it tracks and then assigns existingVersion_ itself.
         */
        public GetProfileRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Leaves existingVersion_ at 0. Used for DEFAULT_INSTANCE, by newInstance, and by PARSER
         * as the empty target that parsed fields are written into.
         */
        public GetProfileRequest() {
        }

        /**
         * Hook through which the base class obtains a blank message of this exact type. The result
         * equals DEFAULT_INSTANCE in content but is a separate object.
         */
        @Override
        @SuppressWarnings({"unused"})
        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new GetProfileRequest();
        }

        /**
         * Reads the descriptor that Profile's last static block looks up at message index 0.
         * Touching this static field makes Java initialise Profile first if it hasn't run yet.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return Profile.getProfileRequestDescriptor;
        }

        /**
         * ensureFieldAccessorsInitialized binds the table's field names to methods of the message
         * and builder classes on the first call, and returns the already bound table after that;
         * reflective get and set calls go through it.
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return getProfileRequestFieldAccessorTable.ensureFieldAccessorsInitialized(GetProfileRequest.class,
                    GetProfileRequest.Builder.class);
        }

        /**
         * Holds the single field. writeTo and getSerializedSize skip it while it is 0, so a
         * request holding 0 serializes to no bytes apart from any unknown fields.
         */
        public long existingVersion_;

        /**
         * With the varint wire type 0 the tag is (1 << 3) | 0 = 8, which is the case label PARSER
         * matches for this field.
         */
        public static final int EXISTINGVERSION_FIELD_NUMBER = 1;

        public long getExistingVersion() {
            return existingVersion_;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Cache for isInitialized: -1 means not yet checked, 1 means initialized and 0 would mean
         * not initialized. Only -1 and 1 ever occur here, since nothing stores 0.
         */
        public byte memoizedIsInitialized = -1;

        /**
         * There are no required fields to check, so the first call stores 1 and every call returns
         * true; build() therefore never throws for this message.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes known fields first, then any unknown fields kept from parsing. Bytes for field
         * numbers this class doesn't know therefore survive a parse and re-serialize round trip.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Zero is the default and is omitted. Example: 300 is written as tag byte 8 followed
            // by the varint bytes 0xAC 0x02, three bytes in all. Any negative value takes ten
            // varint bytes after the tag.
            if (existingVersion_ != 0L) {
                output.writeInt64(1, existingVersion_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * memoizedSize starts at -1 in the base class, so the first call computes the size and
         * stores it. Later calls return the stored number without reading the fields again.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Uses the same non-zero condition as writeTo, so the computed size matches the bytes
            // written: 300 gives 1 + 2 = 3, while -1 gives 1 + 10 = 11.
            if (existingVersion_ != 0L) {
                size += CodedOutputStream.computeInt64Size(1, existingVersion_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Two requests are equal when their values and their unknown fields match. For any other
         * type of object, the base class's comparison decides.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetProfileRequest)) {
                return super.equals(obj);
            }
            GetProfileRequest other = (GetProfileRequest) obj;

            if (getExistingVersion() != other.getExistingVersion()) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * A memoizedHashCode of 0 means not yet computed, so a hash that happens to come out as 0
         * is recomputed on every call. The mix covers the descriptor, the field number, the value
         * and the unknown fields, the same things equals compares.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + EXISTINGVERSION_FIELD_NUMBER;
            // hashLong folds the 64-bit value into an int so that both halves affect the hash.
            hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                    getExistingVersion());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom overload hands its input to PARSER. The byte-based ones report malformed
         * input as InvalidProtocolBufferException, which carries any partially read message.
         */
        public static GetProfileRequest parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetProfileRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetProfileRequest parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetProfileRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetProfileRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetProfileRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream variants go through parseWithIOException, which lets a failure of the
         * underlying stream reach the caller as an IOException rather than as a parse error.
         */
        public static GetProfileRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GetProfileRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * follow each other on one stream. If the stream ends cleanly before the prefix, it
         * returns null instead of a message.
         */
        public static GetProfileRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static GetProfileRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * For a CodedInputStream that is already wrapped, reading starts at its current position
         * and runs to the end of its input or to its current limit.
         */
        public static GetProfileRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GetProfileRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Same as the static newBuilder(); the base class calls this when it needs a fresh builder
         * for this type.
         */
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * DEFAULT_INSTANCE.toBuilder() takes the branch that returns an empty Builder without
         * merging anything.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts empty and merges the prototype, so only its non-zero value and its unknown fields
         * carry over. Passing DEFAULT_INSTANCE returns an empty builder.
         */
        public static Builder newBuilder(GetProfileRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Merging DEFAULT_INSTANCE would change nothing, so that case skips the merge. Any other
         * message is copied into the new builder through mergeFrom.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Creates a builder tied to a parent, which the base class notifies through onChanged
         * whenever this builder's contents change.
         */
        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of GetProfileRequest. Setters update existingVersion_ and call
         * onChanged. build and buildPartial copy the current value into a new message and leave
         * the builder as it was, so one builder can produce several messages.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements GetProfileRequestOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return Profile.getProfileRequestDescriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return getProfileRequestFieldAccessorTable.ensureFieldAccessorsInitialized(GetProfileRequest.class,
                        Builder.class);
            }

            /**
             * existingVersion_ starts at 0 as a Java long field, which matches DEFAULT_INSTANCE.
             */
            public Builder() {

            }

            public Builder(BuilderParent parent) {
                super(parent);

            }

            /**
             * super.clear() resets what the base class holds, such as unknown fields. Resetting
             * the field afterwards brings the builder back to the state of a fresh one.
             */
            @Override
            public Builder clear() {
                super.clear();
                existingVersion_ = 0L;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Profile.getProfileRequestDescriptor;
            }

            @Override
            public GetProfileRequest getDefaultInstanceForType() {
                return GetProfileRequest.getDefaultInstance();
            }

            /**
             * isInitialized on the result is always true here, so build never throws and returns
             * the same message buildPartial would.
             */
            @Override
            public GetProfileRequest build() {
                GetProfileRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * The long is copied by value, so later setter calls on this builder don't change the
             * returned message. onBuilt lets the base class record that a message was produced.
             */
            @Override
            public GetProfileRequest buildPartial() {
                GetProfileRequest result = new GetProfileRequest(this);
                result.existingVersion_ = existingVersion_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            /**
             * This and the neighbouring reflective overrides only narrow the return type to
             * Builder so that calls can be chained. The field lookup goes through the accessor
             * table from internalGetFieldAccessorTable.
             */
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * A GetProfileRequest goes to the typed merge below; any other Message goes to the
             * base class's descriptor-driven merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof GetProfileRequest) {
                    return mergeFrom((GetProfileRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * A zero value never overwrites: a builder holding 5 merged with a message holding 0
             * keeps 5, while merging a message holding 7 gives 7. Merging DEFAULT_INSTANCE returns
             * at once. Otherwise unknown fields are merged, and onChanged runs even if only they
             * changed.
             */
            public Builder mergeFrom(GetProfileRequest other) {
                if (other == GetProfileRequest.getDefaultInstance()) return this;
                if (other.getExistingVersion() != 0L) {
                    setExistingVersion(other.getExistingVersion());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * No required fields exist, so the builder always reports itself complete.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole message from the stream first and then applies the typed merge, so
             * the zero-does-not-overwrite rule holds for data read this way too.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GetProfileRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The unfinished message is kept for the finally block. unwrapIOException
                    // rethrows the original IOException if the parse error wrapped one, and the
                    // parse error itself otherwise.
                    parsedMessage = (GetProfileRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // Whatever was read before a failure is still merged.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * The builder's own copy of the field, independent of any message already built from
             * it.
             */
            public long existingVersion_;

            public long getExistingVersion() {
                return existingVersion_;
            }

            /**
             * Accepts any long, including 0 and negative values; 0 makes the built message omit
             * the field when serialized.
             */
            public Builder setExistingVersion(long value) {

                existingVersion_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to 0, which serializes the same as a value that was never set.
             */
            public Builder clearExistingVersion() {
                existingVersion_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared empty message. toBuilder and both mergeFrom methods compare against this object
         * by identity, so getDefaultInstance must keep returning this one instance.
         */
        public static final GetProfileRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new GetProfileRequest();
        }

        public static GetProfileRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * AbstractParser supplies the parseFrom and parseDelimitedFrom entry points, and they all
         * end in parsePartialFrom below.
         */
        public static final Parser<GetProfileRequest>
                PARSER = new AbstractParser<>() {
            @Override
            public GetProfileRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                // Every call fills a new message, so a failed parse never touches an existing one.
                GetProfileRequest result = new GetProfileRequest();
                // A null registry is rejected before any bytes are read.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                // Unknown fields are gathered in a separate builder and attached in the finally
                // block, on success and on failure alike.
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at the end of the input or at a pushed limit, which
                        // ends the loop. Each tag packs the field number shifted left by three,
                        // with the wire type in the low three bits.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 8 is field 1 as a varint. If field 1 appears twice, the later
                            // value overwrites the earlier one.
                            case 8: {
                                result.existingVersion_ = input.readInt64();
                                break;
                            }
                            // Any other tag is kept as an unknown field. For example tag 9, which
                            // is field 1 with the fixed64 wire type, lands here instead of in
                            // existingVersion_. parseUnknownField returns false only for an
                            // end-group tag, which stops the loop.
                            default: {
                                if (!result.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message so that callers such as Builder.mergeFrom
                    // can still reach what was read.
                    throw e.setUnfinishedMessage(result);
                } catch (IOException e) {
                    // Plain I/O failures are wrapped so the method keeps its declared exception
                    // type while still carrying the partial message.
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(result);
                } finally {
                    // Runs on every path, so even an unfinished message handed out through the
                    // exception carries the unknown fields read so far.
                    result.unknownFields = unknownFields.build();
                    result.makeExtensionsImmutable();
                }
                return result;
            }
        };

        /**
         * Returns the same PARSER that every static parse method uses.
         */
        public static Parser<GetProfileRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<GetProfileRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public GetProfileRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Assigned in the last static block from message index 0 of the file descriptor; the nested
     * classes read it through their getDescriptor methods.
     */
    public static final Descriptors.Descriptor getProfileRequestDescriptor;
    /**
     * Accessor table for the request. It is created in the last static block and bound to methods
     * lazily by internalGetFieldAccessorTable.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            getProfileRequestFieldAccessorTable;
    /**
     * Assigned in the last static block from message index 1 of the file descriptor.
     */
    public static final Descriptors.Descriptor getProfileResponseDescriptor;

    /**
     * Read-only view shared by GetProfileResponse and its Builder. Each text field has a String
     * getter and a ByteString getter over the same UTF-8 content.
     */
    public interface GetProfileResponseOrBuilder extends MessageOrBuilder {

        String getStatus();

        /**
         * Returns the UTF-8 bytes of the same text that getStatus returns.
         */
        ByteString getStatusBytes();

        String getAbout();

        ByteString getAboutBytes();

        String getFullName();

        ByteString getFullNameBytes();

        String getBtcAddress();

        ByteString getBtcAddressBytes();

        long getVersion();

        String getSmallAvatarHash();

        ByteString getSmallAvatarHashBytes();

        String getSmallAvatarUrl();

        ByteString getSmallAvatarUrlBytes();

        String getMediumAvatarUrl();

        ByteString getMediumAvatarUrlBytes();

        String getFullAvatarUrl();

        ByteString getFullAvatarUrlBytes();

        long getAvatarColor();

        String getLink();

        ByteString getLinkBytes();

        String getSelletixAddress();

        ByteString getSelletixAddressBytes();

        String getMenaAddress();

        ByteString getMenaAddressBytes();
    }

    /**
     * Message with eleven text fields and two 64-bit fields. Each text field is stored as an
     * Object holding either a String or a ByteString and is converted on demand. The serialized
     * size and the hash are cached on first use.
     */
    public static final class GetProfileResponse extends GeneratedMessageV3 implements GetProfileResponseOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Called by Builder.buildPartial, which then copies all thirteen field values into the new
         * message itself.
         */
        public GetProfileResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Starts every text field at the empty string so that getters never meet null; the two
         * long fields start at 0 by Java default.
         */
        public GetProfileResponse() {
            status_ = "";
            about_ = "";
            fullName_ = "";
            btcAddress_ = "";
            smallAvatarHash_ = "";
            smallAvatarUrl_ = "";
            mediumAvatarUrl_ = "";
            fullAvatarUrl_ = "";
            link_ = "";
            selletixAddress_ = "";
            menaAddress_ = "";
        }

        /**
         * Base-class hook returning a blank message of this type, equal in content to
         * DEFAULT_INSTANCE but a distinct object.
         */
        @Override
        @SuppressWarnings({"unused"})
        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new GetProfileResponse();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Profile.getProfileResponseDescriptor;
        }

        /**
         * Binds the response accessor table on first use, the same way the request binds its own
         * table.
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return getProfileResponseFieldAccessorTable.ensureFieldAccessorsInitialized(GetProfileResponse.class,
                    GetProfileResponse.Builder.class);
        }

        /**
         * The tag for this field is (1 << 3) | 2 = 10, the length-delimited wire type, which
         * matches case 10 in PARSER.
         */
        public static final int STATUS_FIELD_NUMBER = 1;

        /**
         * Holds either a String or a ByteString of UTF-8, and the getters below store whichever
         * form was last asked for. It is volatile, so a form stored by one thread is seen complete
         * by others. Both forms carry the same text, so readers get equal results either way.
         */
        public volatile Object status_;

        /**
         * If a ByteString is stored, it is decoded once and the String replaces it, so repeated
         * calls return that String without decoding again. PARSER always stores a String here,
         * since readStringRequireUtf8 returns one.
         */
        public String getStatus() {
            Object ref = status_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                status_ = s;
                return s;
            }
        }

        /**
         * Encodes a stored String to UTF-8 and keeps the ByteString. writeTo and getSerializedSize
         * call this, so after serializing, the field holds bytes and the next getStatus decodes
         * again; alternating calls convert every time.
         */
        public ByteString getStatusBytes() {
            Object ref = status_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                status_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tag (2 << 3) | 2 = 18, which matches case 18 in PARSER.
         */
        public static final int ABOUT_FIELD_NUMBER = 2;

        /**
         * Uses the same String-or-ByteString storage and caching as status_.
         */
        public volatile Object about_;

        public String getAbout() {
            Object ref = about_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                about_ = s;
                return s;
            }
        }

        public ByteString getAboutBytes() {
            Object ref = about_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                about_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tag (3 << 3) | 2 = 26.
         */
        public static final int FULLNAME_FIELD_NUMBER = 3;

        public volatile Object fullName_;

        public String getFullName() {
            Object ref = fullName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                fullName_ = s;
                return s;
            }
        }

        public ByteString getFullNameBytes() {
            Object ref = fullName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                fullName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tag (4 << 3) | 2 = 34.
         */
        public static final int BTCADDRESS_FIELD_NUMBER = 4;

        public volatile Object btcAddress_;

        public String getBtcAddress() {
            Object ref = btcAddress_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                btcAddress_ = s;
                return s;
            }
        }

        public ByteString getBtcAddressBytes() {
            Object ref = btcAddress_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                btcAddress_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tag (5 << 3) | 0 = 40; this is a varint field, not a length-delimited one.
         */
        public static final int VERSION_FIELD_NUMBER = 5;

        /**
         * Written only when non-zero, like every numeric field in these messages.
         */
        public long version_;

        public long getVersion() {
            return version_;
        }

        /**
         * Tag (6 << 3) | 2 = 50.
         */
        public static final int SMALLAVATARHASH_FIELD_NUMBER = 6;

        public volatile Object smallAvatarHash_;

        public String getSmallAvatarHash() {
            Object ref = smallAvatarHash_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                smallAvatarHash_ = s;
                return s;
            }
        }

        public ByteString getSmallAvatarHashBytes() {
            Object ref = smallAvatarHash_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                smallAvatarHash_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tag (7 << 3) | 2 = 58.
         */
        public static final int SMALLAVATARURL_FIELD_NUMBER = 7;

        public volatile Object smallAvatarUrl_;

        public String getSmallAvatarUrl() {
            Object ref = smallAvatarUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                smallAvatarUrl_ = s;
                return s;
            }
        }

        public ByteString getSmallAvatarUrlBytes() {
            Object ref = smallAvatarUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                smallAvatarUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tag (8 << 3) | 2 = 66.
         */
        public static final int MEDIUMAVATARURL_FIELD_NUMBER = 8;

        public volatile Object mediumAvatarUrl_;

        public String getMediumAvatarUrl() {
            Object ref = mediumAvatarUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                mediumAvatarUrl_ = s;
                return s;
            }
        }

        public ByteString getMediumAvatarUrlBytes() {
            Object ref = mediumAvatarUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                mediumAvatarUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tag (9 << 3) | 2 = 74.
         */
        public static final int FULLAVATARURL_FIELD_NUMBER = 9;

        public volatile Object fullAvatarUrl_;

        public String getFullAvatarUrl() {
            Object ref = fullAvatarUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                fullAvatarUrl_ = s;
                return s;
            }
        }

        public ByteString getFullAvatarUrlBytes() {
            Object ref = fullAvatarUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                fullAvatarUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tag (10 << 3) | 0 = 80. Every tag in this message stays below 128, so each is written as
         * a single varint byte.
         */
        public static final int AVATARCOLOR_FIELD_NUMBER = 10;

        /**
         * Stored as a plain long, so any value, including a negative one, round-trips; negative
         * values cost ten varint bytes.
         */
        public long avatarColor_;

        public long getAvatarColor() {
            return avatarColor_;
        }

        /**
         * Tag (11 << 3) | 2 = 90.
         */
        public static final int LINK_FIELD_NUMBER = 11;

        public volatile Object link_;

        public String getLink() {
            Object ref = link_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                link_ = s;
                return s;
            }
        }

        public ByteString getLinkBytes() {
            Object ref = link_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                link_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tag (12 << 3) | 2 = 98, which is the case in PARSER that fills selletixAddress_;
         * hashCode pairs this number with getSelletixAddress().
         */
        public static final int RUBTCADDRESS_FIELD_NUMBER = 12;

        public volatile Object selletixAddress_;

        public String getSelletixAddress() {
            Object ref = selletixAddress_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                selletixAddress_ = s;
                return s;
            }
        }

        public ByteString getSelletixAddressBytes() {
            Object ref = selletixAddress_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                selletixAddress_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tag (13 << 3) | 2 = 106, the highest tag the parser matches.
         */
        public static final int MENAADDRESS_FIELD_NUMBER = 13;

        public volatile Object menaAddress_;

        public String getMenaAddress() {
            Object ref = menaAddress_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                menaAddress_ = s;
                return s;
            }
        }

        public ByteString getMenaAddressBytes() {
            Object ref = menaAddress_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                menaAddress_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public byte memoizedIsInitialized = -1;

        /**
         * There are no required fields, so this stores 1 on the first call and always returns
         * true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the fields in ascending field-number order, skipping empty strings and zero
         * numbers, and appends the unknown fields after them. Each emptiness test goes through
         * getXBytes, which leaves a ByteString in the field, so writeString receives bytes that
         * are already encoded.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Example: status "ok" is written as tag byte 10, length byte 2 and the two bytes of
            // the text, four bytes in total. The length counts UTF-8 bytes, so "é" has length 2.
            if (!getStatusBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, status_);
            }
            if (!getAboutBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, about_);
            }
            if (!getFullNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, fullName_);
            }
            if (!getBtcAddressBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, btcAddress_);
            }
            // A version of 300 writes tag 40 and then the varint 0xAC 0x02.
            if (version_ != 0L) {
                output.writeInt64(5, version_);
            }
            if (!getSmallAvatarHashBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, smallAvatarHash_);
            }
            if (!getSmallAvatarUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, smallAvatarUrl_);
            }
            if (!getMediumAvatarUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 8, mediumAvatarUrl_);
            }
            if (!getFullAvatarUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 9, fullAvatarUrl_);
            }
            if (avatarColor_ != 0L) {
                output.writeInt64(10, avatarColor_);
            }
            if (!getLinkBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 11, link_);
            }
            if (!getSelletixAddressBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 12, selletixAddress_);
            }
            if (!getMenaAddressBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 13, menaAddress_);
            }
            // Unknown fields go last, after field 13.
            unknownFields.writeTo(output);
        }

        /**
         * Computed once and stored in memoizedSize; later calls return the stored value without
         * inspecting the fields.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Each test matches the one in writeTo, so the size equals the written length. For
            // status "ok", computeStringSize gives 1 tag byte + 1 length byte + 2 text bytes = 4.
            if (!getStatusBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, status_);
            }
            if (!getAboutBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, about_);
            }
            if (!getFullNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, fullName_);
            }
            if (!getBtcAddressBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, btcAddress_);
            }
            if (version_ != 0L) {
                size += CodedOutputStream.computeInt64Size(5, version_);
            }
            if (!getSmallAvatarHashBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, smallAvatarHash_);
            }
            if (!getSmallAvatarUrlBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, smallAvatarUrl_);
            }
            if (!getMediumAvatarUrlBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(8, mediumAvatarUrl_);
            }
            if (!getFullAvatarUrlBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(9, fullAvatarUrl_);
            }
            if (avatarColor_ != 0L) {
                size += CodedOutputStream.computeInt64Size(10, avatarColor_);
            }
            if (!getLinkBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(11, link_);
            }
            if (!getSelletixAddressBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(12, selletixAddress_);
            }
            if (!getMenaAddressBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(13, menaAddress_);
            }
            // Unknown fields add their own serialized size, which matches what writeTo appends.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Text fields are compared as decoded Strings, so a message holding a field as a
         * ByteString equals one holding the same text as a String. These getter calls can also
         * switch the stored form in both messages.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetProfileResponse)) {
                return super.equals(obj);
            }
            GetProfileResponse other = (GetProfileResponse) obj;

            if (!getStatus()
                    .equals(other.getStatus())) return false;
            if (!getAbout()
                    .equals(other.getAbout())) return false;
            if (!getFullName()
                    .equals(other.getFullName())) return false;
            if (!getBtcAddress()
                    .equals(other.getBtcAddress())) return false;
            if (getVersion()
                    != other.getVersion()) return false;
            if (!getSmallAvatarHash()
                    .equals(other.getSmallAvatarHash())) return false;
            if (!getSmallAvatarUrl()
                    .equals(other.getSmallAvatarUrl())) return false;
            if (!getMediumAvatarUrl()
                    .equals(other.getMediumAvatarUrl())) return false;
            if (!getFullAvatarUrl()
                    .equals(other.getFullAvatarUrl())) return false;
            if (getAvatarColor()
                    != other.getAvatarColor()) return false;
            if (!getLink()
                    .equals(other.getLink())) return false;
            if (!getSelletixAddress()
                    .equals(other.getSelletixAddress())) return false;
            if (!getMenaAddress()
                    .equals(other.getMenaAddress())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * Uses the same scheme as the request. For each field in field-number order, the hash is
         * multiplied by 37 and the field number is added, then it is multiplied by 53 and the
         * value's hash is added; unknown fields come last.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + STATUS_FIELD_NUMBER;
            hash = (53 * hash) + getStatus()
                    .hashCode();
            hash = (37 * hash) + ABOUT_FIELD_NUMBER;
            hash = (53 * hash) + getAbout()
                    .hashCode();
            hash = (37 * hash) + FULLNAME_FIELD_NUMBER;
            hash = (53 * hash) + getFullName()
                    .hashCode();
            hash = (37 * hash) + BTCADDRESS_FIELD_NUMBER;
            hash = (53 * hash) + getBtcAddress()
                    .hashCode();
            hash = (37 * hash) + VERSION_FIELD_NUMBER;
            hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                    getVersion());
            hash = (37 * hash) + SMALLAVATARHASH_FIELD_NUMBER;
            hash = (53 * hash) + getSmallAvatarHash()
                    .hashCode();
            hash = (37 * hash) + SMALLAVATARURL_FIELD_NUMBER;
            hash = (53 * hash) + getSmallAvatarUrl()
                    .hashCode();
            hash = (37 * hash) + MEDIUMAVATARURL_FIELD_NUMBER;
            hash = (53 * hash) + getMediumAvatarUrl()
                    .hashCode();
            hash = (37 * hash) + FULLAVATARURL_FIELD_NUMBER;
            hash = (53 * hash) + getFullAvatarUrl()
                    .hashCode();
            hash = (37 * hash) + AVATARCOLOR_FIELD_NUMBER;
            hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                    getAvatarColor());
            hash = (37 * hash) + LINK_FIELD_NUMBER;
            hash = (53 * hash) + getLink()
                    .hashCode();
            hash = (37 * hash) + RUBTCADDRESS_FIELD_NUMBER;
            hash = (53 * hash) + getSelletixAddress()
                    .hashCode();
            hash = (37 * hash) + MENAADDRESS_FIELD_NUMBER;
            hash = (53 * hash) + getMenaAddress()
                    .hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Offers the same set of parse entry points as the request, each delegating to this
         * class's PARSER.
         */
        public static GetProfileResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetProfileResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetProfileResponse parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetProfileResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetProfileResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetProfileResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetProfileResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GetProfileResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a length prefix the same way the request does, and returns null when the stream
         * ends cleanly before a message starts.
         */
        public static GetProfileResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static GetProfileResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetProfileResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GetProfileResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Returns an empty builder through the identity check in toBuilder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Only the prototype's non-empty strings, non-zero numbers and unknown fields carry over.
         */
        public static Builder newBuilder(GetProfileResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of GetProfileResponse. Its text fields are plain, non-volatile
         * Objects that hold a String or a ByteString and convert the same way as in the message.
         * buildPartial hands the current values to a new message and leaves the builder unchanged.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements GetProfileResponseOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return Profile.getProfileResponseDescriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return getProfileResponseFieldAccessorTable.ensureFieldAccessorsInitialized(GetProfileResponse.class, Builder.class);
            }

            /**
             * The field initialisers already give empty strings and zeros, which matches
             * DEFAULT_INSTANCE.
             */
            public Builder() {

            }

            public Builder(BuilderParent parent) {
                super(parent);

            }

            /**
             * Returns every field to its default after the base class clears what it holds, such
             * as unknown fields.
             */
            @Override
            public Builder clear() {
                super.clear();
                status_ = "";
                about_ = "";
                fullName_ = "";
                btcAddress_ = "";
                version_ = 0L;
                smallAvatarHash_ = "";
                smallAvatarUrl_ = "";
                mediumAvatarUrl_ = "";
                fullAvatarUrl_ = "";
                avatarColor_ = 0L;
                link_ = "";
                selletixAddress_ = "";
                menaAddress_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Profile.getProfileResponseDescriptor;
            }

            @Override
            public GetProfileResponse getDefaultInstanceForType() {
                return GetProfileResponse.getDefaultInstance();
            }

            /**
             * Never throws, since the result's isInitialized is always true.
             */
            @Override
            public GetProfileResponse build() {
                GetProfileResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies references to String or ByteString values. Both types are immutable, and the
             * setters replace references rather than changing objects, so later builder changes
             * don't reach the returned message.
             */
            @Override
            public GetProfileResponse buildPartial() {
                GetProfileResponse result = new GetProfileResponse(this);
                result.status_ = status_;
                result.about_ = about_;
                result.fullName_ = fullName_;
                result.btcAddress_ = btcAddress_;
                result.version_ = version_;
                result.smallAvatarHash_ = smallAvatarHash_;
                result.smallAvatarUrl_ = smallAvatarUrl_;
                result.mediumAvatarUrl_ = mediumAvatarUrl_;
                result.fullAvatarUrl_ = fullAvatarUrl_;
                result.avatarColor_ = avatarColor_;
                result.link_ = link_;
                result.selletixAddress_ = selletixAddress_;
                result.menaAddress_ = menaAddress_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            /**
             * The reflective overrides only narrow the return type for chaining; the base class
             * does the work using the accessor table.
             */
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Uses the typed merge for a GetProfileResponse and the descriptor-driven base merge
             * for anything else.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof GetProfileResponse) {
                    return mergeFrom((GetProfileResponse) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Returns at once for DEFAULT_INSTANCE. Otherwise a field is copied only if it is
             * non-empty or non-zero: a builder with about "x" merged with a message whose about is
             * empty keeps "x". Merging therefore can't clear a field; the clear methods do that.
             */
            public Builder mergeFrom(GetProfileResponse other) {
                if (other == GetProfileResponse.getDefaultInstance())
                    return this;
                // other.getStatus() runs first and stores the decoded String back in other, so the
                // raw value copied on the next line is that String.
                if (!other.getStatus()
                        .isEmpty()) {
                    status_ = other.status_;
                    onChanged();
                }
                if (!other.getAbout()
                        .isEmpty()) {
                    about_ = other.about_;
                    onChanged();
                }
                if (!other.getFullName()
                        .isEmpty()) {
                    fullName_ = other.fullName_;
                    onChanged();
                }
                if (!other.getBtcAddress()
                        .isEmpty()) {
                    btcAddress_ = other.btcAddress_;
                    onChanged();
                }
                // Numeric fields go through their setters, which also call onChanged.
                if (other.getVersion()
                        != 0L) {
                    setVersion(other.getVersion());
                }
                if (!other.getSmallAvatarHash()
                        .isEmpty()) {
                    smallAvatarHash_ = other.smallAvatarHash_;
                    onChanged();
                }
                if (!other.getSmallAvatarUrl()
                        .isEmpty()) {
                    smallAvatarUrl_ = other.smallAvatarUrl_;
                    onChanged();
                }
                if (!other.getMediumAvatarUrl()
                        .isEmpty()) {
                    mediumAvatarUrl_ = other.mediumAvatarUrl_;
                    onChanged();
                }
                if (!other.getFullAvatarUrl()
                        .isEmpty()) {
                    fullAvatarUrl_ = other.fullAvatarUrl_;
                    onChanged();
                }
                if (other.getAvatarColor()
                        != 0L) {
                    setAvatarColor(other.getAvatarColor());
                }
                if (!other.getLink()
                        .isEmpty()) {
                    link_ = other.link_;
                    onChanged();
                }
                if (!other.getSelletixAddress()
                        .isEmpty()) {
                    selletixAddress_ = other.selletixAddress_;
                    onChanged();
                }
                if (!other.getMenaAddress()
                        .isEmpty()) {
                    menaAddress_ = other.menaAddress_;
                    onChanged();
                }
                // Unknown fields are always merged, and onChanged runs once more even if only they
                // changed.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses the entire stream into a new message and then applies the typed merge above,
             * so empty and zero values read from the stream never overwrite builder values.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GetProfileResponse parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // unwrapIOException returns the original IOException when the parse error
                    // wraps one.
                    parsedMessage = (GetProfileResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // Whatever was read before a failure is still merged.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Starts as the empty string. buildPartial copies whichever form is stored, String or
             * ByteString, into the message.
             */
            public Object status_ = "";

            /**
             * Converts the same way as the message getter, with the branches swapped: a ByteString
             * is decoded once and replaced by the String.
             */
            public String getStatus() {
                Object ref = status_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    status_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes the text and keeps the ByteString, so a later getStatus decodes it again.
             */
            public ByteString getStatusBytes() {
                Object ref = status_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    status_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected with a NullPointerException. An empty string is accepted and leaves
             * the field out of the serialized message.
             */
            public Builder setStatus(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                status_ = value;
                onChanged();
                return this;
            }

            /**
             * Takes the value from the default instance, which is the empty string.
             */
            public Builder clearStatus() {
                status_ = getDefaultInstance().getStatus();
                onChanged();
                return this;
            }

            /**
             * checkByteStringIsUtf8 throws when the bytes aren't valid UTF-8, so the field only
             * ever holds text that the parser's readStringRequireUtf8 will accept again.
             */
            public Builder setStatusBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                status_ = value;
                onChanged();
                return this;
            }

            /**
             * Uses the same storage scheme as status_, and its setters follow the same null, empty
             * and UTF-8 rules.
             */
            public Object about_ = "";

            public String getAbout() {
                Object ref = about_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    about_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getAboutBytes() {
                Object ref = about_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    about_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setAbout(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                about_ = value;
                onChanged();
                return this;
            }

            public Builder clearAbout() {
                about_ = getDefaultInstance().getAbout();
                onChanged();
                return this;
            }

            public Builder setAboutBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                about_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts empty, and like the other text fields it is sent only when non-empty.
             */
            public Object fullName_ = "";

            public String getFullName() {
                Object ref = fullName_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    fullName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getFullNameBytes() {
                Object ref = fullName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    fullName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setFullName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                fullName_ = value;
                onChanged();
                return this;
            }

            public Builder clearFullName() {
                fullName_ = getDefaultInstance().getFullName();
                onChanged();
                return this;
            }

            public Builder setFullNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                fullName_ = value;
                onChanged();
                return this;
            }

            /**
             * Accepts any text that is valid UTF-8; the shown code applies no further format
             * check.
             */
            public Object btcAddress_ = "";

            public String getBtcAddress() {
                Object ref = btcAddress_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    btcAddress_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getBtcAddressBytes() {
                Object ref = btcAddress_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    btcAddress_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setBtcAddress(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                btcAddress_ = value;
                onChanged();
                return this;
            }

            public Builder clearBtcAddress() {
                btcAddress_ = getDefaultInstance().getBtcAddress();
                onChanged();
                return this;
            }

            public Builder setBtcAddressBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                btcAddress_ = value;
                onChanged();
                return this;
            }

            /**
             * A plain long that stays 0 until set; buildPartial copies it by value.
             */
            public long version_;

            public long getVersion() {
                return version_;
            }

            /**
             * Accepts any long; 0 is the value that merges skip and that writeTo omits.
             */
            public Builder setVersion(long value) {

                version_ = value;
                onChanged();
                return this;
            }

            public Builder clearVersion() {
                version_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Holds a String or a ByteString, converted on demand like the other text fields.
             */
            public Object smallAvatarHash_ = "";

            public String getSmallAvatarHash() {
                Object ref = smallAvatarHash_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    smallAvatarHash_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getSmallAvatarHashBytes() {
                Object ref = smallAvatarHash_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    smallAvatarHash_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setSmallAvatarHash(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                smallAvatarHash_ = value;
                onChanged();
                return this;
            }

            public Builder clearSmallAvatarHash() {
                smallAvatarHash_ = getDefaultInstance().getSmallAvatarHash();
                onChanged();
                return this;
            }

            public Builder setSmallAvatarHashBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                smallAvatarHash_ = value;
                onChanged();
                return this;
            }

            /**
             * Holds a String or a ByteString; buildPartial shares the stored reference with the
             * message it builds.
             */
            public Object smallAvatarUrl_ = "";

            public String getSmallAvatarUrl() {
                Object ref = smallAvatarUrl_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    smallAvatarUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getSmallAvatarUrlBytes() {
                Object ref = smallAvatarUrl_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    smallAvatarUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setSmallAvatarUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                smallAvatarUrl_ = value;
                onChanged();
                return this;
            }

            public Builder clearSmallAvatarUrl() {
                smallAvatarUrl_ = getDefaultInstance().getSmallAvatarUrl();
                onChanged();
                return this;
            }

            public Builder setSmallAvatarUrlBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                smallAvatarUrl_ = value;
                onChanged();
                return this;
            }

            public Object mediumAvatarUrl_ = "";

            public String getMediumAvatarUrl() {
                Object ref = mediumAvatarUrl_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    mediumAvatarUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getMediumAvatarUrlBytes() {
                Object ref = mediumAvatarUrl_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    mediumAvatarUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setMediumAvatarUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                mediumAvatarUrl_ = value;
                onChanged();
                return this;
            }

            public Builder clearMediumAvatarUrl() {
                mediumAvatarUrl_ = getDefaultInstance().getMediumAvatarUrl();
                onChanged();
                return this;
            }

            public Builder setMediumAvatarUrlBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                mediumAvatarUrl_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts empty, and an empty value is what merges skip.
             */
            public Object fullAvatarUrl_ = "";

            public String getFullAvatarUrl() {
                Object ref = fullAvatarUrl_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    fullAvatarUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getFullAvatarUrlBytes() {
                Object ref = fullAvatarUrl_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    fullAvatarUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setFullAvatarUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                fullAvatarUrl_ = value;
                onChanged();
                return this;
            }

            public Builder clearFullAvatarUrl() {
                fullAvatarUrl_ = getDefaultInstance().getFullAvatarUrl();
                onChanged();
                return this;
            }

            public Builder setFullAvatarUrlBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                fullAvatarUrl_ = value;
                onChanged();
                return this;
            }

            /**
             * Follows the same rules as version_: copied by value and omitted when 0.
             */
            public long avatarColor_;

            public long getAvatarColor() {
                return avatarColor_;
            }

            public Builder setAvatarColor(long value) {

                avatarColor_ = value;
                onChanged();
                return this;
            }

            public Builder clearAvatarColor() {
                avatarColor_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Follows the same storage and setter rules as the other text fields.
             */
            public Object link_ = "";

            public String getLink() {
                Object ref = link_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    link_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getLinkBytes() {
                Object ref = link_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    link_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setLink(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                link_ = value;
                onChanged();
                return this;
            }

            public Builder clearLink() {
                link_ = getDefaultInstance().getLink();
                onChanged();
                return this;
            }

            public Builder setLinkBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                link_ = value;
                onChanged();
                return this;
            }

            /**
             * Its value is serialized under field number 12, tag 98.
             */
            public Object selletixAddress_ = "";

            public String getSelletixAddress() {
                Object ref = selletixAddress_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    selletixAddress_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getSelletixAddressBytes() {
                Object ref = selletixAddress_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    selletixAddress_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setSelletixAddress(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                selletixAddress_ = value;
                onChanged();
                return this;
            }

            public Builder clearSelletixAddress() {
                selletixAddress_ = getDefaultInstance().getSelletixAddress();
                onChanged();
                return this;
            }

            public Builder setSelletixAddressBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                selletixAddress_ = value;
                onChanged();
                return this;
            }

            /**
             * Its value is serialized under field number 13, tag 106.
             */
            public Object menaAddress_ = "";

            public String getMenaAddress() {
                Object ref = menaAddress_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    menaAddress_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getMenaAddressBytes() {
                Object ref = menaAddress_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    menaAddress_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setMenaAddress(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                menaAddress_ = value;
                onChanged();
                return this;
            }

            public Builder clearMenaAddress() {
                menaAddress_ = getDefaultInstance().getMenaAddress();
                onChanged();
                return this;
            }

            public Builder setMenaAddressBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                menaAddress_ = value;
                onChanged();
                return this;
            }

            /**
             * Both unknown-field overrides pass straight to the base class. mergeUnknownFields is
             * what the typed mergeFrom calls to combine the other message's unknown fields with
             * the builder's own.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared empty response; the identity checks in toBuilder and mergeFrom rely on it being
         * this single object.
         */
        public static final GetProfileResponse DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new GetProfileResponse();
        }

        public static GetProfileResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Reads tagged fields into a new message until the input ends or an end-group tag appears.
         * Unknown tags are kept, and errors carry the partial message.
         */
        public static final Parser<GetProfileResponse>
                PARSER = new AbstractParser<>() {
            @Override
            public GetProfileResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                GetProfileResponse result = new GetProfileResponse();
                // Rejects a null registry before reading anything.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        // Each tag is the field number shifted left by three plus the wire type; 0
                        // means the input has ended.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 as a length-delimited value. readStringRequireUtf8
                            // throws InvalidProtocolBufferException for bytes that aren't valid
                            // UTF-8, and the catch below turns that into an error carrying the
                            // unfinished message.
                            case 10: {
                                result.status_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 18: {
                                result.about_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 26: {
                                result.fullName_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 34: {
                                result.btcAddress_ = input.readStringRequireUtf8();
                                break;
                            }
                            // Tag 40 is field 5 as a varint. A repeated occurrence overwrites the
                            // earlier value, as it does for every field here.
                            case 40: {
                                result.version_ = input.readInt64();
                                break;
                            }
                            case 50: {
                                result.smallAvatarHash_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 58: {
                                result.smallAvatarUrl_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 66: {
                                result.mediumAvatarUrl_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 74: {
                                result.fullAvatarUrl_ = input.readStringRequireUtf8();
                                break;
                            }
                            // Tag 80 is field 10 as a varint.
                            case 80: {
                                result.avatarColor_ = input.readInt64();
                                break;
                            }
                            case 90: {
                                result.link_ = input.readStringRequireUtf8();
                                break;
                            }
                            // Tag 98 is field 12, stored in selletixAddress_.
                            case 98: {
                                result.selletixAddress_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 106: {
                                result.menaAddress_ = input.readStringRequireUtf8();
                                break;
                            }
                            // Any other tag, such as tag 16 (field 2 sent as a varint instead of a
                            // string), is kept in unknownFields instead of failing the parse.
                            // parseUnknownField returns false only for an end-group tag.
                            default: {
                                if (!result.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled response so that Builder.mergeFrom can merge what
                    // was read before it rethrows.
                    throw e.setUnfinishedMessage(result);
                } catch (IOException e) {
                    // Wraps plain I/O errors to keep the declared exception type while carrying
                    // the partial message.
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(result);
                } finally {
                    // Runs on both success and failure, so the unknown fields read so far are
                    // attached even to an unfinished message.
                    result.unknownFields = unknownFields.build();
                    result.makeExtensionsImmutable();
                }
                return result;
            }
        };

        /**
         * Returns the same instance as PARSER.
         */
        public static Parser<GetProfileResponse> parser() {
            return PARSER;
        }

        @Override
        public Parser<GetProfileResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public GetProfileResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Accessor table for the response, created in the static block below.
     */
    public static final GeneratedMessageV3.FieldAccessorTable getProfileResponseFieldAccessorTable;

    static {
        // Message index 0 is the request and index 1 is the response. This block runs last, after
        // the first static block has built the file descriptor that getDescriptor() returns.
        getProfileRequestDescriptor =
                getDescriptor().getMessageTypes()
                        .get(0);
        // Each name in the array pairs by position with a field of the descriptor. The table later
        // finds accessor methods by adding prefixes to the name, as in getExistingVersion and
        // setExistingVersion, so renaming those methods breaks reflective access.
        getProfileRequestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(getProfileRequestDescriptor,
                new String[]{"ExistingVersion",});
        getProfileResponseDescriptor =
                getDescriptor().getMessageTypes()
                        .get(1);
        // Thirteen names, one per field, listed in field-number order. Each position must match
        // the descriptor's field order, and each name must match the get and set methods defined
        // on GetProfileResponse and its Builder.
        getProfileResponseFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(getProfileResponseDescriptor,
                new String[]{"Status", "About", "FullName", "BtcAddress", "Version", "SmallAvatarHash", "SmallAvatarUrl",
                        "MediumAvatarUrl", "FullAvatarUrl", "AvatarColor", "Link", "SelletixAddress", "MenaAddress",});
    }
}
