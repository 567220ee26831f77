/*
 * Encodes and decodes DottedVersion.Component values as a fixed sequence of four fields on a
 * protobuf coded stream. The constructor resolves private field offsets by name. serialize reads
 * the fields through Unsafe and writes firstNumber, alphaSequence, secondNumber and
 * stringRepresentation in that order, and deserialize reads the same order and passes the values
 * to the Component constructor. The two ints are written raw, and the two strings each get a
 * presence flag followed by the ASCII-optimized string encoding. Because nothing in the stream is
 * tagged, changing the order or the type of any step in only one of the two methods desynchronises
 * every read that follows.
 */
package com.google.devtools.build.lib.rules.apple;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class DottedVersion_Component_AutoCodec implements ObjectCodec<DottedVersion.Component> {
    /**
     * Offsets are fixed for the lifetime of the class, so computing them once here keeps each
     * serialize call down to direct memory reads.
     */
    private final long firstNumber_offset;
    private final long alphaSequence_offset;
    private final long secondNumber_offset;
    private final long stringRepresentation_offset;
    DottedVersion_Component_AutoCodec() {
        try {
            firstNumber_offset =
                    UnsafeProvider.getInstance()
                            .objectFieldOffset(DottedVersion.Component.class.getDeclaredField("firstNumber"));
        } catch (NoSuchFieldException e) {
            // A renamed or removed field in Component makes construction throw, so a mismatch
            // shows up when the codec is first created rather than as corrupted data.
            throw new IllegalStateException(e);
        }
        try {
            alphaSequence_offset =
                    UnsafeProvider.getInstance()
                            .objectFieldOffset(DottedVersion.Component.class.getDeclaredField("alphaSequence"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }

        try {
            secondNumber_offset =
                    UnsafeProvider.getInstance()
                            .objectFieldOffset(DottedVersion.Component.class.getDeclaredField("secondNumber"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }

        try {
            stringRepresentation_offset =
                    UnsafeProvider.getInstance()
                            .objectFieldOffset(DottedVersion.Component.class.getDeclaredField("stringRepresentation"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void serialize(SerializationContext context, DottedVersion.Component input, CodedOutputStream codedOut) throws SerializationException, IOException {
        // Written as a plain int32 with no flag; negative values remain valid because
        // writeInt32NoTag encodes any int.
        int firstNumber =
                UnsafeProvider.getInstance().getInt(input, firstNumber_offset);
        codedOut.writeInt32NoTag(firstNumber);

        String alphaSequence =
                (String) UnsafeProvider.getInstance().getObject(input, alphaSequence_offset);
        // For example, a component whose alphaSequence is null but whose stringRepresentation is
        // set writes firstNumber, false, secondNumber, true and then the string bytes.
        if (alphaSequence != null) {
            codedOut.writeBoolNoTag(true);
            StringCodecs.asciiOptimized().serialize(context, alphaSequence, codedOut);
        } else {
            codedOut.writeBoolNoTag(false);
        }

        int secondNumber =
                UnsafeProvider.getInstance().getInt(input, secondNumber_offset);
        codedOut.writeInt32NoTag(secondNumber);

        String stringRepresentation =
                (String) UnsafeProvider.getInstance().getObject(input, stringRepresentation_offset);
        // This second flag is independent of the first, so either string can be null without the
        // other being affected.
        if (stringRepresentation != null) {
            codedOut.writeBoolNoTag(true);
            StringCodecs.asciiOptimized().serialize(context, stringRepresentation, codedOut);
        } else {
            codedOut.writeBoolNoTag(false);
        }
    }

    @Override
    public DottedVersion.Component deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        // The reads must mirror serialize step for step: int, flag and optional string, int, then
        // flag and optional string.
        int firstNumber =
                codedIn.readInt32();

        String alphaSequence = null;
        // A false flag means no string bytes follow, so the stream goes straight on to
        // secondNumber.
        if (codedIn.readBool()) {
            alphaSequence =
                    (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        int secondNumber =
                codedIn.readInt32();

        String stringRepresentation = null;
        if (codedIn.readBool()) {
            stringRepresentation =
                    (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }

        // Null strings are passed to the constructor unchanged, so the decoded object has the same
        // null pattern as the encoded one.
        return new DottedVersion.Component(firstNumber, alphaSequence, secondNumber, stringRepresentation);
    }

    @Override
    public Class<DottedVersion.Component> getEncodedClass() {
        // The framework uses this class to select this codec for Component values.
        return DottedVersion.Component.class;
    }

}
