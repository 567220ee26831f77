/*
 * Round-trips SwiftCommandLineOptions through a protobuf coded stream by reading and assigning its
 * accessible fields directly, with no Unsafe offsets. serialize writes the copts list with a flag
 * and count, then a flag and string for each element, followed by the
 * enableWholeModuleOptimization boolean. deserialize reads these back in the same order, fills a
 * new instance created with the no-argument constructor, and keeps null list elements by switching
 * from an ImmutableList builder to an ArrayList.
 */
package com.google.devtools.build.lib.rules.apple.swift;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class SwiftCommandLineOptions_AutoCodec implements ObjectCodec<SwiftCommandLineOptions> {
    @Override
    public void serialize(SerializationContext context, SwiftCommandLineOptions input, CodedOutputStream codedOut) throws SerializationException, IOException {
        if (input.copts != null) {
            codedOut.writeBoolNoTag(true);
            codedOut.writeInt32NoTag(Iterables.size(input.copts));
            for (String copt : input.copts) {
                // Each element carries its own presence flag, so a list that contains null entries
                // is still written in full.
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

        // The boolean comes after the list here, so deserialize reads the list first.
        codedOut.writeBoolNoTag(input.enableWholeModuleOptimization);
    }

    @Override
    public SwiftCommandLineOptions deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        List<String> copts = null;
        if (codedIn.readBool()) {
            ImmutableList.Builder<String> buildervalue = new ImmutableList.Builder<String>();
            int length = codedIn.readInt32();
            // This stays null until the first null element appears. Guava's ImmutableList cannot
            // hold nulls, so from that point onward elements are collected in this ArrayList
            // instead.
            List<String> tmpCollectionvalue = null;
            for (int i = 0; i < length; ++i) {
                String coptselt = null;
                if (codedIn.readBool()) {
                    coptselt =
                            (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
                }

                // For example, with the elements "-O", null, "-g": "-O" goes into the builder, the
                // null element copies ["-O"] into a new ArrayList and then adds null, and "-g" is
                // appended to that list.
                if (coptselt == null && tmpCollectionvalue == null) {
                    tmpCollectionvalue = new ArrayList<>(buildervalue.build());
                }
                if (tmpCollectionvalue == null) {
                    buildervalue.add(coptselt);
                } else {
                    tmpCollectionvalue.add(coptselt);
                }

            }
            // If no nulls were seen the result is an ImmutableList; otherwise it is an
            // unmodifiable view of the ArrayList, so in both cases callers cannot change it.
            copts = (tmpCollectionvalue == null)
                    ? buildervalue.build()
                    : Collections.unmodifiableList(tmpCollectionvalue);
        }
        boolean enableWholeModuleOptimization =
                codedIn.readBool();

        // The fields are assigned directly after construction, so any value the no-argument
        // constructor set for them is overwritten.
        SwiftCommandLineOptions deserializationResult = new SwiftCommandLineOptions();
        deserializationResult.copts = copts;
        deserializationResult.enableWholeModuleOptimization = enableWholeModuleOptimization;
        return deserializationResult;
    }

    @Override
    public Class<SwiftCommandLineOptions> getEncodedClass() {
        return SwiftCommandLineOptions.class;
    }

}
