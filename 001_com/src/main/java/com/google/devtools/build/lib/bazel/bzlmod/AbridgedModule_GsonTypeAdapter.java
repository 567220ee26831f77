/*
 * Converts AbridgedModule values to and from a JSON object with the fields "name", "version" and
 * "key". Each field's value is handed to the adapter that the shared Gson instance returns for its
 * type. Those three adapters are looked up on first use and cached in volatile fields that write
 * and read share, so the Gson instance must be able to supply adapters for String, Version and
 * ModuleKey.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AbridgedModule_GsonTypeAdapter extends TypeAdapter<AbridgedModule> {

  private final Gson gson;
  /**
   * Null until first needed. Each use copies the field into a local before the null check, so one
   * call works with a single reference even if another thread sets the field meanwhile.
   */
  private volatile TypeAdapter<String> stringAdapter;
  private volatile TypeAdapter<Version> versionAdapter;
  private volatile TypeAdapter<ModuleKey> moduleKeyAdapter;

  AbridgedModule_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override
  public void write(JsonWriter jsonWriter, AbridgedModule object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    // All three names are always written, and a null property becomes a JSON null rather than an
    // omitted name.
    jsonWriter.beginObject();
    jsonWriter.name("name");
    if (object.getName() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
      }
      stringAdapter.write(jsonWriter, object.getName());
    }
    jsonWriter.name("version");
    if (object.getVersion() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<Version> versionAdapter = this.versionAdapter;
      if (versionAdapter == null) {
        this.versionAdapter = versionAdapter = gson.getAdapter(Version.class);
      }
      versionAdapter.write(jsonWriter, object.getVersion());
    }
    jsonWriter.name("key");
    if (object.getKey() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<ModuleKey> moduleKeyAdapter = this.moduleKeyAdapter;
      if (moduleKeyAdapter == null) {
        this.moduleKeyAdapter = moduleKeyAdapter = gson.getAdapter(ModuleKey.class);
      }
      moduleKeyAdapter.write(jsonWriter, object.getKey());
    }
    jsonWriter.endObject();
  }

  @Override
  public AbridgedModule read(JsonReader jsonReader) throws IOException {
    JsonToken peek = jsonReader.peek();
    if (peek == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    String name = null;
    Version version = null;
    ModuleKey key = null;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // An explicit JSON null is consumed and skipped, leaving that local at null, so
      // {"name":null} reads the same as an input with no name.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      // A repeated name overwrites the earlier value: for {"name":"a","name":"b"}, name ends as
      // "b".
      switch (_name) {
        case "name":
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
          }
          name = stringAdapter.read(jsonReader);
          break;
        case "version":
          TypeAdapter<Version> versionAdapter = this.versionAdapter;
          if (versionAdapter == null) {
            this.versionAdapter = versionAdapter = gson.getAdapter(Version.class);
          }
          version = versionAdapter.read(jsonReader);
          break;
        case "key":
          TypeAdapter<ModuleKey> moduleKeyAdapter = this.moduleKeyAdapter;
          if (moduleKeyAdapter == null) {
            this.moduleKeyAdapter = moduleKeyAdapter = gson.getAdapter(ModuleKey.class);
          }
          key = moduleKeyAdapter.read(jsonReader);
          break;
        // An unknown name has its whole value skipped, nested objects included. So
        // {"name":"a","extra":{"x":1}} reads with name "a" and with version and key null.
        default:
          jsonReader.skipValue();
          break;
      }
    }
    jsonReader.endObject();
    // Any field absent from the input or given as null is passed here as null.
    return new AutoValue_AbridgedModule(
        name,
        version,
        key);
  }

  @Override
  public String toString() {
    return "TypeAdapter(" + "AbridgedModule" + ")";
  }

}
