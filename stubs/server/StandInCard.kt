// Stand-in for a device: the transit smart card (a Calypso card) held to the phone. It answers the
// card commands the reader sends (SELECT, READ RECORD, UPDATE/APPEND RECORD) from the card image
// it holds, and keeps what is written to it. StandInIsoDep (a Robolectric shadow of IsoDep) hands
// it the commands of the tag in the field.
package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

/**
 * The card image: its application id (aid), serial number (8 bytes), startup information (7
 * bytes), the answer to the environment select, and its records by SFI ("7": [record 1, ...]),
 * all in hexadecimal.
 */
class StandInCard(image: JsonObject) {
    val aid: String = image.get("aid").asString.uppercase()
    val serial: String = image.get("serial").asString.uppercase()
    val startup: String = image.get("startup").asString.uppercase()
    val environment: String = image.get("environment")?.asString?.uppercase() ?: ""
    val records: MutableMap<Int, MutableList<ByteArray>> = image.getAsJsonObject("records").entrySet()
        .associate { (sfi, list) -> sfi.toInt() to list.asJsonArray.map { hex(it.asString) }.toMutableList() }
        .toMutableMap()
    private var selected = false

    /** The card's answer to one command, status word included. */
    fun answer(command: ByteArray): ByteArray {
        if (command.size < 4) return sw(0x6700)
        val ins = command[1].toInt() and 0xFF
        val p1 = command[2].toInt() and 0xFF
        val p2 = command[3].toInt() and 0xFF
        return when (ins) {
            0xA4 -> select(p1, command)
            0xB2 -> if (!selected) sw(0x6985) else readRecord(p1, p2 shr 3)
            0xDC -> if (!selected) sw(0x6985) else writeRecord(p1, p2 shr 3, data(command), append = false)
            0xE2 -> if (!selected) sw(0x6985) else writeRecord(1, p2 shr 3, data(command), append = true)
            else -> sw(0x6D00)
        }
    }

    private fun select(p1: Int, command: ByteArray): ByteArray = when (p1) {
        0x04 -> {
            val requested = data(command).joinToString("") { "%02X".format(it) }
            if (requested != aid) {
                sw(0x6A82)
            } else {
                selected = true
                val aidBytes = hex(aid)
                // FCI: 6F L 84 len AID A5 16 BF0C 13 C7 08 serial 53 07 startup
                val proprietary = hex("BF0C13C708") + hex(serial) + hex("5307") + hex(startup)
                val a5 = byteArrayOf(0xA5.toByte(), proprietary.size.toByte()) + proprietary
                val body = byteArrayOf(0x84.toByte(), aidBytes.size.toByte()) + aidBytes + a5
                byteArrayOf(0x6F, body.size.toByte()) + body + sw(0x9000)
            }
        }
        0x09 -> if (!selected) sw(0x6985) else hex(environment) + sw(0x9000)
        else -> sw(0x6A86)
    }

    private fun readRecord(number: Int, sfi: Int): ByteArray {
        val record = records[sfi]?.getOrNull(number - 1) ?: return sw(0x6A83)
        return record + sw(0x9000)
    }

    private fun writeRecord(number: Int, sfi: Int, record: ByteArray, append: Boolean): ByteArray {
        val file = records.getOrPut(sfi) { mutableListOf() }
        val padded = record.copyOf(29)
        if (append) {
            // Calypso cyclic files: the newest record becomes record 1.
            file.add(0, padded)
        } else {
            if (number < 1 || number > file.size + 1) return sw(0x6A83)
            if (number == file.size + 1) file.add(padded) else file[number - 1] = padded
        }
        return sw(0x9000)
    }

    /** The image as it now stands, in the same form it was read from. */
    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("aid", aid)
        addProperty("serial", serial)
        addProperty("startup", startup)
        addProperty("environment", environment)
        add("records", JsonObject().apply {
            records.forEach { (sfi, list) ->
                add(sfi.toString(), com.google.gson.JsonArray().apply { list.forEach { add(it.joinToString("") { b -> "%02X".format(b) }) } })
            }
        })
    }

    companion object {
        /** The card now held to the phone; null when none is. */
        @Volatile
        var inField: StandInCard? = null

        fun load(file: File): StandInCard = StandInCard(JsonParser.parseString(file.readText()).asJsonObject)

        private fun data(command: ByteArray): ByteArray =
            if (command.size > 5) command.copyOfRange(5, 5 + (command[4].toInt() and 0xFF)) else ByteArray(0)

        private fun sw(word: Int) = byteArrayOf((word shr 8).toByte(), word.toByte())

        fun hex(text: String): ByteArray = text.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    }
}
