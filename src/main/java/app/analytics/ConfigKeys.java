/*
 * Holds ten string constants, each computed once during class loading by a call to b.d in the
 * static block.
 */
package app.analytics;

import com.yalantis.ucrop.b;

public class ConfigKeys {

    public static final String firstValue;

    public static final String secondValue;

    public static final String thirdValue;

    public static final String fourthValue;

    public static final String fifthValue;

    public static final String sixthValue;

    public static final String seventhValue;

    public static final String eighthValue;

    public static final String ninthValue;

    public static final String tenthValue;

    static {
        b.d("");
        b.d("");
        b.d("");
        // These assignments run in field order during class initialization, so every value is
        // fixed before other code can read these fields.
        firstValue = b.d("");
        secondValue = b.d("");
        thirdValue = b.d("");
        fourthValue = b.d("");
        fifthValue = b.d("");
        sixthValue = b.d("");
        seventhValue = b.d("");
        eighthValue = b.d("");
        ninthValue = b.d("");
        tenthValue = b.d("");
        b.d("");
        b.d("");
        b.d("");
        b.d("");
        b.d("");
        b.d("");
    }
}
