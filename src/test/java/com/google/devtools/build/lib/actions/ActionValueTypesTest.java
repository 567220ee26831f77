package com.google.devtools.build.lib.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.base.Functions;
import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.events.Location;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

/** The actions value types through their parents' builders and factories. */
class ActionValueTypesTest {
  @Test
  void cacheConfigBuildsAndNamesMissingProperties() {
    ActionCacheChecker.CacheConfig config =
        ActionCacheChecker.CacheConfig.builder().setEnabled(true).setVerboseExplanations(false).build();

    assertEquals(config,
        ActionCacheChecker.CacheConfig.builder().setVerboseExplanations(false).setEnabled(true).build());
    assertNotEquals(config,
        ActionCacheChecker.CacheConfig.builder().setEnabled(false).setVerboseExplanations(false).build());
    assertEquals("CacheConfig{enabled=true, verboseExplanations=false}", config.toString());
    IllegalStateException e = assertThrows(IllegalStateException.class,
        () -> ActionCacheChecker.CacheConfig.builder().build());
    assertEquals("Missing required properties: enabled verboseExplanations", e.getMessage());
  }

  @Test
  void parseableRequirementRejectsNull() {
    Pattern pattern = Pattern.compile("cpu:(.+)");
    ExecutionRequirements.ParseableRequirement cpu =
        ExecutionRequirements.ParseableRequirement.create("cpu", pattern, Functions.identity());

    assertEquals(cpu,
        ExecutionRequirements.ParseableRequirement.create("cpu", pattern, Functions.identity()));
    NullPointerException e = assertThrows(NullPointerException.class,
        () -> ExecutionRequirements.ParseableRequirement.create("cpu", null, Functions.identity()));
    assertEquals("Null detectionPattern", e.getMessage());
  }

  @Test
  void actionOwnerComesFromItsFactory() {
    Location location = new Location("pkg/BUILD", 3, 1);
    Label label = Label.parseCanonicalUnchecked("//pkg:lib");
    ActionOwner owner =
        ActionOwner.create(location, label, ImmutableList.of(), "k8-fastbuild", "abc", "rule", null);
    assertEquals(
        owner,
        ActionOwner.create(location, label, ImmutableList.of(), "k8-fastbuild", "abc", "rule", null));
    assertNotEquals(
        owner, ActionOwner.create(null, label, ImmutableList.of(), "k8-fastbuild", "abc", "rule", null));
    assertEquals("pkg/BUILD:3:1", owner.getLocation().toString());
    assertThrows(
        NullPointerException.class,
        () -> ActionOwner.create(location, label, null, null, "abc", null, null));
  }
}
