/*
 * An exception for a billing client that is not ready, carrying an error code.
 */
package biz.welrodor.app.gateway.billing.implementation

class BillingClientIsNotConnectedException(val errorCode: Int) : Exception("Billing is not prepared.")
