/*
 * Mutable pair of strings held in public fields, with no checks.
 */
package app.data;

public class StringPair {
	public String first;
	public String second;
}
