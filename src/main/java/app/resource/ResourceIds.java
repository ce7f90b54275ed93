/*
 * Holds fixed resource id values in three public arrays, for layouts, strings and styles, each a
 * run of consecutive integers.
 */
package app.resource;

public final class ResourceIds {
	public static final int[] layoutIds = { 
		2130903185,
		2130903186,
		2130903187,
		2130903188,
		2130903189,
		2130903190,
	};
	
	public static final int[] stringIds = {
		2130903262,
		2130903263,
		2130903264,
		2130903265,
		2130903266,
		2130903267,
	};
	
	/**
	 * Fifteen entries, against six in each of the other arrays.
	 */
	public static final int[] styleIds = {
		2130903369,
		2130903370,
		2130903371,
		2130903372,
		2130903373,
		2130903374,
		2130903375,
		2130903376,
		2130903377,
		2130903378,
		2130903379,
		2130903380,
		2130903381,
		2130903382,
		2130903383
	};
}
