package com.evsatro.msg.entity;

import java.io.Serializable;

/**
 * Serializable type with no fields or methods, so an instance carries no data of its own.
 */
public class MerchantListEntity implements Serializable {
}
