/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

public class AfterSaleDetailsEntity implements Serializable {
}
