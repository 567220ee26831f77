/*
 * Encodes an ActionLookupConflictFindingValue.Key as its single arg value and interns the decoded
 * keys. Unsafe is used for field access: arg's memory offset is found once. Reads and writes go
 * straight to that offset, and decoding allocates the key without running a constructor. The
 * constructor first checks that the key has exactly one serializable field.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.InterningObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.RuntimeHelpers;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

// spotless:off
/** AutoCodec for {@link ActionLookupConflictFindingValue.Key}. */
class ActionLookupConflictFindingValue_Key_AutoCodec extends InterningObjectCodec<ActionLookupConflictFindingValue.Key> {
  /**
   * Raw memory offset of arg, a field declared in AbstractSkyKey that the key inherits.
   */
  private final long argHandle;

  ActionLookupConflictFindingValue_Key_AutoCodec() {
    // Guards against a key class that has gained or lost serializable fields, which this
    // single-field encoding would not carry.
    int fieldCount = RuntimeHelpers.getSerializableFieldCount(ActionLookupConflictFindingValue.Key.class);
    if (fieldCount != 1) {
      throw new IllegalStateException("ActionLookupConflictFindingValue.Key's AutoCodec expected 1 fields, but there were " + fieldCount + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
    }
    try {
      argHandle = UnsafeProvider.unsafe().objectFieldOffset(AbstractSkyKey.class.getDeclaredField("arg"));
    } catch (NoSuchFieldException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ActionLookupConflictFindingValue.Key> getEncodedClass() {
    return ActionLookupConflictFindingValue.Key.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ActionLookupConflictFindingValue.Key intern(ActionLookupConflictFindingValue.Key input) {
    // Delegates to the key class's own intern method.
    return ActionLookupConflictFindingValue.Key.intern(input);
  }

  @Override
  public void serialize(SerializationContext context, ActionLookupConflictFindingValue.Key obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    // Writes only arg; no other state of the key is encoded.
    context.serialize(UnsafeProvider.unsafe().getObject(obj, this.argHandle), codedOut);
  }

  @Override
  public ActionLookupConflictFindingValue.Key deserializeInterned(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    ActionLookupConflictFindingValue.Key obj;
    try {
      // allocateInstance creates the object without running any constructor, so arg stays unset
      // until the next line fills it.
      obj = (ActionLookupConflictFindingValue.Key)UnsafeProvider.unsafe().allocateInstance(ActionLookupConflictFindingValue.Key.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // Decodes the next value and has the context store it at arg's offset in obj.
    context.deserialize(codedIn, obj, this.argHandle);
    return obj;
  }
}
