/*
 * Checks that Swift, J2ObjC, Apple binary transition and Apple configuration values survive
 * serialization through the codecs of a freshly built runtime, and that dotted version strings
 * compare by their numeric parts. The Objc provider key must come back as the very same instance,
 * not a copy. Apple configurations are compared by their serialized bytes, while the other values
 * are compared with equals.
 */
package com.google.devtools.build.lib.rules.apple;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.rules.apple.swift.SwiftConfiguration;
import com.google.devtools.build.lib.rules.objc.J2ObjcConfiguration;
import com.google.devtools.build.lib.rules.objc.MultiArchSplitTransitionProvider.AppleBinaryTransition;
import com.google.devtools.build.lib.rules.objc.ObjcProvider;
import com.google.devtools.build.lib.runtime.BlazeRuntime;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodecs;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

/** Objc and apple values through the program's registry; versions and CPUs by their rules. */
class AppleValuesTest {
  /**
   * One runtime with no modules supplies the codecs that every test here shares.
   */
  private static final ObjectCodecs CODECS =
      new BlazeRuntime(ImmutableList.of(), ImmutableList.of(), Path.of("."), Path.of(".")).getObjectCodecs();

  @Test
  void objcAndAppleValuesRoundTrip() throws Exception {
    // Each J2ObjC entry has its own flags, booleans and label, and the second has a null label.
    // The two transitions cover a present Optional version and an absent one.
    ImmutableList<Object> values = ImmutableList.of(
        new SwiftConfiguration(ImmutableList.of("-O", "-g")),
        new J2ObjcConfiguration(ImmutableList.of("--nullability"), true, false,
            Label.parseCanonical("//pkg:report")),
        new J2ObjcConfiguration(ImmutableList.of(), false, true, null),
        new AppleBinaryTransition(ApplePlatform.PlatformType.IOS,
            Optional.of(DottedVersion.fromString("12.4b2"))),
        new AppleBinaryTransition(ApplePlatform.PlatformType.MACOS, Optional.absent()));
    assertEquals(values, CODECS.deserialize(CODECS.serialize(values)));
    // The provider key is a singleton, so the test expects identity and not just equality.
    assertSame(ObjcProvider.CC_LIBRARY, CODECS.deserialize(CODECS.serialize(ObjcProvider.CC_LIBRARY)));
  }

  @Test
  void appleConfigurationsRoundTrip() throws Exception {
    // The null CPU checks that the codec handles an unset CPU as well as set ones.
    for (String cpu : new String[] {"arm64", "x86_64", null}) {
      AppleConfiguration configuration = new AppleConfiguration(null, cpu);
      // Equality is judged on bytes, as serialize, deserialize and serialize again must give what
      // the first serialize gave.
      assertEquals(CODECS.serialize(configuration),
          CODECS.serialize(CODECS.deserialize(CODECS.serialize(configuration))));
    }
  }

  @Test
  void dottedVersionsCompareByComponent() {
    // Trailing zero components are ignored: "10" equals "10.0.0" and hashes like "10.0", so equals
    // and hashCode agree.
    assertEquals(DottedVersion.fromString("10"), DottedVersion.fromString("10.0.0"));
    assertEquals(DottedVersion.fromString("10").hashCode(), DottedVersion.fromString("10.0").hashCode());
    // Components compare as numbers, so 9 sorts before 10, whatever the string order.
    assertTrue(DottedVersion.fromString("9.3").compareTo(DottedVersion.fromString("10.1")) < 0);
    // A suffix such as "b2" sorts before the plain release, and the number in it is compared
    // numerically, so "b2" comes before "b10".
    assertTrue(DottedVersion.fromString("7.0b2").compareTo(DottedVersion.fromString("7.0")) < 0);
    assertTrue(DottedVersion.fromString("7.0b2").compareTo(DottedVersion.fromString("7.0b10")) < 0);
    assertEquals("7.0b2", DottedVersion.fromString("7.0b2").toString());
    // An empty component between dots is rejected.
    assertThrows(IllegalArgumentException.class, () -> DottedVersion.fromString("1..2"));
  }
}
