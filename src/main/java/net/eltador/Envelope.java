/*
 * Pairs an outgoing request frame with the response data received for it.
 */
package net.eltador;

import t0.ResponseData;

public final class Envelope {

  public Frame request;

  public ResponseData response;
}
