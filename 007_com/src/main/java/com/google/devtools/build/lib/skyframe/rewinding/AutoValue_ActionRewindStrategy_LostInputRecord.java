/*
 * Records one lost input of a failed key as an immutable triple of key, input digest and input
 * path. Construction rejects a null for any of the three, and equals, hashCode and toString all
 * cover the same three fields, so two records match only when key, digest and path all match.
 */
package com.google.devtools.build.lib.skyframe.rewinding;

import com.google.devtools.build.skyframe.SkyKey;

final class AutoValue_ActionRewindStrategy_LostInputRecord extends ActionRewindStrategy.LostInputRecord {

  private final SkyKey failedKey;
  private final String lostInputDigest;
  private final String lostInputPath;

  AutoValue_ActionRewindStrategy_LostInputRecord(
      SkyKey failedKey,
      String lostInputDigest,
      String lostInputPath) {
    if (failedKey == null) {
      throw new NullPointerException("Null failedKey");
    }
    this.failedKey = failedKey;
    if (lostInputDigest == null) {
      throw new NullPointerException("Null lostInputDigest");
    }
    this.lostInputDigest = lostInputDigest;
    if (lostInputPath == null) {
      throw new NullPointerException("Null lostInputPath");
    }
    this.lostInputPath = lostInputPath;
  }

  @Override
  SkyKey failedKey() {
    return failedKey;
  }

  @Override
  String lostInputDigest() {
    return lostInputDigest;
  }

  @Override
  String lostInputPath() {
    return lostInputPath;
  }

  @Override
  public String toString() {
    return "LostInputRecord{"
        + "failedKey=" + failedKey + ", "
        + "lostInputDigest=" + lostInputDigest + ", "
        + "lostInputPath=" + lostInputPath
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ActionRewindStrategy.LostInputRecord) {
      ActionRewindStrategy.LostInputRecord that = (ActionRewindStrategy.LostInputRecord) o;
      // Strings compare by content, so records built from separately created but equal digest and
      // path strings are equal.
      return this.failedKey.equals(that.failedKey())
          && this.lostInputDigest.equals(that.lostInputDigest())
          && this.lostInputPath.equals(that.lostInputPath());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in the next field's hash, so a
    // field's position affects its weight and swapping digest and path generally changes the
    // result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.failedKey.hashCode();
    h$ *= 1000003;
    h$ ^= this.lostInputDigest.hashCode();
    h$ *= 1000003;
    h$ ^= this.lostInputPath.hashCode();
    return h$;
  }

}
