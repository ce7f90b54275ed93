/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.evsatro.base.common;

public class FeeRatioEntity {
}
