/*
 * Declares an empty serializable type with no fields or methods.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class GameInformationHotAccountsEntity implements Serializable {
}
