/*
 * Declares no fields or methods and so carries no data.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

public class BargainEntity implements Serializable {
}
