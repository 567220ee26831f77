/*
 * Encodes and decodes a ToolchainResolutionValue.Key using its public accessors and its create
 * factory, with no field offsets. The configuration key, toolchain type and target platform key
 * are delegated to the context one after another, then the execution platform list follows as a
 * presence flag, a count and context-encoded elements. deserialize reads in the same order and
 * keeps any null element by switching from an ImmutableList builder to an ArrayList.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ToolchainResolutionValue_Key_AutoCodec implements ObjectCodec<ToolchainResolutionValue.Key> {

    @Override
    public void serialize(SerializationContext context, ToolchainResolutionValue.Key input,
            CodedOutputStream codedOut)
            throws SerializationException, IOException {
        context.serialize(input.configurationKey(), codedOut);
        context.serialize(input.toolchainType(), codedOut);
        context.serialize(input.targetPlatformKey(), codedOut);

        // Unlike the string lists elsewhere, elements carry no per-element flag, so a null element
        // is left for the context to encode.
        if (input.availableExecutionPlatformKeys() != null) {
            codedOut.writeBoolNoTag(true);
            codedOut.writeInt32NoTag(Iterables.size(input.availableExecutionPlatformKeys()));
            for (var repeated0 : input.availableExecutionPlatformKeys()) {
                context.serialize(repeated0, codedOut);
            }
        } else {
            codedOut.writeBoolNoTag(false);
        }
    }

    @Override
    public ToolchainResolutionValue.Key deserialize(DeserializationContext context,
            CodedInputStream codedIn)
            throws SerializationException, IOException {
        BuildConfigurationValue.Key configurationKey_ = (BuildConfigurationValue.Key) context
                .deserialize(codedIn);
        Label toolchainType_ = (Label) context.deserialize(codedIn);
        ConfiguredTargetKey targetPlatformKey_ = (ConfiguredTargetKey) context.deserialize(codedIn);
        List<ConfiguredTargetKey> availableExecutionPlatformKeys_ = null;
        if (codedIn.readBool()) {
            ImmutableList.Builder<ConfiguredTargetKey> builder0 = new ImmutableList.Builder<>();
            final int length0 = codedIn.readInt32();
            // ImmutableList cannot hold null, so at the first null element everything collected so
            // far is copied into this ArrayList and all later elements go there; for [a, null, b]
            // the builder holds [a], the null triggers the copy, then null and b are appended,
            // giving [a, null, b].
            ArrayList arrayListInCaseNull0 = null;
            for (int i0 = 0; i0 < length0; i0++) {
                ConfiguredTargetKey repeated0 = (ConfiguredTargetKey) context.deserialize(codedIn);
                if (repeated0 == null && arrayListInCaseNull0 == null) {
                    arrayListInCaseNull0 = new ArrayList(builder0.build());
                }

                if (arrayListInCaseNull0 == null) {
                    builder0.add(repeated0);
                } else {
                    arrayListInCaseNull0.add(repeated0);
                }
            }

            // The result is an ImmutableList when no null was seen, otherwise an unmodifiable view
            // over the ArrayList; a false flag leaves the list null.
            availableExecutionPlatformKeys_ =
                    arrayListInCaseNull0 == null ? builder0.build()
                            : Collections.unmodifiableList(arrayListInCaseNull0);
        }

        return ToolchainResolutionValue.Key.create(
                configurationKey_,
                toolchainType_,
                targetPlatformKey_,
                availableExecutionPlatformKeys_);
    }

    @Override
    public Class<ToolchainResolutionValue.Key> getEncodedClass() {
        return ToolchainResolutionValue.Key.class;
    }
}
