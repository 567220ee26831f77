package com.google.devtools.build.lib.rules.cpp;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.vfs.PathFragment;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import javax.annotation.Nullable;

/**
 * The build variables of a C++ action: named values that flag groups expand into command line
 * flags. Variables of a child shadow those of its parent.
 */
public final class CcToolchainVariables {

  private final ImmutableMap<String, VariableValue> variables;
  @Nullable private final CcToolchainVariables parent;

  private CcToolchainVariables(
      ImmutableMap<String, VariableValue> variables, @Nullable CcToolchainVariables parent) {
    this.variables = variables;
    this.parent = parent;
  }

  /** Returns a builder of variables that shadow those of {@code parent}. */
  public static Builder builder(@Nullable CcToolchainVariables parent) {
    return new Builder(parent);
  }

  /** Returns the value of {@code name}; throws when no variable of that name is set. */
  public VariableValue getVariable(String name) throws ExpansionException {
    VariableValue value = lookup(name);
    if (value == null) {
      throw new ExpansionException("Invalid toolchain configuration: Cannot find variable named '"
          + name + "'.");
    }
    return value;
  }

  /** Returns whether {@code name} is set; a dotted name also needs its structure field set. */
  public boolean isAvailable(String name) {
    return lookup(name) != null;
  }

  @Nullable
  private VariableValue lookup(String name) {
    int dot = name.indexOf('.');
    if (dot >= 0) {
      VariableValue structure = lookup(name.substring(0, dot));
      return structure == null ? null : structure.getField(name.substring(dot + 1));
    }
    VariableValue value = variables.get(name);
    return value != null || parent == null ? value : parent.lookup(name);
  }

  /** Returns variables that hold {@code name} bound to {@code value} on top of these. */
  CcToolchainVariables bind(String name, VariableValue value) {
    return new CcToolchainVariables(ImmutableMap.of(name, value), this);
  }

  /** Builds {@link CcToolchainVariables}. */
  public static final class Builder {
    private final Map<String, VariableValue> variables = new LinkedHashMap<>();
    @Nullable private final CcToolchainVariables parent;

    private Builder(@Nullable CcToolchainVariables parent) {
      this.parent = parent;
    }

    /** Sets {@code name} to {@code value}; a name is set once. */
    public Builder addVariable(String name, VariableValue value) {
      Preconditions.checkArgument(
          variables.put(name, value) == null, "Cannot overwrite variable '%s'", name);
      return this;
    }

    public CcToolchainVariables build() {
      return new CcToolchainVariables(ImmutableMap.copyOf(variables), parent);
    }
  }

  /** Thrown when a flag or chunk asks for a variable that is missing or of another kind. */
  public static final class ExpansionException extends Exception {
    public ExpansionException(String message) {
      super(message);
    }
  }

  /** Equality by the fields that {@link #fields} lists, for the values that are not records. */
  abstract static class ValueObject {
    abstract Object[] fields();

    @Override
    public final boolean equals(Object o) {
      return o != null
          && o.getClass() == getClass()
          && Arrays.equals(fields(), ((ValueObject) o).fields());
    }

    @Override
    public final int hashCode() {
      return Arrays.hashCode(fields());
    }
  }

  /** A value of a build variable: a string, a sequence, a structure or a truth value. */
  public interface VariableValue {
    /** The value as a string, for flag expansion. */
    default String getStringValue(String name) throws ExpansionException {
      throw new ExpansionException("Cannot expand variable '" + name + "': expected string, found "
          + getClass().getSimpleName());
    }

    /** The elements, for iteration. */
    default Iterable<? extends VariableValue> getSequenceValue(String name)
        throws ExpansionException {
      throw new ExpansionException("Cannot expand variable '" + name
          + "': expected sequence, found " + getClass().getSimpleName());
    }

    /** The field of a structure, or null when it has none of that name. */
    @Nullable
    default VariableValue getField(String field) {
      return null;
    }

    /** Whether expand_if_true takes the value as true. */
    default boolean isTruthy() {
      return true;
    }
  }

  /** A piece of a flag: literal text or the value of a variable. */
  public interface StringChunk {
    String expand(CcToolchainVariables variables) throws ExpansionException;
  }

  /** Literal text of a flag. */
  public record StringLiteralChunk(String text) implements StringChunk {
    @Override
    public String expand(CcToolchainVariables variables) {
      return text;
    }
  }

  /** The string value of the variable {@code variableName}. */
  public record VariableChunk(String variableName) implements StringChunk {
    @Override
    public String expand(CcToolchainVariables variables) throws ExpansionException {
      return variables.getVariable(variableName).getStringValue(variableName);
    }
  }

  /** An exec path, written as it is. */
  public record RelativePathChunk(PathFragment execPath) implements StringChunk {
    @Override
    public String expand(CcToolchainVariables variables) {
      return execPath.getPathString();
    }
  }

  /** A string value. */
  public record StringValue(String value) implements VariableValue {
    @Override
    public String getStringValue(String name) {
      return value;
    }

    @Override
    public boolean isTruthy() {
      return !value.isEmpty();
    }
  }

  /** A path value, expanded as its path string. */
  public record PathFragmentValue(PathFragment value) implements VariableValue {
    @Override
    public String getStringValue(String name) {
      return value.getPathString();
    }
  }

  /** An artifact value, expanded as its exec path. */
  public record ArtifactValue(Artifact value) implements VariableValue {
    @Override
    public String getStringValue(String name) {
      return value.getExecPath().getPathString();
    }
  }

  /** A truth value for expand_if_true and expand_if_false. */
  public record BooleanValue(boolean value) implements VariableValue {
    @Override
    public boolean isTruthy() {
      return value;
    }
  }

  /** A sequence of values. */
  public record Sequence(ImmutableList<VariableValue> values) implements VariableValue {
    @Override
    public Iterable<? extends VariableValue> getSequenceValue(String name) {
      return values;
    }

    @Override
    public boolean isTruthy() {
      return !values.isEmpty();
    }
  }

  /** An integer value, expanded as its decimal string. */
  public static final class IntegerValue extends ValueObject implements VariableValue {
    private final int value;

    public IntegerValue(int value) {
      this.value = value;
    }

    @Override
    Object[] fields() {
      return new Object[] {value};
    }

    @Override
    public String getStringValue(String name) {
      return Integer.toString(value);
    }

    @Override
    public boolean isTruthy() {
      return value != 0;
    }
  }

  /** A sequence of strings. */
  public static final class StringSequence extends ValueObject implements VariableValue {
    private final Iterable<String> values;

    public StringSequence(Iterable<String> values) {
      this.values = ImmutableList.copyOf(values);
    }

    @Override
    Object[] fields() {
      return new Object[] {values};
    }

    @Override
    public Iterable<? extends VariableValue> getSequenceValue(String name) {
      return Iterables.transform(values, StringValue::new);
    }

    @Override
    public boolean isTruthy() {
      return !Iterables.isEmpty(values);
    }
  }

  /** A structure: named fields, read as {@code structure.field}. */
  public static final class StructureValue extends ValueObject implements VariableValue {
    private final ImmutableMap<String, VariableValue> value;

    public StructureValue(ImmutableMap<String, VariableValue> value) {
      this.value = value;
    }

    @Override
    Object[] fields() {
      return new Object[] {value};
    }

    @Override
    @Nullable
    public VariableValue getField(String field) {
      int dot = field.indexOf('.');
      if (dot < 0) {
        return value.get(field);
      }
      VariableValue inner = value.get(field.substring(0, dot));
      return inner == null ? null : inner.getField(field.substring(dot + 1));
    }
  }

  /** A sequence of structures. */
  public static final class StructureSequence extends ValueObject implements VariableValue {
    private final ImmutableList<ImmutableMap<String, VariableValue>> values;

    public StructureSequence(ImmutableList<ImmutableMap<String, VariableValue>> values) {
      this.values = values;
    }

    @Override
    Object[] fields() {
      return new Object[] {values};
    }

    @Override
    public Iterable<? extends VariableValue> getSequenceValue(String name) {
      return Iterables.transform(values, StructureValue::new);
    }
  }

  /** A library on the link line: its fields name, object_files, is_whole_archive and type. */
  public static final class LibraryToLinkValue extends ValueObject implements VariableValue {
    /** The kind of library, the value of its {@code type} field. */
    public enum Type {
      OBJECT_FILE,
      OBJECT_FILE_GROUP,
      INTERFACE_LIBRARY,
      STATIC_LIBRARY,
      DYNAMIC_LIBRARY,
      VERSIONED_DYNAMIC_LIBRARY
    }

    @Nullable private final String name;
    @Nullable private final ImmutableList<Artifact> objectFiles;
    private final boolean isWholeArchive;
    private final Type type;

    public LibraryToLinkValue(
        @Nullable String name,
        @Nullable ImmutableList<Artifact> objectFiles,
        boolean isWholeArchive,
        Type type) {
      this.name = name;
      this.objectFiles = objectFiles;
      this.isWholeArchive = isWholeArchive;
      this.type = type;
    }

    @Override
    Object[] fields() {
      return new Object[] {name, objectFiles, isWholeArchive, type};
    }

    @Override
    @Nullable
    public VariableValue getField(String field) {
      return switch (field) {
        case "name" -> name == null ? null : new StringValue(name);
        case "object_files" -> objectFiles == null
            ? null
            : new Sequence(ImmutableList.copyOf(Iterables.transform(objectFiles, ArtifactValue::new)));
        case "is_whole_archive" -> new BooleanValue(isWholeArchive);
        case "type" -> new StringValue(type.name().toLowerCase(Locale.ROOT));
        default -> null;
      };
    }
  }
}
