/*
 * Builds a constant field layout for a best-contract list as a JSON object. Its fields array holds
 * one entry per field, each with a name, a size, a bitmap flag and a format label. The list opens
 * with a size field, then repeats the same five-entry group four times, numbered 1 to 4. Nothing
 * is read from input, and the object is rebuilt on every call.
 */
package app.util3;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util4.ErrorLog;

public final class BestContractFields {

    public static JSONObject getBestContractListModel(){

        JSONObject BCModel = new JSONObject();

        try {

            JSONArray blocks = new JSONArray();

            JSONObject block = new JSONObject();
            // JSONArray keeps insertion order, so the order of these puts is the order of the
            // list; this leading entry is index 0.
            block.put("name","BestContractSize").put("size", 4).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            // Each group starts with a size-4 bitmap followed by exactly four entries: provider
            // (8), type (16), priority (4) and pointer (5). The sizes in one group therefore add
            // up to 4 + 8 + 16 + 4 + 5 = 37.
            block.put("name","BCBitmap1").put("size", 4).put("bitmap", true).put("format", "Hexadecimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name","TariffProvider1").put("size", 8).put("bitmap", false).put("format", "Hexadecimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name","TariffType1").put("size", 16).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "TariffPriority1").put("size", 4).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "ContractPointer1").put("size", 5).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);


            block = new JSONObject();
            // The second group copies the first with a 2 suffix. Groups begin at indices 1, 6, 11
            // and 16, giving 1 + 4 × 5 = 21 entries in all.
            block.put("name","BCBitmap2").put("size", 4).put("bitmap", true).put("format", "Hexadecimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name","TariffProvider2").put("size", 8).put("bitmap", false).put("format", "Hexadecimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name","TariffType2").put("size", 16).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "TariffPriority2").put("size", 4).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "ContractPointer2").put("size", 5).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);


            block = new JSONObject();
            block.put("name","BCBitmap3").put("size", 4).put("bitmap", true).put("format", "Hexadecimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name","TariffProvider3").put("size", 8).put("bitmap", false).put("format", "Hexadecimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name","TariffType3").put("size", 16).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "TariffPriority3").put("size", 4).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "ContractPointer3").put("size", 5).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);


            block = new JSONObject();
            block.put("name","BCBitmap4").put("size", 4).put("bitmap", true).put("format", "Hexadecimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name","TariffProvider4").put("size", 8).put("bitmap", false).put("format", "Hexadecimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name","TariffType4").put("size", 16).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "TariffPriority4").put("size", 4).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "ContractPointer4").put("size", 5).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);


            // fields is attached last, so if any earlier put threw, the catch logs it and the
            // caller gets an object with no fields key rather than a partial list.
            BCModel.put("fields", blocks);

        } catch (Exception e) {
            ErrorLog.logError("getBestContractListModel", BestContractFields.class, e, "");
        }

        return BCModel;
    }
}
