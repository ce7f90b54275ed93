/*
 * Empty interface that declares no methods to implement.
 */
package app.analytics;

public abstract interface Callback
{
}
