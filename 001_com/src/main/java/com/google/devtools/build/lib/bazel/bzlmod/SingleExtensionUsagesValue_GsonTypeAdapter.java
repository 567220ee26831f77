/*
 * Converts SingleExtensionUsagesValue to and from a JSON object with Gson, using the five keys
 * extensionUsages, extensionUniqueName, abridgedModules, repoMappings and repoOverrides. Both
 * write and read hand each member to a Gson adapter for its full generic type. That adapter is
 * fetched from the Gson instance on first use and cached in a per-member field that the two
 * directions share. write emits every key in a fixed order and writes explicit JSON null for
 * absent members. read accepts keys in any order, ignores unknown ones and treats null values and
 * missing keys alike, then builds the value in one constructor call.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.cmdline.RepositoryMapping;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class SingleExtensionUsagesValue_GsonTypeAdapter extends TypeAdapter<SingleExtensionUsagesValue> {

  private final Gson gson;
  /**
   * Each adapter field starts null and is filled by whichever of write or read first needs that
   * member. volatile makes a stored reference visible to other threads. If two threads race, both
   * look the adapter up from Gson and the last store wins, which leaves an adapter for the same
   * type either way.
   */
  private volatile TypeAdapter<ImmutableMap<ModuleKey, ModuleExtensionUsage>> immutableMap$ModuleKey$ModuleExtensionUsage_adapter;
  private volatile TypeAdapter<java.lang.String> string_adapter;
  private volatile TypeAdapter<ImmutableList<AbridgedModule>> immutableList$AbridgedModule_adapter;
  private volatile TypeAdapter<ImmutableMap<ModuleKey, RepositoryMapping>> immutableMap$ModuleKey$RepositoryMapping_adapter;
  private volatile TypeAdapter<ImmutableMap<java.lang.String, RepositoryName>> immutableMap$String$RepositoryName_adapter;

  SingleExtensionUsagesValue_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override
  public void write(JsonWriter jsonWriter, SingleExtensionUsagesValue object) throws IOException {
    // A null value becomes a bare JSON null rather than an empty object, matching the first check
    // in read.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    // Keys are written in this order, but read does not depend on it.
    jsonWriter.beginObject();
    jsonWriter.name("extensionUsages");
    // A null member is written as an explicit null instead of being left out; read skips such
    // entries, so the member comes back null either way.
    if (object.getExtensionUsages() == null) {
      jsonWriter.nullValue();
    } else {
      // The field is read once into a local so the null check and the write below use the same
      // reference even if another thread stores into the field in between.
      TypeAdapter<ImmutableMap<ModuleKey, ModuleExtensionUsage>> immutableMap$ModuleKey$ModuleExtensionUsage_adapter = this.immutableMap$ModuleKey$ModuleExtensionUsage_adapter;
      if (immutableMap$ModuleKey$ModuleExtensionUsage_adapter == null) {
        // getParameterized builds the type ImmutableMap<ModuleKey, ModuleExtensionUsage>, so Gson
        // picks an adapter for that parameterized map rather than for a raw ImmutableMap.
        this.immutableMap$ModuleKey$ModuleExtensionUsage_adapter = immutableMap$ModuleKey$ModuleExtensionUsage_adapter = gson.getAdapter(TypeToken.getParameterized(ImmutableMap.class, ModuleKey.class, ModuleExtensionUsage.class));
      }
      immutableMap$ModuleKey$ModuleExtensionUsage_adapter.write(jsonWriter, object.getExtensionUsages());
    }
    jsonWriter.name("extensionUniqueName");
    if (object.getExtensionUniqueName() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<java.lang.String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        this.string_adapter = string_adapter = gson.getAdapter(java.lang.String.class);
      }
      string_adapter.write(jsonWriter, object.getExtensionUniqueName());
    }
    jsonWriter.name("abridgedModules");
    if (object.getAbridgedModules() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<ImmutableList<AbridgedModule>> immutableList$AbridgedModule_adapter = this.immutableList$AbridgedModule_adapter;
      if (immutableList$AbridgedModule_adapter == null) {
        this.immutableList$AbridgedModule_adapter = immutableList$AbridgedModule_adapter = gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, AbridgedModule.class));
      }
      immutableList$AbridgedModule_adapter.write(jsonWriter, object.getAbridgedModules());
    }
    jsonWriter.name("repoMappings");
    if (object.getRepoMappings() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<ImmutableMap<ModuleKey, RepositoryMapping>> immutableMap$ModuleKey$RepositoryMapping_adapter = this.immutableMap$ModuleKey$RepositoryMapping_adapter;
      if (immutableMap$ModuleKey$RepositoryMapping_adapter == null) {
        this.immutableMap$ModuleKey$RepositoryMapping_adapter = immutableMap$ModuleKey$RepositoryMapping_adapter = gson.getAdapter(TypeToken.getParameterized(ImmutableMap.class, ModuleKey.class, RepositoryMapping.class));
      }
      immutableMap$ModuleKey$RepositoryMapping_adapter.write(jsonWriter, object.getRepoMappings());
    }
    jsonWriter.name("repoOverrides");
    if (object.getRepoOverrides() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<ImmutableMap<java.lang.String, RepositoryName>> immutableMap$String$RepositoryName_adapter = this.immutableMap$String$RepositoryName_adapter;
      if (immutableMap$String$RepositoryName_adapter == null) {
        this.immutableMap$String$RepositoryName_adapter = immutableMap$String$RepositoryName_adapter = gson.getAdapter(TypeToken.getParameterized(ImmutableMap.class, java.lang.String.class, RepositoryName.class));
      }
      immutableMap$String$RepositoryName_adapter.write(jsonWriter, object.getRepoOverrides());
    }
    jsonWriter.endObject();
  }

  @Override
  public SingleExtensionUsagesValue read(JsonReader jsonReader) throws IOException {
    // Mirrors write: a JSON null token is consumed and yields a null value.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    // Every member starts as null, so a key missing from the input reaches the constructor as
    // null.
    ImmutableMap<ModuleKey, ModuleExtensionUsage> extensionUsages = null;
    java.lang.String extensionUniqueName = null;
    ImmutableList<AbridgedModule> abridgedModules = null;
    ImmutableMap<ModuleKey, RepositoryMapping> repoMappings = null;
    ImmutableMap<java.lang.String, RepositoryName> repoOverrides = null;
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      java.lang.String _name = jsonReader.nextName();
      // A member whose value is JSON null is consumed and skipped, leaving its local null; for
      // example {"extensionUniqueName":null} reads the same as {}.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      // If a key appears twice, the later value overwrites the earlier one.
      switch (_name) {
        case "extensionUsages": {
          TypeAdapter<ImmutableMap<ModuleKey, ModuleExtensionUsage>> immutableMap$ModuleKey$ModuleExtensionUsage_adapter = this.immutableMap$ModuleKey$ModuleExtensionUsage_adapter;
          if (immutableMap$ModuleKey$ModuleExtensionUsage_adapter == null) {
            this.immutableMap$ModuleKey$ModuleExtensionUsage_adapter = immutableMap$ModuleKey$ModuleExtensionUsage_adapter = gson.getAdapter(TypeToken.getParameterized(ImmutableMap.class, ModuleKey.class, ModuleExtensionUsage.class));
          }
          extensionUsages = immutableMap$ModuleKey$ModuleExtensionUsage_adapter.read(jsonReader);
          break;
        }
        case "extensionUniqueName": {
          TypeAdapter<java.lang.String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(java.lang.String.class);
          }
          extensionUniqueName = string_adapter.read(jsonReader);
          break;
        }
        case "abridgedModules": {
          TypeAdapter<ImmutableList<AbridgedModule>> immutableList$AbridgedModule_adapter = this.immutableList$AbridgedModule_adapter;
          if (immutableList$AbridgedModule_adapter == null) {
            this.immutableList$AbridgedModule_adapter = immutableList$AbridgedModule_adapter = gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, AbridgedModule.class));
          }
          abridgedModules = immutableList$AbridgedModule_adapter.read(jsonReader);
          break;
        }
        case "repoMappings": {
          TypeAdapter<ImmutableMap<ModuleKey, RepositoryMapping>> immutableMap$ModuleKey$RepositoryMapping_adapter = this.immutableMap$ModuleKey$RepositoryMapping_adapter;
          if (immutableMap$ModuleKey$RepositoryMapping_adapter == null) {
            this.immutableMap$ModuleKey$RepositoryMapping_adapter = immutableMap$ModuleKey$RepositoryMapping_adapter = gson.getAdapter(TypeToken.getParameterized(ImmutableMap.class, ModuleKey.class, RepositoryMapping.class));
          }
          repoMappings = immutableMap$ModuleKey$RepositoryMapping_adapter.read(jsonReader);
          break;
        }
        case "repoOverrides": {
          TypeAdapter<ImmutableMap<java.lang.String, RepositoryName>> immutableMap$String$RepositoryName_adapter = this.immutableMap$String$RepositoryName_adapter;
          if (immutableMap$String$RepositoryName_adapter == null) {
            this.immutableMap$String$RepositoryName_adapter = immutableMap$String$RepositoryName_adapter = gson.getAdapter(TypeToken.getParameterized(ImmutableMap.class, java.lang.String.class, RepositoryName.class));
          }
          repoOverrides = immutableMap$String$RepositoryName_adapter.read(jsonReader);
          break;
        }
        default: {
          // An unknown key has its whole value skipped, nested content included, so extra data
          // does not stop the read. For example, {"extensionUniqueName":"x","other":[1,2]} gives
          // extensionUniqueName "x" and leaves the other four members null.
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // All five members are passed in one call after endObject has consumed the closing brace.
    return new AutoValue_SingleExtensionUsagesValue(
        extensionUsages,
        extensionUniqueName,
        abridgedModules,
        repoMappings,
        repoOverrides);
  }

  /**
   * The label names the handled type, which identifies this adapter in debug output.
   */
  @Override
  public String toString() {
    return "TypeAdapter(" + "SingleExtensionUsagesValue" + ")";
  }
}
