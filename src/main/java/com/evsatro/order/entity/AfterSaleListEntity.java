/*
 * Has no fields or methods; an instance holds no values.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

public class AfterSaleListEntity implements Serializable {
}
