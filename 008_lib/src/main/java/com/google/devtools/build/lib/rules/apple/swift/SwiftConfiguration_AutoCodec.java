/*
 * Serializes SwiftConfiguration by reading its private enableWholeModuleOptimization and copts
 * fields through Unsafe offsets and writing them, in that order, to a protobuf coded stream.
 * deserialize reads the boolean, then the optional list of option strings, and passes both to the
 * SwiftConfiguration constructor. The list uses a presence flag and an element count, and each
 * string is written with its own flag followed by the ASCII-optimized encoding. The two methods
 * must keep the same field order because the stream has no tags.
 */
package com.google.devtools.build.lib.rules.apple.swift;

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

class SwiftConfiguration_AutoCodec implements ObjectCodec<SwiftConfiguration> {
    /**
     * These offsets are resolved once in the constructor; a rename of either field in
     * SwiftConfiguration makes construction throw IllegalStateException.
     */
    private final long enableWholeModuleOptimization_offset;
    private final long copts_offset;
    SwiftConfiguration_AutoCodec() {
        try {
            enableWholeModuleOptimization_offset =
                    UnsafeProvider.getInstance()
                            .objectFieldOffset(SwiftConfiguration.class.getDeclaredField("enableWholeModuleOptimization"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            copts_offset =
                    UnsafeProvider.getInstance()
                            .objectFieldOffset(SwiftConfiguration.class.getDeclaredField("copts"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }

    }
    @Override
    public void serialize(SerializationContext context, SwiftConfiguration input, CodedOutputStream codedOut) throws SerializationException, IOException {
        boolean enableWholeModuleOptimization =
                UnsafeProvider.getInstance().getBoolean(input, enableWholeModuleOptimization_offset);
        codedOut.writeBoolNoTag(enableWholeModuleOptimization);

        // The cast assumes the field holds an ImmutableList of strings, because the Unsafe read
        // itself is untyped.
        ImmutableList<String> copts =
                (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, copts_offset);
        if (copts != null) {
            codedOut.writeBoolNoTag(true);
            // For example, two options write true, 2, then true and the bytes for each string,
            // while a null list writes only false.
            codedOut.writeInt32NoTag(Iterables.size(copts));
            for (String copt : copts) {
                if (copt != null) {
                    codedOut.writeBoolNoTag(true);
                    StringCodecs.asciiOptimized().serialize(context, copt, codedOut);
                } else {
                    codedOut.writeBoolNoTag(false);
                }
            }
        } else {
            codedOut.writeBoolNoTag(false);
        }
    }

    @Override
    public SwiftConfiguration deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        // The boolean is read first, mirroring serialize; swapping these reads would consume the
        // list's presence flag as the optimization setting.
        boolean enableWholeModuleOptimization =
                codedIn.readBool();

        ImmutableList<String> copts = null;
        if (codedIn.readBool()) {
            ImmutableList.Builder<String> buildervalue = new ImmutableList.Builder<String>();
            // The count written by serialize bounds the loop, and each pass reads one element flag
            // and, if that flag is true, one string.
            int length = codedIn.readInt32();
            for (int i = 0; i < length; ++i) {
                String coptselt = null;
                if (codedIn.readBool()) {
                    coptselt =
                            (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
                }

                buildervalue.add(coptselt);
            }
            // A zero count still produces an empty list, while a false presence flag leaves copts
            // null for the constructor.
            copts = buildervalue.build();
        }

        return new SwiftConfiguration(enableWholeModuleOptimization, copts);
    }

    @Override
    public Class<SwiftConfiguration> getEncodedClass() {
        // The framework uses this class to match SwiftConfiguration values to this codec.
        return SwiftConfiguration.class;
    }

}
