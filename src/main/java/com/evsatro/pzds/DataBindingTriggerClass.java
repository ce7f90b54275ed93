/*
 * Declares an empty public class with no fields or methods.
 */
package com.evsatro.pzds;

public class DataBindingTriggerClass {
}
