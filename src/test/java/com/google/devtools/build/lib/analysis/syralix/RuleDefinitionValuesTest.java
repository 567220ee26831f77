/*
 * Round-trips command-line vector arguments and recipes, attribute descriptors and a late-bound
 * default through the runtime's codecs. It then checks which label each late-bound default
 * resolves to, with and without a configuration. roundTrip does the serialize and deserialize pass
 * with an unchecked cast, and coreOptions parses arguments into CoreOptions for the defaults that
 * read options. TOOLCHAIN serves as the fallback of the round-tripped default and as the
 * configured label in the alias test.
 */
package com.google.devtools.build.lib.analysis.syralix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.BaseRuleClasses;
import com.google.devtools.build.lib.analysis.config.CoreOptions;
import com.google.devtools.build.lib.analysis.syralix.SyralixCustomCommandLine.Recipe;
import com.google.devtools.build.lib.analysis.syralix.SyralixCustomCommandLine.StringificationType;
import com.google.devtools.build.lib.analysis.syralix.SyralixCustomCommandLine.VectorArg;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.packages.Attribute;
import com.google.devtools.build.lib.packages.Rule;
import com.google.devtools.build.lib.packages.Type;
import com.google.devtools.build.lib.rules.config.ConfigRuleClasses.ConfigSettingRule;
import com.google.devtools.build.lib.rules.java.JavaConfiguration;
import com.google.devtools.build.lib.rules.java.JavaToolchainAliasRule;
import com.google.devtools.build.lib.runtime.BlazeRuntime;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodecs;
import com.google.devtools.common.options.OptionsParser;
import java.nio.file.Path;
import java.util.List;
import net.syralix.java.syntax.Location;
import org.junit.jupiter.api.Test;

/** Rule-definition values through the program's registry, and the defaults they work out. */
class RuleDefinitionValuesTest {
  private static final ObjectCodecs CODECS =
      new BlazeRuntime(ImmutableList.of(), ImmutableList.of(), Path.of("."), Path.of("."))
          .getObjectCodecs();
  private static final Label TOOLCHAIN = Label.parseCanonicalUnchecked("//jdk:toolchain");

  /**
   * The cast is unchecked, so a wrong T surfaces only as a ClassCastException where the caller
   * assigns the result.
   */
  @SuppressWarnings("unchecked")
  private static <T> T roundTrip(T value) throws Exception {
    return (T) CODECS.deserialize(CODECS.serialize(value));
  }

  private static CoreOptions coreOptions(String... args) throws Exception {
    // A new parser on each call keeps options from one call out of the next.
    OptionsParser parser = OptionsParser.create(ImmutableList.of(CoreOptions.class));
    parser.parse(List.of(args));
    return parser.getOptions(CoreOptions.class);
  }

  @Test
  void vectorArgsAndRecipesRoundTrip() throws Exception {
    // full sets most optional strings and a location, while plain leaves them null, so the codec
    // is exercised with fields both present and absent.
    VectorArg full = VectorArg.create(true, true, false, true, false, false,
        StringificationType.FILE, new Location("BUILD", 3, 7), "--srcs", null, null,
        "-I%s", "-x", ",", "[%s]", "--");
    VectorArg plain = VectorArg.create(false, false, true, false, true, false,
        StringificationType.DEFAULT, null, null, null, null, null, null, null, null, null);
    // One recipe mixes marker objects, strings and the full VectorArg. The other two cover an
    // empty array and a null array.
    List<Object> values = List.of(full, plain,
        Recipe.create(new Object[] {SyralixCustomCommandLine.PLAIN_ARG_MARKER, "-c",
            SyralixCustomCommandLine.SINGLE_FORMATTED_ARG_MARKER, "--out=%s", "a.o", full}),
        Recipe.create(new Object[0]),
        Recipe.create(null));
    for (Object value : values) {
      assertEquals(value, roundTrip(value));
    }
  }

  @Test
  void attributeDescriptorsAndConfigurationFieldDefaultsRoundTrip() throws Exception {
    Attribute.ImmutableAttributeFactory flag = new Attribute.ImmutableAttributeFactory(
        Type.BOOLEAN, "Whether to strip.", ImmutableSet.of(Attribute.PropertyFlag.MANDATORY), true);
    for (SyralixAttrModule.Descriptor descriptor : List.of(
        new SyralixAttrModule.Descriptor("strip", flag),
        new SyralixAttrModule.Descriptor("timeout", new Attribute.ImmutableAttributeFactory(
            Type.STRING, null, ImmutableSet.of(), "short")))) {
      assertEquals(descriptor, roundTrip(descriptor));
    }
    // The default reads getToolchainLabel by reflection and falls back to TOOLCHAIN, so the Method
    // object also has to survive the round trip.
    SyralixLateBoundDefault toolchain = roundTrip(new SyralixLateBoundDefault(TOOLCHAIN,
        JavaConfiguration.class, JavaConfiguration.class.getMethod("getToolchainLabel"), "java",
        "java_toolchain"));
    Label chosen = Label.parseCanonicalUnchecked("//jdk:jdk21");
    // With a configuration holding //jdk:jdk21, resolve returns that configured label rather than
    // the fallback.
    assertEquals(chosen, toolchain.resolve(null, null, new JavaConfiguration(chosen)));
    // With a null configuration the round-tripped default resolves to its fallback, TOOLCHAIN.
    assertEquals(TOOLCHAIN, toolchain.resolve(null, null, null));
  }

  @Test
  void javaToolchainAliasFollowsTheJavaConfiguration() {
    // The function prefixes "@tools". Since the null-configuration case below resolves to
    // @tools//tools/jdk:toolchain, the rule must pass it "//tools/jdk:toolchain".
    Attribute alias = new JavaToolchainAliasRule()
        .aliasAttribute(value -> Label.parseCanonicalUnchecked("@tools" + value));
    @SuppressWarnings("unchecked")
    Attribute.LabelLateBoundDefault<JavaConfiguration> actual =
        (Attribute.LabelLateBoundDefault<JavaConfiguration>) alias.getDefaultValue();
    assertEquals(TOOLCHAIN, actual.resolve(null, null, new JavaConfiguration(TOOLCHAIN)));
    assertEquals(Label.parseCanonicalUnchecked("@tools//tools/jdk:toolchain"),
        actual.resolve(null, null, null));
  }

  @Test
  void runUnderAndFlagAliasDefaultsReadTheOptions() throws Exception {
    // The run_under value holds a label followed by an argument, and two flag aliases are given.
    CoreOptions options = coreOptions("--run_under=//tools:wrap --verbose",
        "--command_line_flag_aliases=cpu=//flags:cpu",
        "--command_line_flag_aliases=opt=//flags:opt");
    // Only the label part, //tools:wrap, comes back; the --verbose argument is dropped.
    assertEquals(Label.parseCanonicalUnchecked("//tools:wrap"),
        BaseRuleClasses.RUN_UNDER_EXEC_CONFIG.resolve(null, null, options));
    // A run_under command that is not a label resolves to null.
    assertNull(BaseRuleClasses.RUN_UNDER_EXEC_CONFIG.resolve(
        null, null, coreOptions("--run_under=valgrind")));
    // The setting's values map names cpu and mode. Only cpu has an alias, and the opt alias is not
    // referenced.
    Rule setting = new Rule(Label.parseCanonicalUnchecked("//pkg:arm"), null,
        ImmutableMap.of("values", ImmutableMap.of("cpu", "arm", "mode", "dbg")));
    // Only cpu maps to an alias, so exactly one label comes back; mode has no alias and adds
    // nothing.
    assertEquals(ImmutableList.of(Label.parseCanonicalUnchecked("//flags:cpu")),
        ConfigSettingRule.FLAG_ALIAS_REFERENCES.resolve(setting, null, options));
  }
}
