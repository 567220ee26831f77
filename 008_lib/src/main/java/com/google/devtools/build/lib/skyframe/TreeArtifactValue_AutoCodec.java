/*
 * Encodes and decodes a TreeArtifactValue from two fields read through offsets found once in the
 * constructor: the digest bytes and the map of child file artifacts to their values. Each field is
 * preceded by a presence flag; the digest is written as a length and raw bytes, and the map as a
 * size and alternating key and value objects encoded by the context. deserialize rebuilds both in
 * the same order and passes them to the constructor.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

class TreeArtifactValue_AutoCodec implements ObjectCodec<TreeArtifactValue> {

    private final long digest_offset;
    private final long childData_offset;

    /**
     * Each offset lookup fails with IllegalStateException if the named field is missing, so a
     * renamed field stops the codec at construction.
     */
    TreeArtifactValue_AutoCodec() {
        try {
            digest_offset = UnsafeProvider.getInstance().objectFieldOffset(
                    TreeArtifactValue.class.getDeclaredField("digest"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            childData_offset = UnsafeProvider.getInstance().objectFieldOffset(
                    TreeArtifactValue.class.getDeclaredField("childData"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void serialize(SerializationContext context, TreeArtifactValue input,
            CodedOutputStream codedOut)
            throws SerializationException, IOException {

        //TreeArtifactValue_AutoCodec: digest는 byte 배열이다.
        byte[] unsafe_digest = (byte[]) UnsafeProvider.getInstance()
                .getObject(input, digest_offset);
        // Layout is flag, int32 length, then one raw byte per element; a 3-byte digest is written
        // as true, 3, b0, b1, b2, and a null digest as a single false.
        if (unsafe_digest != null) {
            codedOut.writeBoolNoTag(true);
            int length0 = unsafe_digest.length;
            codedOut.writeInt32NoTag(length0);
            for (int i0 = 0; i0 < length0; i0++) {
                byte repeated0 = unsafe_digest[i0];
                codedOut.write(repeated0);
            }
        } else {
            codedOut.writeBoolNoTag(false);
        }

        Map<Artifact.TreeFileArtifact, FileArtifactValue> unsafe_childData = (Map<Artifact.TreeFileArtifact, FileArtifactValue>) UnsafeProvider
                .getInstance().getObject(input, childData_offset);
        // Entries are written as key then value in the map's own iteration order, after the entry
        // count.
        if (unsafe_childData != null) {
            codedOut.writeBoolNoTag(true);
            codedOut.writeInt32NoTag(unsafe_childData.size());
            for (Map.Entry<Artifact.TreeFileArtifact, FileArtifactValue> entry0 : unsafe_childData
                    .entrySet()) {
                context.serialize(entry0.getKey(), codedOut);
                context.serialize(entry0.getValue(), codedOut);
            }
        } else {
            codedOut.writeBoolNoTag(false);
        }
    }

    @Override
    public TreeArtifactValue deserialize(DeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        byte[] digest_ = null;
        // The length read here sizes the array directly, so a negative value on the stream makes
        // the allocation throw NegativeArraySizeException.
        if (codedIn.readBool()) {
            final int length0 = codedIn.readInt32();
            byte[] result0 = new byte[length0];
            for (int i0 = 0; i0 < length0; i0++) {
                // Bytes are read raw, one per loop step, matching the raw write in serialize.
                byte repeated0 = codedIn.readRawByte();
                result0[i0] = repeated0;
            }

            digest_ = result0;
        }
        Map<Artifact.TreeFileArtifact, FileArtifactValue> childData_ = null;
        if (codedIn.readBool()) {
            // LinkedHashMap keeps the insertion order, which is the order entries were written, so
            // the rebuilt map iterates in the same order as the original.
            LinkedHashMap<Artifact.TreeFileArtifact, FileArtifactValue> builder0 =
                    new LinkedHashMap<>();
            final int length0 = codedIn.readInt32();
            for (int i0 = 0; i0 < length0; i0++) {
                Artifact.TreeFileArtifact key0 = (Artifact.TreeFileArtifact) context.deserialize(codedIn);
                FileArtifactValue value0 = (FileArtifactValue) context.deserialize(codedIn);
                builder0.put(key0, value0);
            }

            childData_ = builder0;
        }

        // A false flag for either field passes null to the constructor rather than an empty array
        // or map.
        return new TreeArtifactValue(digest_, childData_);
    }

    @Override
    public Class<TreeArtifactValue> getEncodedClass() {
        return TreeArtifactValue.class;
    }
}
