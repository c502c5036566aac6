/*
 * Memberless request info instance passed to call credentials by ExecutorTransportFactory.
 */
package unnamed;

public final class CredentialsRequestInfo extends CallCredentials.RequestInfo {
}
