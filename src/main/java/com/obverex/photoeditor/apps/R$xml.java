/*
 * Maps two XML file names to integer ids in public static non-final fields.
 */
package com.obverex.photoeditor.apps;

public final class R$xml {
    /**
     * data_extraction_rules is 2132213764 and provider_paths is 2132213766, two apart with no
     * field holding the value between.
     */
    public static int data_extraction_rules=2132213764;
    public static int provider_paths=2132213766;
    /**
     * Private, so no instance is made outside this class.
     */
    private R$xml() {}
}
