/*
 * Converts a FlowStatement to and from a byte stream by storing its kind enum as a presence flag
 * plus the constant's ordinal. No other field is written. deserialize turns the ordinal back into
 * a constant and passes it to the FlowStatement constructor.
 */
package com.google.devtools.build.lib.syntax;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class FlowStatement_AutoCodec implements ObjectCodec<FlowStatement> {
    @Override
    public void serialize(
            SerializationContext context, FlowStatement obj, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        com.google.devtools.build.lib.syntax.FlowStatement.Kind kind = (com.google.devtools.build.lib.syntax.FlowStatement.Kind) UnsafeProvider.getInstance().getObject(obj, kind_offset);
        // The ordinal, not the name, is stored, so reordering or inserting constants in
        // FlowStatement.Kind changes what existing bytes decode to.
        if (kind != null) {
            codedOut.writeBoolNoTag(true);
            codedOut.writeInt32NoTag(kind.ordinal());
        } else {
            // A null kind is encoded as false alone, with no ordinal following.
            codedOut.writeBoolNoTag(false);
        }
    }

    @Override
    public FlowStatement deserialize(DeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        com.google.devtools.build.lib.syntax.FlowStatement.Kind protoArrayBuilder_kind = null;
        if (codedIn.readBool()) {
            // values() is indexed by the stored ordinal, so a stored 1 gives the second constant.
            // A number outside the range of constants throws ArrayIndexOutOfBoundsException.
            protoArrayBuilder_kind =
                    com.google.devtools.build.lib.syntax.FlowStatement.Kind.values()[codedIn.readInt32()];
        }
        // kind is null here when the presence flag was false.
        return new FlowStatement((com.google.devtools.build.lib.syntax.FlowStatement.Kind)protoArrayBuilder_kind);
    }

    @Override
    public Class<FlowStatement> getEncodedClass() {
        return FlowStatement.class;
    }

    private final long kind_offset;

    FlowStatement_AutoCodec() {
        try {
            kind_offset =
                    UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.syntax.FlowStatement.class.getDeclaredField("kind"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

}
