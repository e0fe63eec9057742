/*
 * Ignores the card context and parameters and returns a new ErrorJsonBuilder on each call.
 */
package app.errors;

import app.session.CardContext;
import app.transaction.JsonErrorMapper;
import app.transaction.RequestFactory;

public final class ErrorJsonFactory implements RequestFactory
{
	@Override
	public final JsonErrorMapper createRequest(CardContext context, Object... parameters)
	{
		return new ErrorJsonBuilder();
	}
}
