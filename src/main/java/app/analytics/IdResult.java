/*
 * Immutable pair of an identifier string and a limited flag, constructible only within the
 * package.
 */
package app.analytics;

public final class IdResult {

    private final String value;
    private final boolean limited;

    IdResult(String value, boolean limited) {
        this.value = value;
        this.limited = limited;
    }

    public String getValue() {
        return value;
    }

    public boolean isLimited() {
        return limited;
    }

}
