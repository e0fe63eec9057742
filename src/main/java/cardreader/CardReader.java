package cardreader;

import java.util.Date;

/**
 * What the card's contents tell about the card itself.
 */
public interface CardReader {
    boolean isCardValid();

    Long getCsn();

    Date getExpiryDate();
}
