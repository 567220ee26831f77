/*
 * Serializes and restores a ConfigFeatureFlagConfiguration.Options by writing and reading its
 * single flagValues map through the shared serialization context. deserialize must consume exactly
 * what serialize produced, so the two methods stay in step on that one field.
 */
package com.google.devtools.build.lib.rules.config;

import com.google.common.collect.ImmutableSortedMap;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class ConfigFeatureFlagConfiguration_Options_AutoCodec implements ObjectCodec<ConfigFeatureFlagConfiguration.Options> {
@Override
public ConfigFeatureFlagConfiguration.Options deserialize(DeserializationContext context,
 CodedInputStream codedIn) throws SerializationException, IOException {
ImmutableSortedMap<Label, String> flagValues_;
// The context picks the map's codec from the stream. The unchecked cast assumes the value read
// back is an ImmutableSortedMap keyed by Label.
flagValues_ = (ImmutableSortedMap<Label, String>) context.deserialize(codedIn);
// The object is made with the no-argument constructor and only flagValues is filled in from the
// stream, so every other field keeps whatever the constructor gives it.
ConfigFeatureFlagConfiguration.Options deserializationResult = new ConfigFeatureFlagConfiguration.Options();
deserializationResult.flagValues = flagValues_;
return deserializationResult;
}
@Override
public Class<ConfigFeatureFlagConfiguration.Options> getEncodedClass() {
 return ConfigFeatureFlagConfiguration.Options.class;
 }
@Override
public void serialize(SerializationContext context, ConfigFeatureFlagConfiguration.Options input,
 CodedOutputStream codedOut) throws SerializationException, IOException {
context.serialize(input.flagValues, codedOut);
}
}
