/*
 * Holds public id fields, a group status and a group id, which callers read and write directly.
 */
package com.evsatro.base.common;

public class IntelligentGroupInfoEntity {
    public long csId;
    public long userId;
    public long gameId;
    public long aiCsId;
    public int groupStatus;
    public String groupId;
}
