package result

import app.result.Result2

/** What NFC binding reports: a card in the field (Success) or the error that stopped it (Failure). */
typealias NfcResult = Result2<*>
