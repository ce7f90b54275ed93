/*
 * Empty class, which BinderWaiter's constructor takes and ignores.
 */
package app.analytics;

class Placeholder {
}
