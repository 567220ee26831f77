/*
 * Encodes a LanguageDependentFragment as its label followed by its set of library languages, and
 * decodes the same layout into a new fragment. The label goes through the context, and the
 * languages set is written as a presence flag, an element count, then each element through the
 * context. deserialize reads in exactly that order and rebuilds the set with an ImmutableSet
 * builder, so the rebuilt set iterates in the order the elements were written.
 */
package com.google.devtools.build.lib.analysis;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.analysis.LanguageDependentFragment.LibraryLanguage;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class LanguageDependentFragment_AutoCodec implements ObjectCodec<LanguageDependentFragment> {
  /**
   * Offset of the private label field, resolved once in the constructor.
   */
  private final long label_offset;
  private final long languages_offset;
  /**
   * Throws IllegalStateException if LanguageDependentFragment has no field named label or
   * languages.
   */
  LanguageDependentFragment_AutoCodec() {
    try {
      label_offset = UnsafeProvider.getInstance().objectFieldOffset(LanguageDependentFragment.class.getDeclaredField("label"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      languages_offset = UnsafeProvider.getInstance().objectFieldOffset(LanguageDependentFragment.class.getDeclaredField("languages"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @SuppressWarnings("unchecked")
  @Override
  public void serialize(SerializationContext context, LanguageDependentFragment input, CodedOutputStream codedOut) throws SerializationException, IOException {
    Label label = (Label) UnsafeProvider.getInstance().getObject(input, label_offset);
    context.serialize(label, codedOut);
    ImmutableSet<LibraryLanguage> languages = (ImmutableSet<LibraryLanguage>) UnsafeProvider.getInstance().getObject(input, languages_offset);
    if (languages != null) {
      codedOut.writeBoolNoTag(true);
      // The count tells deserialize how many entries follow. For example, a set of two languages
      // writes true, then 2, then two encoded entries, while an empty set writes true, then 0, and
      // nothing more.
      codedOut.writeInt32NoTag(Iterables.size(languages));
      for (Object languages_iter : languages) {
        LibraryLanguage languages_iter_dec = (LibraryLanguage) languages_iter;
        context.serialize(languages_iter_dec, codedOut);
      }
    } else {
      // False marks a null set, which is kept apart from an empty set written as true and a zero
      // count.
      codedOut.writeBoolNoTag(false);
    }
  }
  @SuppressWarnings("unchecked")
  @Override
  public LanguageDependentFragment deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Label label_temp1 = (Label) context.deserialize(codedIn);
    ImmutableSet<LibraryLanguage> languages_temp2 = null;
    // A false flag leaves languages null; a true flag means a count and that many entries follow.
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableSet.Builder<LibraryLanguage> languages_builder2;
      languages_builder2 = new com.google.common.collect.ImmutableSet.Builder<LibraryLanguage>();
      // A count of zero or less skips the loop and yields an empty set.
      int languages_count2 = codedIn.readInt32();
      for (int i_languages_count2 = 0; i_languages_count2 < languages_count2; ++i_languages_count2) {
        LibraryLanguage languages_builder_entryTemp2;
        languages_builder_entryTemp2 = (LibraryLanguage) context.deserialize(codedIn);
        // The builder ignores an entry equal to one already added, so repeated entries in the
        // stream give a smaller set than the count.
        languages_builder2.add(languages_builder_entryTemp2);
      }
      languages_temp2 = (ImmutableSet<LibraryLanguage>) languages_builder2.build();
    }
    return new LanguageDependentFragment(label_temp1, languages_temp2);
  }
  @Override
  public Class<LanguageDependentFragment> getEncodedClass() {
    return LanguageDependentFragment.class;
  }
}
