/*
 * Converts DottedVersion objects to and from a protobuf coded stream by reading the object's
 * private fields through Unsafe offsets and rebuilding it through its constructor. The constructor
 * resolves the field offsets once. serialize writes components, stringRepresentation and
 * numOriginalComponents in that order, and deserialize must read them back in exactly that order
 * because the stream carries no tags. Each reference field is preceded by a boolean presence flag.
 * List elements are handed to the serialization context, which chooses the codec for each
 * Component.
 */
package com.google.devtools.build.lib.rules.apple;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class DottedVersion_AutoCodec implements ObjectCodec<DottedVersion> {
    /**
     * Raw memory offsets of DottedVersion's private fields, looked up by field name once per codec
     * instance and reused on every serialize call.
     */
    private final long components_offset;
    private final long stringRepresentation_offset;
    private final long numOriginalComponents_offset;
    DottedVersion_AutoCodec() {
        try {
            components_offset =
                    UnsafeProvider.getInstance()
                            .objectFieldOffset(DottedVersion.class.getDeclaredField("components"));
        } catch (NoSuchFieldException e) {
            // A missing field means this codec no longer matches DottedVersion's layout, so
            // construction fails at once rather than reading memory at a wrong offset later.
            throw new IllegalStateException(e);
        }
        try {
            stringRepresentation_offset =
                    UnsafeProvider.getInstance()
                            .objectFieldOffset(DottedVersion.class.getDeclaredField("stringRepresentation"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }

        try {
            numOriginalComponents_offset =
                    UnsafeProvider.getInstance()
                            .objectFieldOffset(DottedVersion.class.getDeclaredField("numOriginalComponents"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }

    }
    @Override
    public void serialize(SerializationContext context, DottedVersion input, CodedOutputStream codedOut) throws SerializationException, IOException {
        // The Unsafe read returns a plain Object, so this cast assumes the field actually holds an
        // ImmutableList of Component.
        ImmutableList<DottedVersion.Component> components =
                (ImmutableList<DottedVersion.Component>) UnsafeProvider.getInstance().getObject(input, components_offset);
        // The layout is a true flag, the element count, then each element in order, while a null
        // list writes only false; for example, two components a and b write true, 2, a, b.
        if (components != null) {
            codedOut.writeBoolNoTag(true);
            codedOut.writeInt32NoTag(Iterables.size(components));
            for (DottedVersion.Component component : components) {
                context.serialize(component, codedOut);
            }
        } else {
            codedOut.writeBoolNoTag(false);
        }
        String stringRepresentation =
                (String) UnsafeProvider.getInstance().getObject(input, stringRepresentation_offset);
        if (stringRepresentation != null) {
            codedOut.writeBoolNoTag(true);
            // Strings use the ASCII-optimized string codec, and deserialize must read them back
            // with that same codec to stay aligned with the stream.
            StringCodecs.asciiOptimized().serialize(context, stringRepresentation, codedOut);
        } else {
            codedOut.writeBoolNoTag(false);
        }

        int numOriginalComponents =
                UnsafeProvider.getInstance().getInt(input, numOriginalComponents_offset);
        // No presence flag is written here because a primitive int cannot be null.
        codedOut.writeInt32NoTag(numOriginalComponents);

    }

    @Override
    public DottedVersion deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        ImmutableList<DottedVersion.Component> components = null;
        // A false flag leaves components null, so a null field round-trips as null, while a count
        // of 0 produces an empty list instead.
        if (codedIn.readBool()) {
            ImmutableList.Builder<DottedVersion.Component> buildervalue = new ImmutableList.Builder<DottedVersion.Component>();
            int length = codedIn.readInt32();
            for (int i = 0; i < length; ++i) {
                // The cast relies on the context decoding a Component at this position, which
                // holds while serialize and deserialize keep the same field order.
                DottedVersion.Component componentelt = (DottedVersion.Component) context.deserialize(codedIn);
                buildervalue.add(componentelt);
            }
            components = buildervalue.build();
        }
        String stringRepresentation = null;
        if (codedIn.readBool()) {
            stringRepresentation =
                    (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        int numOriginalComponents =
                codedIn.readInt32();

        // The object is rebuilt through its constructor rather than by Unsafe field writes, so any
        // logic in that constructor runs again on the decoded values.
        return new DottedVersion(components, stringRepresentation, numOriginalComponents);
    }

    @Override
    public Class<DottedVersion> getEncodedClass() {
        // The serialization framework uses this class to match DottedVersion values to this codec.
        return DottedVersion.class;
    }

}
