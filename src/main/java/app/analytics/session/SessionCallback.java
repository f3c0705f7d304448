/*
 * Declares SessionCallback, an interface with no methods, so implementing it adds no obligations.
 */
package app.analytics.session;

public interface SessionCallback {

}
