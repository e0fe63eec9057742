/*
 * Value pair of a product id and a quantity, equal and hashed on both fields.
 */
package app.ticketing.basket;

public final class Params
{
  public final long productId;
  public final int quantity;

  public Params(long productId, int quantity) {
    this.productId = productId;
    this.quantity = quantity;
  }

  @Override
  public final boolean equals(Object param1Object) {
    if (this == param1Object)
      return true; 
    if (!(param1Object instanceof Params))
      return false; 
    return (this.productId != ((Params)param1Object).productId) ? false : (!(this.quantity != ((Params)param1Object).quantity));
  }
  
  @Override
  public final int hashCode() {
    long l = this.productId;
    // Folds the long into an int by XOR of its halves, then computes 31 times that plus quantity;
    // productId 1 and quantity 2 give 31 + 2 = 33.
    return (int)(l ^ l >>> 32L) * 31 + this.quantity;
  }
  
  @Override
  public final String toString() {
    return "Params(productId=" + this.productId + ", quantity=" + this.quantity + ")";
  }
}
