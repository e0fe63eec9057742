/*
 * Turns exceptions into JSON error objects carrying an errorCode, a description and, for some
 * codes, a retry flag. buildError picks a negative code and a message. Network exceptions are
 * mapped by their error type and, for server errors, by the server's numeric code. Other
 * exceptions are mapped by marker text in their message or by being a ValidationException. Each
 * mapped case ends in buildErrorJson, which alone decides the retry flag from the final code, and
 * ErrorJsonFactory hands out instances of this mapper.
 */
package app.errors;

import ccm.spirtech.calypsocardmanager.ValidationException;
import ccm.spirtech.calypsocardmanager.back.cardprocessing.exceptions.NetworkException;

import app.transaction.JsonErrorMapper;
import app.util4.ErrorLog;

import org.json.JSONObject;

public final class ErrorJsonBuilder implements JsonErrorMapper
{
	/**
	 * Builds the object for one code and message. JSONObject.put throws the checked JSONException,
	 * hence the try. On failure the error is logged and whatever was already put is returned.
	 */
	public static JSONObject buildErrorJson(int error_code, String message)
	{
		JSONObject json = new JSONObject();
		try
		{
			// In org.json, putting a null value removes the key, so "warnings" never appears in
			// the result, and neither does "retry" when it stays null.
			json
					.put("errorCode",error_code)
					.put("description",message)
					.put("warnings", null);

			// codes that are neither listed as retryable nor as final get no "retry" entry
			Boolean retry = null;
			// Codes here are final rather than retryable. Examples are -145 from a purchase error,
			// and -99 for an unknown host, an HTTP 404 or a server code whose case sets only a
			// message.
			if(error_code == -149 || error_code == -99 || error_code == -143 || error_code == -144 || error_code == -131 || error_code == -130 ||
					error_code == -140 || error_code == -141 || error_code == -142 || error_code == -145 || error_code == -107){
				retry = false;
			}
			else if(error_code == -119 || error_code == -106){
				retry = true;
			}
			else if((error_code > -105 && error_code < -99)){
				retry = true;
			}
			json.put("retry", retry);

		}
		catch( Exception e)
		{
			ErrorLog.logError("buildErrorJSON", ErrorJsonBuilder.class, e, "");
		}
		return json;
	}

	@Override
	public final JSONObject buildError(Exception exception) {
		if (exception != null) {
			JSONObject errHandle = new JSONObject();

			try {
				JSONObject result ;

				if (exception instanceof NetworkException) {
					NetworkException err = (NetworkException) exception;
					String errorMessage = "";
					// -99 stays for server codes whose case sets only a message, such as 9999 or
					// 4006, so they come out with retry false.
					int code = -99;
					if(err.networkErrorType.equals(NetworkErrorType.SERVER_ERROR)) {
						// Example: serverErrorCode 12002 maps to -140 with retry false, 5003 maps
						// to -119 with retry true, and 10012 maps to -148, which gets no retry
						// entry.
						switch(err.serverErrorCode){
							case 10012:
								errorMessage = "AUTH_NO_HISTORY: No history to send by email for this period.";
								code  = -148;
								break;
							case 10013:
								errorMessage = "AUTH_BLOCKED: The authentication is currently blocked for this manager.";
								code  = -139;
								break;
							case 10000:
							case 10001:
							case 10002:
								// 10000, 10001 and 10002 share code -132 and differ only in their
								// text.
								code = -132;
								errorMessage = err.serverErrorCode == 10000 ? "AUTH_UNKNOWN: Phone or email is unknown."
										: err.serverErrorCode == 10001 ? "AUTH_DISABLED:  Account or person disabled."
										: err.serverErrorCode == 10002 ? "AUTH_CODE_INCORRECT: Code used to authenticate is incorrect."
										: "";
								break;
							case 10003:
								code = -136;
								errorMessage = "AUTH_CODE_EXPIRED: Code used to authenticate has expired";
								break;
							case 10004:
								code = -133;
								errorMessage = "AGENT_CARDS_LIMIT: AUTH_MAX_CARD_REACHED. ";
								break;
							case 10005:
								errorMessage = "AUTH_TOO_OLD: a new authentication is required";
								code = -135;
								break;
							case 10006:
								code = -134;
								errorMessage = "AUTH_CARD_UNKNOWN: NOT_AGENT: Card is not associated with the account";
								break;
							case 10007:
								errorMessage = "AUTH_TOO_OLD_CASHIER: a new cashier session is required";
								code = -135;
								break;
							case 10008:
								errorMessage = "AUTH_NO_SESSION: there is no active cashier session on this device.";
								code = -135;
								break;
							case 9999:

								errorMessage = "PAYMENT_ERROR: Generic payment processing error.";
								break;
							case 6010:

								errorMessage = "CARD_SV_MAX_REACHED: The card SV balance would exceed its maximum allowed value";
								break;
							case 6002:
								errorMessage = "NO_CONTRACTS_PURCHASABLE: Given card contents, no contracts are purchasable.";
								break;
							case 5015:
								errorMessage = "TRANS_TOO_MANY_ATTEMPTS: The transaction has been attempted too many times.";
								break;
							case 7000:
								errorMessage = "FARE_OFFER_ERROR: Fare offer error.";
								break;
							case 12001:
								errorMessage = "CART_UNKNOWN: Unknown cart identifier.";
								code = -150;
								break;
							case 12002:
								errorMessage = "CART_NO_LOAD_LEFT: No loading left in the cart for this medium.";
								code = -140;
								break;
							case 12003:
								errorMessage = "CART_UNKNOWN_SN: No valid operation for this SN in this cart.";
								code = -141;
								break;
							case 12004:
								errorMessage = "CART_REFUNDED: Cart has been refunded.";
								code = -142;
								break;
							case 12005:
								errorMessage = "CART_TICKET_USED: Ticket has already been written.";
								code = -151;
								break;
							case 12006:
								errorMessage = "CART_DUPLICATE_SN: 'double dip' Given SN present multiple times in a cart.";
								code = -147;
								break;
							case 12007:
								errorMessage = "CART_TICKET_LEFT: Tickets must be loaded before Calypso cards.";
								code = -152;
								break;
							case 12008:
								errorMessage = "CART_SEVERAL_CARDS: Multiple cards in cart.";
								code = -153;
								break;
							case 12009:
								errorMessage = "CART_NO_RECEIPT: Receipt does not exist.";
								code = -154;
								break;
							case 11002:
								errorMessage = "REFUND_ALREADY: Given transaction already refunded.";
								code = -144;
								break;
							case 11001:
								errorMessage = "REFUND_NOT_FOUND: No transaction found for refund.";
								code = -143;
								break;
							case 11003:
								errorMessage = "REFUND_NOT_AUTHORIZED: refund not authorized for the given SN or cart";
								code = -146;
								break;
							case 5012:
								errorMessage = "TRANS_COMPLETED: The transaction has already been closed.";
								break;
							case 5013:
								errorMessage = "TRANS_ABORTED: The transaction has been aborted. It can no longer be initiated nor continued.";
								break;
							case 5005:
								errorMessage = "TRANS_CARD_ERROR: The card returned unexpected data.";
								code = -104;
								break;
							case 5010:
								errorMessage = "TRANS_BLACKLISTED_SAM: The card has been reloaded by a SAM not present in the server whitelist.";
								break;
							case 9001:
								errorMessage = "PAYMENT_PSP_ERROR: The payment service provider returned an error.";
								break;
							case 9002:
								errorMessage = "PAYMENT_PSP_UNAVAILABLE: Failed to call the payment service provider.";
								break;
							case 5003:
								errorMessage = "TRANS_SERIAL_ERROR: Effective card serial does not match the initial transaction request.";
								code = -119;
								break;
							case 4006:
								errorMessage = "MESSAGE_SIGNATURE_ERROR: Transaction signature is incorrect.";
								break;
							case 4007:
								errorMessage = "MESSAGE_EXPIRED_ERROR: Transaction expiration date is in the past.";
								break;
							case 3000:
								errorMessage = "REQUEST_ERROR: Generic HTTPS request error.";
								code = -104;
								break;
							case 3001:
								errorMessage = "REQUEST_SIZE_ERROR: Incorrect request size.";
								code = -104;
								break;
							case 3002:
								errorMessage = "REQUEST_HEADER_ERROR: Missing/unsupported header.";
								code = -104;
								break;
							case 3003:
								errorMessage = "REQUEST_CERTIFICATE_ERROR: Request/Certificate mismatch.";
								code = -104;
								break;
							case 3004:
								errorMessage = "REQUEST_INCORRECT_CLIENT: Incorrect client identifier.";
								code = -104;
								break;
							case 4000:
								errorMessage = "MESSAGE_ERROR: Generic API message error.";
								break;
							case 4001:
								errorMessage = "MESSAGE_JSON_ERROR: Incorrect JSON format.";
								break;
							case 4002:
								errorMessage = "MESSAGE_SCHEMA_ERROR: Incorrect message schema: (unknown tag found/absent tag/incrrect field type or value etc)";
								break;
							case 4003:
								errorMessage = "MESSAGE_SIGNATURE_INC: Incorrect message signature.";
								break;
							case 5000:
								errorMessage = "TRANS_ERROR: Generic transaction error.";
								break;
							case 5001:
								errorMessage = "TRANS_NOT_FOUND_ERRORR: This transaction does not exist or has already been completed and cannot be restarted.";
								break;
							case 5002:
								errorMessage = "TRANS_RAPDU_COUNT_ERROR: Incorrect number of R-APDUs given.";
								code = -104;
								break;
							case 5004:
								errorMessage = "TRANS_CONTENT_ERROR: Card content does not match the initial transaction request.";
								break;
							case 5008:
								errorMessage = "TRANS_CLIENT_ERROR: Returned when sent a client_error request.";
								code = -104;
								break;
							case 8000:
								errorMessage = "PURCHASE_ERROR: Incorrect purchase request.";
								code = -145;
								break;
							case 8001:
								errorMessage = "PURCHASE_PRICE: The price in the purchase request is incorrect.";
								code = -145;
								break;
							case 8002:
								errorMessage = "PURCHASE_PRODUCT: Requested product does not exist or is disabled.";
								code = -145;
								break;
							case 8003:
								errorMessage = "PURCHASE_QUANTITY: Requested quantity out of bounds.";
								code = -145;
								break;
							case 8004:
								errorMessage = "PURCHASE_TRANS_ID: Incorrect transaction indentifier.";
								code = -145;
								break;
							case 8005:
								errorMessage = "PURCHASE_CART_ID: This cart id has already been used.";
								code = -145;
								break;
							case 1000:
								errorMessage = "INTERNAL_ERROR: Internal server error";
								code = -104;
								break;
							default:
								// Unlisted server codes keep their number and the exception
								// message in the text and get -104, so they are retryable.
								errorMessage = "network error of code " + err.serverErrorCode + " " + err.getMessage();
								code = -104;
								break;
						}
					} else	if(err.networkErrorType.equals(NetworkErrorType.TIMEOUT) ){
						errorMessage = "server failed to answer in time";
						code = -101;
					} else	if(err.networkErrorType.equals(NetworkErrorType.NETWORK_ERROR) && err.getMessage() != null && err.getMessage().toLowerCase().replace(" ","").contains("noaddressassociatedwithhostname") ){
						errorMessage = "this url does not exist";
						code = -99;
					} else	if(err.networkErrorType.equals(NetworkErrorType.NETWORK_ERROR) && err.getMessage() != null && err.getMessage().toLowerCase().replace(" ","").contains("http404") ){
						errorMessage = "this page does not exist (HTTP 404)";
						code = -99;
					} else	if(err.networkErrorType.equals(NetworkErrorType.NETWORK_ERROR))	{
						errorMessage = "network basic problem: " + err.getMessage();
						code = -104;
					} else	if(err.networkErrorType.equals(NetworkErrorType.CONNECTION_UNAVAILABLE))	{
						errorMessage = "internet is not activated";
						code = -100;
					} else	{
						errorMessage = err.getMessage();
						code = -106;
					}


					result = buildErrorJson(code ,errorMessage);
					return result;

				} else {
					// These checks run in this order and the first match returns. Only this one
					// ignores case. The next two remove spaces but are case-sensitive, and the
					// startsWith checks need the marker at the very start of the message.
					if (exception.getMessage() != null && exception.getMessage().toLowerCase().replace(" ", "").contains("tagwaslost")) {
						result = buildErrorJson(-102, "PO is no longer in the field ");
						return result;
					}

					if (exception.getMessage() != null && exception.getMessage().replace(" ", "").contains("MISSING_SIGNATURE")) {
						result = buildErrorJson(-137,"there is no RSA key so we can't sign the request toward server ");
						return result;
					}
					if (exception.getMessage() != null && exception.getMessage().replace(" ", "").contains("NO_OPERATION")) {
						result = buildErrorJson(-149, "server doesn't have any operation pending");
						return result;
					}
					if (exception.getMessage() != null && exception.getMessage().startsWith("UNAVAILABLE_TARGET")) {
						result = buildErrorJson(-114, "target card is not ready.");
						return result;
					}

					if (exception.getMessage() != null && exception.getMessage().startsWith("INCORRECT_TARGET")) {
						// Only the marker is stripped, so "INCORRECT_TARGET wrong card" yields "
						// wrong card" as the description.
						result = buildErrorJson(-138, exception.getMessage().replace("INCORRECT_TARGET", ""));
						return result;
					}

					if (exception.getMessage() != null && exception.getMessage().contains("UNIMPLEMENTED_CALL")) {
						result = buildErrorJson(-118, "this feature is not implemented yet. (details " + exception.getMessage() + ") ");
						return result;
					}

					if (exception.getMessage() != null && exception.getMessage().contains("INCORRECT_PARAMETERS")) {
						result = buildErrorJson(-113, "incorrect parameters for this call. (details :" + exception.getMessage().replace("INCORRECT_PARAMETERS", "") + " ) ");
						return result;
					}

					if (exception.getMessage() != null && exception.getMessage().contains("PERMISSIONSEXCEPTION")) {
						result = buildErrorJson(-115, "in order to work, CCM for mexico must have permissions : TODO ");
						return result;
					}

					//ValidationException -> -117
					if (exception instanceof ValidationException || (exception.getMessage() != null && exception.getMessage().contains("REQUEST_ORDER"))) {
						// A ValidationException qualifies even with a null message, in which case
						// the details part falls back to an empty string.
						result = buildErrorJson(-117, "you performed request in incorrect order, check preconditions of this call (details : " + (exception.getMessage() != null ? exception.getMessage().replace("REQUEST_ORDER", "") : "") + " ) ");
						return result;
					}

					if (exception.getMessage() != null && exception.getMessage().contains("NO_INITIALIZATION")) {
						result = buildErrorJson(-116, "MANAGER_UNINITIALIZED Initialize was not called");
						return result;
					}

					//unknown aid -> UNKONWN_AID
					if (exception.getMessage() != null && exception.getMessage().startsWith("UNKNOWN_AID")) {
						result = buildErrorJson(-107, "UNKONWN_AID No matching application found in the card");
						return result;
					}
					// Anything unmatched gets -106, which buildErrorJson marks retryable.
					result = buildErrorJson(-106, exception.getMessage() != null ? exception.getMessage() : "exception without message ");
					return result;
				}
			} catch (Exception handlingError) {
				ErrorLog.logError("exceptionToJSON", ErrorJsonBuilder.class, handlingError, "");
			}
			return errHandle;
		} else {
			return  null;
		}
	}
}
