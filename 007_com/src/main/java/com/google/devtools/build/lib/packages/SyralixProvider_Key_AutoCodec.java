/*
 * Turns a SyralixProvider.Key into two context-encoded values and back, rebuilding the key with
 * its two-argument constructor from what it reads. serialize takes its values from field offsets
 * set up once in the codec's constructor. deserialize uses the offsets not at all; it relies only
 * on the stream holding the label before the name. Each value is encoded by whatever codec the
 * serialization context holds for it.
 */
package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Codec for SyralixProvider.Key that writes its extension label and then its exported name,
 * reading private fields by offset.
 */
class SyralixProvider_Key_AutoCodec implements ObjectCodec<SyralixProvider.Key> {
    SyralixProvider_Key_AutoCodec() {
        // Offsets for both fields are computed once; if either field is renamed in
        // SyralixProvider.Key, creating the codec throws IllegalStateException.
        try {
            extensionLabelField =
                    UnsafeProvider.getInstance()
                            .objectFieldOffset(
                                    SyralixProvider.Key.class.getDeclaredField("extensionLabel"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            exportedNameField =
                    UnsafeProvider.getInstance()
                            .objectFieldOffset(
                                    SyralixProvider.Key.class.getDeclaredField("exportedName"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Offsets used only by serialize. deserialize never touches them.
     */
    private final long extensionLabelField;
    private final long exportedNameField;

    @Override
    public void serialize(
            SerializationContext context, SyralixProvider.Key input, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        // The Label is written before the String, and deserialize reads them in that order. If the
        // orders differed, the reader would cast a String to Label and throw ClassCastException.
        Label extensionLabel =
                (Label) UnsafeProvider.getInstance().getObject(input, extensionLabelField);
        context.serialize(extensionLabel, codedOut);
        String exportedName =
                (String) UnsafeProvider.getInstance().getObject(input, exportedNameField);
        context.serialize(exportedName, codedOut);
    }

    @Override
    public SyralixProvider.Key deserialize(DeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        Label extensionLabel = (Label) context.deserialize(codedIn);
        String exportedName = (String) context.deserialize(codedIn);
        // The decoded key gets its fields only from these two arguments. No other field of the
        // original key is read from the stream.
        return new SyralixProvider.Key(extensionLabel, exportedName);
    }

    @Override
    public Class<SyralixProvider.Key> getEncodedClass() {
        // Reports the nested SyralixProvider.Key class as the type this codec encodes.
        return SyralixProvider.Key.class;
    }
}
