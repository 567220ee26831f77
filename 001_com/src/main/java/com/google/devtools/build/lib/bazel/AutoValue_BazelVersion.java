/*
 * Immutable value made of a list of release numbers, a suffix and the original text. The
 * constructor rejects null for each of the three. equals accepts any BazelVersion, reads the other
 * side through its getters and compares all three parts. hashCode mixes the same three parts, so
 * equal values always get equal hashes.
 */
package com.google.devtools.build.lib.bazel;

import com.google.common.collect.ImmutableList;

final class AutoValue_BazelVersion extends BazelVersion {
    private final ImmutableList<Integer> release;
    private final String suffix;
    private final String original;

    AutoValue_BazelVersion(ImmutableList<Integer> release, String suffix, String original) {
        if (release == null) {
            throw new NullPointerException("Null release");
        }
        this.release = release;
        if (suffix == null) {
            throw new NullPointerException("Null suffix");
        }
        this.suffix = suffix;
        if (original == null) {
            throw new NullPointerException("Null original");
        }
        this.original = original;
    }

    @Override // com.google.devtools.build.lib.bazel.BazelVersion
    ImmutableList<Integer> getRelease() {
        return this.release;
    }

    @Override // com.google.devtools.build.lib.bazel.BazelVersion
    String getSuffix() {
        return this.suffix;
    }

    @Override // com.google.devtools.build.lib.bazel.BazelVersion
    public String getOriginal() {
        return this.original;
    }

    @Override // java.lang.Object
    public String toString() {
        return "BazelVersion{release=" + this.release + ", suffix=" + this.suffix + ", original=" + this.original + "}";
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BazelVersion) {
            BazelVersion that = (BazelVersion) o;
            // Versions with equal release lists and suffixes but different original text are not
            // equal.
            return this.release.equals(that.getRelease()) && this.suffix.equals(that.getSuffix()) && this.original.equals(that.getOriginal());
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int h = 1;
        // Starting from 1, the release hash and the suffix hash are each XORed in after a
        // multiplication by 1000003. The result is multiplied once more and XORed with the
        // original's hash. The int multiplications wrap on overflow, which only scrambles the bits
        // and does not break the contract with equals.
        return this.original.hashCode() ^ (((((h * 1000003) ^ this.release.hashCode()) * 1000003) ^ this.suffix.hashCode()) * 1000003);
    }
}
