/*
 * Immutable MoblyResultInfo that holds three string-to-string ImmutableMaps:
 * moblyExecNameToTestSummaryYamlFile, xmlResultElementAttrs and xmlBuildElementAttrs. The
 * constructor rejects a null for any of them and stores each map in a final field, and the
 * accessors return those fields. equals and hashCode both go through the same three maps in the
 * same order, so two instances of this class that compare equal also give the same hash.
 */
package com.google.devtools.atsconsole.result.xml;

import com.google.common.collect.ImmutableMap;

final class AutoValue_MoblyResultInfo extends MoblyResultInfo {

    /**
     * Null checks run argument by argument, so when several maps are null the NullPointerException
     * names the first one in parameter order.
     */
    AutoValue_MoblyResultInfo(
            ImmutableMap<String, String> moblyExecNameToTestSummaryYamlFile,
            ImmutableMap<String, String> xmlResultElementAttrs,
            ImmutableMap<String, String> xmlBuildElementAttrs) {
        if (moblyExecNameToTestSummaryYamlFile == null) {
            throw new NullPointerException("Null moblyExecNameToTestSummaryYamlFile");
        }
        this.moblyExecNameToTestSummaryYamlFile = moblyExecNameToTestSummaryYamlFile;
        if (xmlResultElementAttrs == null) {
            throw new NullPointerException("Null xmlResultElementAttrs");
        }
        this.xmlResultElementAttrs = xmlResultElementAttrs;
        if (xmlBuildElementAttrs == null) {
            throw new NullPointerException("Null xmlBuildElementAttrs");
        }
        this.xmlBuildElementAttrs = xmlBuildElementAttrs;
    }

    private final ImmutableMap<String, String> moblyExecNameToTestSummaryYamlFile;
    private final ImmutableMap<String, String> xmlResultElementAttrs;
    private final ImmutableMap<String, String> xmlBuildElementAttrs;

    @Override
    public ImmutableMap<String, String> moblyExecNameToTestSummaryYamlFile() {
    return moblyExecNameToTestSummaryYamlFile;
  }

    @Override
    public ImmutableMap<String, String> xmlResultElementAttrs() {
    return xmlResultElementAttrs;
  }

    @Override
    public ImmutableMap<String, String> xmlBuildElementAttrs() {
    return xmlBuildElementAttrs;
  }

    @Override
    public String toString() {
        return "MoblyResultInfo{"
                + "moblyExecNameToTestSummaryYamlFile=" + moblyExecNameToTestSummaryYamlFile
                + ", "
                + "xmlResultElementAttrs=" + xmlResultElementAttrs
                + ", "
                + "xmlBuildElementAttrs=" + xmlBuildElementAttrs
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any MoblyResultInfo counts, read through its accessors; Map equality ignores entry
        // order, so maps holding the same entries inserted in a different order still compare
        // equal.
        if (o instanceof MoblyResultInfo) {
            MoblyResultInfo that = (MoblyResultInfo) o;
            return this.moblyExecNameToTestSummaryYamlFile
                    .equals(that.moblyExecNameToTestSummaryYamlFile())
                    && this.xmlResultElementAttrs.equals(that.xmlResultElementAttrs())
                    && this.xmlBuildElementAttrs.equals(that.xmlBuildElementAttrs());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each map multiplies by 1000003 and XORs in its hash. Three empty
        // maps each hash to 0, so h$ reads 1000003 after the first map, and the next multiply
        // overflows and wraps in int arithmetic.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= moblyExecNameToTestSummaryYamlFile.hashCode();
        h$ *= 1000003;
        h$ ^= xmlResultElementAttrs.hashCode();
        h$ *= 1000003;
        h$ ^= xmlBuildElementAttrs.hashCode();
        return h$;
    }

}
