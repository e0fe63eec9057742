package app.nfc;

/**
 * The phone's NFC as the card manager sees it when binding.
 */
public enum NfcState {
    kNfcNotAvailable,
    kNfcNotActivated,
    kNfcActive
}
