/*
 * Defines two protocol buffer message types: MTUValueResponse, which carries one int32 field, and
 * AuthorizationRequest, which carries one string field. Each type has a mutable Builder, a shared
 * empty default instance and a parser. Values are set on a Builder, frozen into a message by build
 * or buildPartial, and written by writeTo. The static parseFrom and parseDelimitedFrom methods
 * read messages back through parserInstance, whose parsePartialFrom calls a private constructor
 * that walks the tag stream. Both message classes take their reflection metadata from static
 * descriptor fields of the outer class, which its static initializer fills from a serialized file
 * descriptor. A field equal to its default, zero or empty, is not written by writeTo.
 */
package me.solvotix.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.util.Objects;

/**
 * Outer holder class with no instance state of its own, only the nested message types and the
 * file-level descriptor fields they share.
 */
public final class LinkNegotiation {
    /**
     * Returns the file descriptor built by this class's static initializer, from which both
     * message descriptors are taken by position.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return LinkNegotiation.fileDescriptor;
    }
    /**
     * Casts so that overload resolution picks the lite overload; without the cast the call would
     * resolve to this same method and recurse forever.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        LinkNegotiation.registerAllExtensions((com.google.protobuf.ExtensionRegistryLite)registry);
    }
    /**
     * Empty body: no extensions are declared here, so there is nothing to add to the registry.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }
    /**
     * Read-only view shared by the message and its Builder, so callers can read mtu from either
     * without knowing which one they hold.
     */
    public interface MTUValueResponseOrBuilder extends com.google.protobuf.MessageOrBuilder {
        int getMtu();
    }
    /**
     * Message holding a single int32 field, mtu, at field number 1; instances come from
     * Builder.build or buildPartial, from the parsers, or from the shared default instance.
     */
    public static final class MTUValueResponse extends com.google.protobuf.GeneratedMessageV3 implements LinkNegotiation.MTUValueResponseOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Shared empty instance with mtu 0, created in the static block below; toBuilder and
         * mergeFrom compare against it by identity to skip needless work.
         */
        public static final LinkNegotiation.MTUValueResponse defaultInstance;
        /**
         * Single parser used by every static parseFrom and parseDelimitedFrom overload and by
         * Builder.mergeFrom(CodedInputStream).
         */
        public static final com.google.protobuf.Parser<MTUValueResponse> parserInstance;

        /**
         * Value of field 1; 0 doubles as unset, because writeTo omits it and parsing leaves it at
         * 0 when the field is absent.
         */
        public int mtu;

        /**
         * Tri-state cache for isInitialized: -1 means not yet computed, 1 means initialized and 0
         * means not initialized.
         */
        public byte isInitializedCache = -1;

        /**
         * Used by Builder.buildPartial; the superclass constructor takes over the builder's
         * unknown fields, and buildPartial copies mtu in right after.
         */
        public MTUValueResponse(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Leaves mtu at 0; used for the default instance, by newInstance and as the first step of
         * the parsing constructor.
         */
        public MTUValueResponse() {
        }

        public static LinkNegotiation.MTUValueResponse getDefaultInstance() {
            return LinkNegotiation.MTUValueResponse.defaultInstance;
        }

        public LinkNegotiation.MTUValueResponse getDefaultInstanceForType() {
            return LinkNegotiation.MTUValueResponse.defaultInstance;
        }

        public int getMtu() {
            return mtu;
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return LinkNegotiation.mtuValueResponseDescriptor;
        }

        public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Field accessors are resolved on first reflective use, binding the table's camel-case
            // field names to the getters and setters of this class and its Builder.
            return LinkNegotiation.mtuValueResponseFieldAccessorTable.ensureFieldAccessorsInitialized(
                    LinkNegotiation.MTUValueResponse.class, LinkNegotiation.MTUValueResponse.Builder.class);
        }

        /**
         * The same number is encoded in the tag that writeTo emits and that the parsing
         * constructor matches as tag 8.
         */
        public static final int MTU_FIELD_NUMBER = 1;

        /**
         * This message has no required fields, so a cache of -1 is simply set to 1 and true is
         * returned; no path in this method stores 0.
         */
        public final boolean isInitialized() {
            byte isInitialized = isInitializedCache;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            isInitializedCache = 1;
            return true;
        }

        /**
         * Writes only non-default fields, then writes the unknown fields, so fields this class
         * does not know survive a parse-and-write round trip.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // A zero mtu writes nothing at all, so a message with mtu 0 and no unknown fields
            // serializes to zero bytes and parses back to mtu 0.
            if (mtu != 0) {
                output.writeInt32(1, mtu);
            }
            unknownFields.writeTo(output);
        }

        /**
         * The result is cached in the inherited memoizedSize field, where -1 means not yet
         * computed, so later calls skip the arithmetic.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (mtu != 0) {
                // Example: mtu 512 costs 1 byte for tag 8 plus 2 varint bytes, 3 in total; a
                // negative mtu such as -1 is sign-extended to 10 varint bytes, 11 in total.
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, mtu);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Two messages are equal when both are MTUValueResponse with the same mtu and equal
         * unknown fields; any other object type is left to the superclass comparison.
         */
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof LinkNegotiation.MTUValueResponse)) {
                return super.equals(obj);
            }
            LinkNegotiation.MTUValueResponse other = (LinkNegotiation.MTUValueResponse) obj;

            boolean result = true;
            result = result && (getMtu()
                    == other.getMtu());

            // Unknown fields take part in equality, so two messages with the same mtu but
            // different extra wire data are not equal.
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        /**
         * Memoized in memoizedHashCode with 0 as the unset marker, so a hash that happens to
         * compute to 0 is recomputed on every call. The descriptor, field number, field value and
         * unknown fields are mixed with distinct primes, and each input that equals compares also
         * feeds the hash, so equal messages hash alike.
         */
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + MTU_FIELD_NUMBER;
            hash = (53 * hash) + getMtu();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public Parser<MTUValueResponse> getParserForType() {
            return LinkNegotiation.MTUValueResponse.parserInstance;
        }

        /**
         * The default instance has nothing to copy, so it gets a fresh Builder without a merge;
         * any other message is merged into a new Builder.
         */
        public Builder toBuilder() {
            return (this == LinkNegotiation.MTUValueResponse.defaultInstance)
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Goes through the static newBuilder, which is toBuilder on the default instance, so the
         * result is a fresh empty Builder.
         */
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The Builder is tied to a parent, so its onChanged calls notify that parent.
         */
        public Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Returns a fresh empty message; the parameter carries no data.
         */
        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new LinkNegotiation.MTUValueResponse();
        }

        /**
         * Mutable builder: setters change its own copy of mtu, and buildPartial copies that value
         * into a new message, so the same Builder can keep producing messages.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<LinkNegotiation.MTUValueResponse.Builder>
                implements LinkNegotiation.MTUValueResponseOrBuilder {
            /**
             * The builder's copy of field 1; it starts at 0 and is copied into each message by
             * buildPartial.
             */
            public int mtu;

            public Builder() {
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            public LinkNegotiation.MTUValueResponse getDefaultInstanceForType() {
                return LinkNegotiation.MTUValueResponse.defaultInstance;
            }

            public int getMtu() {
                return mtu;
            }

            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return LinkNegotiation.mtuValueResponseDescriptor;
            }

            public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return LinkNegotiation.mtuValueResponseFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                LinkNegotiation.MTUValueResponse.class, LinkNegotiation.MTUValueResponse.Builder.class);
            }

            /**
             * Any int is accepted, including 0 and negative values; onChanged notifies an attached
             * parent builder, if there is one.
             */
            public Builder setMtu(int value) {
                mtu = value;
                onChanged();
                return this;
            }

            /**
             * Resets to 0, which writeTo then omits from the wire entirely.
             */
            public Builder clearMtu() {
                mtu = 0;
                onChanged();
                return this;
            }

            public LinkNegotiation.MTUValueResponse.Builder clone() {
                return (LinkNegotiation.MTUValueResponse.Builder) super.clone();
            }

            /**
             * super.clear resets the unknown fields; mtu is reset here because the superclass has
             * no knowledge of this field.
             */
            public LinkNegotiation.MTUValueResponse.Builder clear() {
                super.clear();
                mtu = 0;
                return this;
            }

            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return LinkNegotiation.mtuValueResponseDescriptor;
            }

            /**
             * Throws when the result from buildPartial reports itself uninitialized; with no
             * required fields, isInitialized on a freshly built message returns true.
             */
            public LinkNegotiation.MTUValueResponse build() {
                LinkNegotiation.MTUValueResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Creates the message from this Builder first, so the unknown fields carry over, then
             * copies mtu; onBuilt lets the superclass record that a message was produced.
             */
            public LinkNegotiation.MTUValueResponse buildPartial() {
                LinkNegotiation.MTUValueResponse result = new LinkNegotiation.MTUValueResponse(this);
                result.mtu = mtu;
                onBuilt();
                return result;
            }

            public LinkNegotiation.MTUValueResponse.Builder clearField(
                    final Descriptors.FieldDescriptor field) {
                return (LinkNegotiation.MTUValueResponse.Builder) super.clearField(field);
            }

            public LinkNegotiation.MTUValueResponse.Builder clearOneof(
                    final Descriptors.OneofDescriptor oneof) {
                return (LinkNegotiation.MTUValueResponse.Builder) super.clearOneof(oneof);
            }

            public LinkNegotiation.MTUValueResponse.Builder setField(
                    final Descriptors.FieldDescriptor field,
                    final Object value) {
                return (LinkNegotiation.MTUValueResponse.Builder) super.setField(field, value);
            }

            public LinkNegotiation.MTUValueResponse.Builder setRepeatedField(
                    final Descriptors.FieldDescriptor field,
                    int index,
                    final Object value) {
                return (LinkNegotiation.MTUValueResponse.Builder) super.setRepeatedField(field, index, value);
            }

            public LinkNegotiation.MTUValueResponse.Builder addRepeatedField(
                    final Descriptors.FieldDescriptor field,
                    final Object value) {
                return (LinkNegotiation.MTUValueResponse.Builder) super.addRepeatedField(field, value);
            }

            public final LinkNegotiation.MTUValueResponse.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return (LinkNegotiation.MTUValueResponse.Builder) super.setUnknownFields(unknownFields);
            }

            public final LinkNegotiation.MTUValueResponse.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return (LinkNegotiation.MTUValueResponse.Builder) super.mergeUnknownFields(unknownFields);
            }

            /**
             * Dispatches to the typed merge when other is an MTUValueResponse; any other message
             * goes through the superclass's descriptor-based merge.
             */
            public LinkNegotiation.MTUValueResponse.Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof LinkNegotiation.MTUValueResponse) {
                    return mergeFrom((LinkNegotiation.MTUValueResponse) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merging the default instance is a no-op. Only a non-zero mtu overwrites this
             * builder's value. Example: a builder holding 1500 and merged with mtu 0 keeps 1500,
             * and merged with mtu 512 it becomes 512.
             */
            public LinkNegotiation.MTUValueResponse.Builder mergeFrom(LinkNegotiation.MTUValueResponse other) {
                if (other == LinkNegotiation.MTUValueResponse.getDefaultInstance()) return this;
                if (other.getMtu() != 0) {
                    setMtu(other.getMtu());
                }
                // Unknown fields are merged rather than replaced, so the unknown data of both
                // sides is kept.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * There are no required fields, so the Builder reports itself ready to build in every
             * state.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses one whole message from input and merges it into this builder. If parsing
             * fails, whatever was decoded before the failure is still merged in the finally block
             * before the exception propagates, so the builder can be left partly updated.
             */
            public LinkNegotiation.MTUValueResponse.Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                LinkNegotiation.MTUValueResponse parsedMessage = null;
                try {
                    parsedMessage = LinkNegotiation.MTUValueResponse.parserInstance.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // unwrapIOException rethrows the underlying IOException when the failure came
                    // from the stream itself rather than from malformed data.
                    parsedMessage = (LinkNegotiation.MTUValueResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }

        static {
            // Built with the no-argument constructor, so mtu is 0 and there are no unknown fields.
            defaultInstance = new LinkNegotiation.MTUValueResponse();
            // Anonymous parser with a single override that builds the message straight from the
            // stream; AbstractParser builds the byte-array, ByteString, buffer, stream and
            // delimited variants on top of it.
            parserInstance = new AbstractParser<LinkNegotiation.MTUValueResponse>() {

                public LinkNegotiation.MTUValueResponse parsePartialFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new LinkNegotiation.MTUValueResponse(input, extensionRegistry);
                }
            };
        }

        public static Parser<MTUValueResponse> parser() {
            return LinkNegotiation.MTUValueResponse.parserInstance;
        }

        /**
         * Calls toBuilder on the default instance, which returns an empty Builder without merging
         * anything.
         */
        public static LinkNegotiation.MTUValueResponse.Builder newBuilder() {
            return getDefaultInstance().toBuilder();
        }

        /**
         * Returns an empty Builder preloaded with the prototype's non-default fields and its
         * unknown fields.
         */
        public static LinkNegotiation.MTUValueResponse.Builder newBuilder(
                LinkNegotiation.MTUValueResponse prototype) {
            return getDefaultInstance().toBuilder().mergeFrom(prototype);
        }

        /**
         * Parses the complete input as one message and throws InvalidProtocolBufferException on
         * malformed or truncated data.
         */
        public static LinkNegotiation.MTUValueResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return LinkNegotiation.MTUValueResponse.parserInstance.parseFrom(data);
        }

        public static LinkNegotiation.MTUValueResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return LinkNegotiation.MTUValueResponse.parserInstance.parseFrom(data, extensionRegistry);
        }

        public static LinkNegotiation.MTUValueResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return LinkNegotiation.MTUValueResponse.parserInstance.parseFrom(data);
        }

        public static LinkNegotiation.MTUValueResponse parseFrom(byte[] data,
                                                                 com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return LinkNegotiation.MTUValueResponse.parserInstance.parseFrom(data, extensionRegistry);
        }

        public static LinkNegotiation.MTUValueResponse parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return LinkNegotiation.MTUValueResponse.parserInstance.parseFrom(data);
        }

        public static LinkNegotiation.MTUValueResponse parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return LinkNegotiation.MTUValueResponse.parserInstance.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream variants go through parseWithIOException, which rethrows stream I/O failures
         * as IOException instead of wrapping them as protocol errors.
         */
        public static LinkNegotiation.MTUValueResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3.parseWithIOException(LinkNegotiation.MTUValueResponse.parserInstance, input);
        }

        public static LinkNegotiation.MTUValueResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3.parseWithIOException(LinkNegotiation.MTUValueResponse.parserInstance, input, extensionRegistry);
        }


        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * follow one another on one stream; returns null when the stream is already at its end.
         */
        public static LinkNegotiation.MTUValueResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(LinkNegotiation.MTUValueResponse.parserInstance, input);
        }

        public static LinkNegotiation.MTUValueResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(LinkNegotiation.MTUValueResponse.parserInstance, input, extensionRegistry);
        }


        public static LinkNegotiation.MTUValueResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3.parseWithIOException(LinkNegotiation.MTUValueResponse.parserInstance, input);
        }

        public static LinkNegotiation.MTUValueResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3.parseWithIOException(LinkNegotiation.MTUValueResponse.parserInstance, input, extensionRegistry);
        }

        /**
         * Parsing constructor: reads tags until the input ends, keeps the last mtu it sees and
         * collects every other field as an unknown field.
         */
        private MTUValueResponse(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            // Dereferences the registry so that a null registry fails at once with a
            // NullPointerException.
            extensionRegistry.getClass();
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag packs the field number and the wire type as (field << 3) | type.
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of input, which ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        // Tags not matched by the other cases are kept in unknownFields;
                        // parseUnknownField returns false on an end-group tag, which also stops
                        // the loop.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is field 1 with wire type 0, varint: (1 << 3) | 0. Field 1 sent
                        // with any other wire type does not match here and lands in the unknown
                        // fields instead.
                        case 8: {

                            // A repeated occurrence overwrites the earlier one, so input carrying
                            // mtu 512 and then 1500 yields 1500.
                            mtu = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches the partly filled message so that callers such as Builder.mergeFrom can
                // recover what was decoded before the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Plain stream failures are wrapped, so this constructor throws only
                // InvalidProtocolBufferException, which still carries the partial message.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so a partial message handed out by the
                // catch blocks above still has its unknown fields set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

    }

    /**
     * Read-only view of the nickname shared by the message and its Builder, available either as a
     * decoded String or as UTF-8 bytes.
     */
    public interface AuthorizationRequestOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        String getNickname();

        com.google.protobuf.ByteString
        getNicknameBytes();
    }

    /**
     * Message holding a single string field, nickname, at field number 1, with the same build,
     * merge and parse flow as MTUValueResponse.
     */
    public static final class AuthorizationRequest extends
            com.google.protobuf.GeneratedMessageV3 implements LinkNegotiation.AuthorizationRequestOrBuilder {
        private static final long serialVersionUID = 0L;

        public static final LinkNegotiation.AuthorizationRequest defaultInstance;
        public static final com.google.protobuf.Parser<AuthorizationRequest> parserInstance;

        /**
         * Holds either a String or a UTF-8 ByteString; each getter converts on demand and caches
         * the converted form back here, and volatile makes the swapped reference visible to other
         * threads.
         */
        public volatile Object nickname;

        public byte isInitializedCache = -1;

        public AuthorizationRequest(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Starts as the empty string, the default value that writeTo omits.
         */
        public AuthorizationRequest() {
            nickname = "";
        }

        public static LinkNegotiation.AuthorizationRequest getDefaultInstance() {
            return LinkNegotiation.AuthorizationRequest.defaultInstance;
        }

        public LinkNegotiation.AuthorizationRequest getDefaultInstanceForType() {
            return LinkNegotiation.AuthorizationRequest.defaultInstance;
        }

        /**
         * A String is returned as it is. A ByteString, as left behind by getNicknameBytes or
         * carried over from a Builder's setNicknameBytes, is decoded as UTF-8 once, and the
         * resulting String replaces the bytes.
         */
        public String getNickname() {
            Object ref = nickname;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                nickname = s;
                return s;
            }
        }

        /**
         * Works in the reverse direction to getNickname: a String is encoded to UTF-8 once and the
         * ByteString is cached, so later serialization does not encode it again. Example: "abc"
         * becomes a 3-byte ByteString.
         */
        public com.google.protobuf.ByteString
        getNicknameBytes() {
            Object ref = nickname;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                nickname = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return LinkNegotiation.authorizationRequestDescriptor;
        }

        public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LinkNegotiation.authorizationRequestFieldAccessorTable.ensureFieldAccessorsInitialized(
                    LinkNegotiation.AuthorizationRequest.class, LinkNegotiation.AuthorizationRequest.Builder.class);
        }

        public static final int NICKNAME_FIELD_NUMBER = 1;

        public final boolean isInitialized() {
            byte isInitialized = isInitializedCache;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            isInitializedCache = 1;
            return true;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // getNicknameBytes runs first, so nickname already holds a ByteString when writeString
            // receives it; an empty string has no bytes and writes nothing.
            if (!getNicknameBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 1, nickname);
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Example: nickname "abc" costs 1 byte for tag 10, 1 length byte and 3 data bytes, 5
            // in total.
            if (!getNicknameBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, nickname);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof LinkNegotiation.AuthorizationRequest)) {
                return super.equals(obj);
            }
            LinkNegotiation.AuthorizationRequest other = (LinkNegotiation.AuthorizationRequest) obj;

            boolean result = true;
            // Compares the decoded Strings, so a message holding bytes and one holding the same
            // text as a String compare equal.
            result = result && getNickname()
                    .equals(other.getNickname());

            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + NICKNAME_FIELD_NUMBER;
            // Hashes the decoded String, which keeps hashCode consistent with equals whichever
            // form nickname currently holds.
            hash = (53 * hash) + getNickname().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public Parser<AuthorizationRequest> getParserForType() {
            return LinkNegotiation.AuthorizationRequest.parserInstance;
        }

        public LinkNegotiation.AuthorizationRequest.Builder toBuilder() {
            return (this == LinkNegotiation.AuthorizationRequest.defaultInstance)
                    ? new LinkNegotiation.AuthorizationRequest.Builder() : new LinkNegotiation.AuthorizationRequest.Builder().mergeFrom(this);
        }

        public LinkNegotiation.AuthorizationRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public LinkNegotiation.AuthorizationRequest.Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            return new LinkNegotiation.AuthorizationRequest.Builder(parent);
        }

        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new LinkNegotiation.AuthorizationRequest();
        }

        /**
         * Builder with its own nickname slot, kept in the same String-or-ByteString form as the
         * message's field.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<LinkNegotiation.AuthorizationRequest.Builder>
                implements LinkNegotiation.AuthorizationRequestOrBuilder {
            /**
             * Starts empty; buildPartial hands over whichever form this field holds at that
             * moment.
             */
            public Object nickname = "";

            public Builder() {
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            public LinkNegotiation.AuthorizationRequest getDefaultInstanceForType() {
                return LinkNegotiation.AuthorizationRequest.defaultInstance;
            }

            /**
             * Performs the same lazy decode as the message getter, with the branches swapped, and
             * caches the decoded String.
             */
            public String getNickname() {
                Object ref = nickname;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    nickname = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes and caches the UTF-8 bytes, just as the message getter does.
             */
            public com.google.protobuf.ByteString
            getNicknameBytes() {
                Object ref = nickname;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    nickname = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            public Builder setNickname(
                    String value) {
                // A null value is rejected with a NullPointerException before any state changes.
                nickname = Objects.requireNonNull(value);
                onChanged();
                return this;
            }

            public Builder setNicknameBytes(
                    ByteString value) {
                // Null is rejected first; after the UTF-8 check the bytes are stored as they are,
                // and getNickname decodes them later on demand.
                Objects.requireNonNull(value);
                // Rejects byte strings that are not valid UTF-8
                AbstractMessageLite.checkByteStringIsUtf8(value);
                nickname = value;
                onChanged();
                return this;
            }

            /**
             * Resets to the default instance's nickname, which is the empty string.
             */
            public Builder clearNickname() {
                nickname = LinkNegotiation.AuthorizationRequest.getDefaultInstance().getNickname();
                onChanged();
                return this;
            }

            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return LinkNegotiation.authorizationRequestDescriptor;
            }

            public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return LinkNegotiation.authorizationRequestFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                LinkNegotiation.AuthorizationRequest.class, LinkNegotiation.AuthorizationRequest.Builder.class);
            }

            public LinkNegotiation.AuthorizationRequest.Builder clone() {
                return (LinkNegotiation.AuthorizationRequest.Builder) super.clone();
            }

            /**
             * super.clear resets the unknown fields; nickname is reset here because the superclass
             * has no knowledge of this field.
             */
            public LinkNegotiation.AuthorizationRequest.Builder clear() {
                super.clear();
                nickname = "";
                return this;
            }

            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return LinkNegotiation.authorizationRequestDescriptor;
            }

            public LinkNegotiation.AuthorizationRequest build() {
                LinkNegotiation.AuthorizationRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public LinkNegotiation.AuthorizationRequest buildPartial() {
                LinkNegotiation.AuthorizationRequest result = new LinkNegotiation.AuthorizationRequest(this);
                // The reference is shared rather than copied; String and ByteString are both
                // immutable, so the builder and the message cannot change each other's value.
                result.nickname = nickname;
                onBuilt();
                return result;
            }

            public LinkNegotiation.AuthorizationRequest.Builder clearField(
                    final Descriptors.FieldDescriptor field) {
                return (LinkNegotiation.AuthorizationRequest.Builder) super.clearField(field);
            }

            public LinkNegotiation.AuthorizationRequest.Builder clearOneof(
                    final Descriptors.OneofDescriptor oneof) {
                return (LinkNegotiation.AuthorizationRequest.Builder) super.clearOneof(oneof);
            }

            public LinkNegotiation.AuthorizationRequest.Builder setField(
                    final Descriptors.FieldDescriptor field,
                    final Object value) {
                return (LinkNegotiation.AuthorizationRequest.Builder) super.setField(field, value);
            }

            public LinkNegotiation.AuthorizationRequest.Builder setRepeatedField(
                    final Descriptors.FieldDescriptor field,
                    int index,
                    final Object value) {
                return (LinkNegotiation.AuthorizationRequest.Builder) super.setRepeatedField(field, index, value);
            }

            public LinkNegotiation.AuthorizationRequest.Builder addRepeatedField(
                    final Descriptors.FieldDescriptor field,
                    final Object value) {
                return (LinkNegotiation.AuthorizationRequest.Builder) super.addRepeatedField(field, value);
            }

            public final LinkNegotiation.AuthorizationRequest.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return (LinkNegotiation.AuthorizationRequest.Builder) super.setUnknownFields(unknownFields);
            }

            public final LinkNegotiation.AuthorizationRequest.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return (LinkNegotiation.AuthorizationRequest.Builder) super.mergeUnknownFields(unknownFields);
            }

            public LinkNegotiation.AuthorizationRequest.Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof LinkNegotiation.AuthorizationRequest) {
                    return mergeFrom((LinkNegotiation.AuthorizationRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public LinkNegotiation.AuthorizationRequest.Builder mergeFrom(LinkNegotiation.AuthorizationRequest other) {
                if (other == LinkNegotiation.AuthorizationRequest.getDefaultInstance()) return this;
                // Only a non-empty nickname replaces the current one. Example: a builder holding
                // "abc" and merged with an empty nickname keeps "abc".
                if (!other.getNickname().isEmpty()) {
                    // Copies the raw field, so a ByteString form carries over without being
                    // decoded.
                    nickname = other.nickname;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Behaves like the MTUValueResponse builder's stream merge: fields decoded before an
             * error still reach this builder before the exception propagates.
             */
            public LinkNegotiation.AuthorizationRequest.Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                LinkNegotiation.AuthorizationRequest parsedMessage = null;
                try {
                    parsedMessage = LinkNegotiation.AuthorizationRequest.parserInstance.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (LinkNegotiation.AuthorizationRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }

        static {
            // Default instance with an empty nickname and no unknown fields.
            defaultInstance = new LinkNegotiation.AuthorizationRequest();
            parserInstance = new AbstractParser<LinkNegotiation.AuthorizationRequest>() {

                public LinkNegotiation.AuthorizationRequest parsePartialFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new LinkNegotiation.AuthorizationRequest(input, extensionRegistry);
                }
            };
        }

        public static Parser<AuthorizationRequest> parser() {
            return LinkNegotiation.AuthorizationRequest.parserInstance;
        }

        public static LinkNegotiation.AuthorizationRequest.Builder newBuilder() {
            return getDefaultInstance().toBuilder();
        }

        public static LinkNegotiation.AuthorizationRequest.Builder newBuilder(
                LinkNegotiation.AuthorizationRequest prototype) {
            return getDefaultInstance().toBuilder().mergeFrom(prototype);
        }

        public static LinkNegotiation.AuthorizationRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return LinkNegotiation.AuthorizationRequest.parserInstance.parseFrom(data);
        }

        public static LinkNegotiation.AuthorizationRequest parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return LinkNegotiation.AuthorizationRequest.parserInstance.parseFrom(data, extensionRegistry);
        }

        public static LinkNegotiation.AuthorizationRequest parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return LinkNegotiation.AuthorizationRequest.parserInstance.parseFrom(data);
        }

        public static LinkNegotiation.AuthorizationRequest parseFrom(byte[] data,
                                                                     com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return LinkNegotiation.AuthorizationRequest.parserInstance.parseFrom(data, extensionRegistry);
        }

        public static LinkNegotiation.AuthorizationRequest parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return LinkNegotiation.AuthorizationRequest.parserInstance.parseFrom(data);
        }

        public static LinkNegotiation.AuthorizationRequest parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return LinkNegotiation.AuthorizationRequest.parserInstance.parseFrom(data, extensionRegistry);
        }

        public static LinkNegotiation.AuthorizationRequest parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3.parseWithIOException(LinkNegotiation.AuthorizationRequest.parserInstance, input);
        }

        public static LinkNegotiation.AuthorizationRequest parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3.parseWithIOException(LinkNegotiation.AuthorizationRequest.parserInstance, input, extensionRegistry);
        }


        public static LinkNegotiation.AuthorizationRequest parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(LinkNegotiation.AuthorizationRequest.parserInstance, input);
        }

        public static LinkNegotiation.AuthorizationRequest parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(LinkNegotiation.AuthorizationRequest.parserInstance, input, extensionRegistry);
        }


        public static LinkNegotiation.AuthorizationRequest parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3.parseWithIOException(LinkNegotiation.AuthorizationRequest.parserInstance, input);
        }

        public static LinkNegotiation.AuthorizationRequest parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3.parseWithIOException(LinkNegotiation.AuthorizationRequest.parserInstance, input, extensionRegistry);
        }


        /**
         * Runs the same tag loop as the MTUValueResponse parsing constructor, except that field 1
         * here is length-delimited.
         */
        private AuthorizationRequest(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            // Dereferences the registry so that a null registry fails at once with a
            // NullPointerException.
            extensionRegistry.getClass();
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2.
                        case 10: {
                            // Throws InvalidProtocolBufferException when the bytes are not valid
                            // UTF-8; if the field repeats, the last value read is kept.
                            nickname = input.readStringRequireUtf8();
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Set even when parsing fails, so the unfinished message attached to the exception
                // is consistent.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

    }

    /**
     * Descriptors and accessor tables are assigned once by the static initializer below and are
     * read by both message classes for reflection.
     */
    public static final com.google.protobuf.Descriptors.Descriptor mtuValueResponseDescriptor;
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable mtuValueResponseFieldAccessorTable;
    public static final com.google.protobuf.Descriptors.Descriptor authorizationRequestDescriptor;
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable authorizationRequestFieldAccessorTable;

    /**
     * File-level descriptor from which the static initializer takes each message descriptor by
     * position.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor;

    static {
        // Serialized descriptor of LinkNegotiation.proto
        String[] descriptorData = {
                "\n\025LinkNegotiation.proto\"\037\n\020MTUValueRespon" +
                        "se\022\013\n\003mtu\030\001 \001(\005\"(\n\024AuthorizationRequest\022" +
                        "\020\n\010nickname\030\001 \001(\tB\033\n\031me.solvotix.android.pro" +
                        "tob\006proto3"};
        // Built with an empty dependency array, so the serialized descriptor is resolved against
        // no other files.
        fileDescriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{});
        // Position 0 is used as MTUValueResponse's descriptor and position 1 as
        // AuthorizationRequest's, so the order of message types in the serialized data must match
        // these indexes.
        mtuValueResponseDescriptor = getDescriptor().getMessageTypes().get(0);
        // The name list gives each field's camel-case name, which the accessor table uses to find
        // getMtu, setMtu and related methods by reflection.
        mtuValueResponseFieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                mtuValueResponseDescriptor,
                new String[]{"Mtu",});
        // Same lookup for the second message type; its accessor table binds "Nickname" to the
        // nickname getters and setters.
        authorizationRequestDescriptor = getDescriptor().getMessageTypes().get(1);
        authorizationRequestFieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                authorizationRequestDescriptor,
                new String[]{"Nickname",});
    }

}
