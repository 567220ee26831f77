/*
 * Converts a BuildOptions.OptionsDiffForReconstruction to and from a protobuf coded stream. It
 * reads the object's three private fields directly at precomputed memory offsets and rebuilds the
 * object through its constructor. serialize writes differingOptions, then
 * extraFirstFragmentClasses, then extraSecondFragments, and deserialize reads them back in exactly
 * that order, so a change to one method's layout must be made in the other. Both collection fields
 * use the same layout: a presence boolean, and when it is true, an int32 count followed by each
 * element handed to the serialization context.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class BuildOptions_OptionsDiffForReconstruction_AutoCodec
    implements ObjectCodec<BuildOptions.OptionsDiffForReconstruction> {
  /**
   * Offsets into OptionsDiffForReconstruction instances, resolved once per codec instance and
   * passed to UnsafeProvider getObject in serialize so the fields are read without accessors.
   */
  private final long differingOptions_offset;
  private final long extraFirstFragmentClasses_offset;
  private final long extraSecondFragments_offset;
  /**
   * Each lookup is by field name, so renaming or removing one of the three fields makes
   * construction fail with an IllegalStateException wrapping the NoSuchFieldException, instead of
   * failing later during serialization.
   */
  BuildOptions_OptionsDiffForReconstruction_AutoCodec() {
    {
      try {
        differingOptions_offset =
            UnsafeProvider.getInstance()
                .objectFieldOffset(
                    BuildOptions.OptionsDiffForReconstruction.class.getDeclaredField(
                        "differingOptions"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        extraFirstFragmentClasses_offset =
            UnsafeProvider.getInstance()
                .objectFieldOffset(
                    BuildOptions.OptionsDiffForReconstruction.class.getDeclaredField(
                        "extraFirstFragmentClasses"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        extraSecondFragments_offset =
            UnsafeProvider.getInstance()
                .objectFieldOffset(
                    BuildOptions.OptionsDiffForReconstruction.class.getDeclaredField(
                        "extraSecondFragments"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      BuildOptions.OptionsDiffForReconstruction input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ImmutableMap<
            Class<? extends FragmentOptions>,
            ImmutableMap<String, Object>>
        differingOptions =
            ((ImmutableMap<
                    Class<? extends FragmentOptions>,
                    ImmutableMap<String, Object>>)
                UnsafeProvider.getInstance().getObject(input, differingOptions_offset));
    // The map is handed whole to the context with no presence flag of its own, so how the map and
    // a null value are encoded is left to the context's codec for that type.
    context.serialize(differingOptions, codedOut);
    ImmutableSet<
            Class<? extends FragmentOptions>>
        extraFirstFragmentClasses =
            ((ImmutableSet<
                    Class<? extends FragmentOptions>>)
                UnsafeProvider.getInstance()
                    .getObject(input, extraFirstFragmentClasses_offset));
    // Example: a set holding two classes writes true, the count 2 and then the two classes; a null
    // set writes only false, which deserialize turns back into null rather than an empty set.
    if (extraFirstFragmentClasses != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(extraFirstFragmentClasses));
      for (Class<? extends FragmentOptions> elt : extraFirstFragmentClasses) {
        context.serialize(elt, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    ImmutableList<FragmentOptions> extraSecondFragments =
        ((ImmutableList<FragmentOptions>)
            UnsafeProvider.getInstance().getObject(input, extraSecondFragments_offset));
    // Same layout as the set above; list order is kept because elements are written in iteration
    // order.
    if (extraSecondFragments != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(extraSecondFragments));
      for (FragmentOptions elt : extraSecondFragments) {
        context.serialize(elt, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public BuildOptions.OptionsDiffForReconstruction deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Must be read first because serialize wrote it first; every later read depends on the stream
    // position left here.
    ImmutableMap<
            Class<? extends FragmentOptions>,
            ImmutableMap<String, Object>>
        differingOptions =
            ((ImmutableMap<
                    Class<? extends FragmentOptions>,
                    ImmutableMap<String, Object>>)
                context.deserialize(codedIn));
    ImmutableSet<
            Class<? extends FragmentOptions>>
        extraFirstFragmentClasses = null;
    if (codedIn.readBool()) {
      ImmutableSet.Builder<Class<? extends FragmentOptions>> extraFirstFragmentClasses_builder =
          new ImmutableSet.Builder<>();
      int extraFirstFragmentClasses_count = codedIn.readInt32();
      // The count comes straight from the stream; zero or a negative value runs no iterations and
      // yields an empty set. ImmutableSet.Builder ignores repeated elements, so duplicates in the
      // stream shrink the set.
      for (int i = 0; i < extraFirstFragmentClasses_count; i++) {
        Class<? extends FragmentOptions> extraFirstFragmentClasses_elt =
            ((Class<? extends FragmentOptions>) context.deserialize(codedIn));
        extraFirstFragmentClasses_builder.add(extraFirstFragmentClasses_elt);
      }
      extraFirstFragmentClasses = extraFirstFragmentClasses_builder.build();
    }
    ImmutableList<FragmentOptions> extraSecondFragments = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<FragmentOptions> extraSecondFragments_builder =
          new ImmutableList.Builder<>();
      int extraSecondFragments_count = codedIn.readInt32();
      for (int i = 0; i < extraSecondFragments_count; i++) {
        FragmentOptions extraSecondFragments_elt =
            ((FragmentOptions) context.deserialize(codedIn));
        extraSecondFragments_builder.add(extraSecondFragments_elt);
      }
      extraSecondFragments = extraSecondFragments_builder.build();
    }
    // Null collections stay null here, matching what serialize read from the original fields.
    return new BuildOptions.OptionsDiffForReconstruction(
        differingOptions, extraFirstFragmentClasses, extraSecondFragments);
  }

  /**
   * Tells the serialization framework which type this codec handles.
   */
  @Override
  public Class<BuildOptions.OptionsDiffForReconstruction> getEncodedClass() {
    return BuildOptions.OptionsDiffForReconstruction.class;
  }
}
