/*
 * Tags each Mobly YAML document entry as either a test record or a summary.
 */
package com.google.devtools.atsconsole.result.mobly;

public interface MoblyYamlDocEntry {

    enum Type {
        RECORD,
        SUMMARY
    }

    Type getType();

}
