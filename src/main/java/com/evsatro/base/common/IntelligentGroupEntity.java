/*
 * Exposes one public groupId field with no accessors, so callers read and write it directly.
 */
package com.evsatro.base.common;

public class IntelligentGroupEntity {

    public String groupId;
}
