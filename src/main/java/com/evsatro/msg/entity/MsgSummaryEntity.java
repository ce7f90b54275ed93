package com.evsatro.msg.entity;

import java.io.Serializable;

/**
 * Serializable class with no members, so an instance holds no data.
 */
public class MsgSummaryEntity implements Serializable {
}
