/*
 * Defines the contract record layout as a JSON object holding an ordered fields array. Each entry
 * names a field and gives its size, whether it is a bitmap, and a format label such as Decimal,
 * Date or Hour. Three bitmap entries appear, and for each one its size equals the number of
 * entries listed under it. Zero-size dummy entries make up that count. The object is built fresh
 * on every call with no input.
 */
package app.util3;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util4.ErrorLog;

public final class ContractFields {

    public static JSONObject getContractModel(){

        JSONObject contractModel = new JSONObject();

        try {

            JSONArray blocks = new JSONArray();

            JSONObject block = new JSONObject();
            // Size 7 matches the seven entries at this level outside the nested groups: provider,
            // tariff, the validity bitmap, the data bitmap and the three trailing dummies.
            block.put("name","ContractGeneralBitmap").put("size", 7).put("bitmap", true).put("format", "Hexadecimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name","ContractProvider").put("size", 8).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name","ContractTariff").put("size", 16).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            // Size 2 covers the two dates right after it.
            block.put("name", "ContractValidityInfoBitmap").put("size", 2).put("bitmap", true).put("format", "Hexadecimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "ContractValidityStartDate").put("size", 14).put("bitmap", false).put("format", "Date");
            blocks.put(block);

            block = new JSONObject();
            block.put("name","ContractValidityEndDate").put("size", 14).put("bitmap", false).put("format", "Date");
            blocks.put(block);


            block = new JSONObject();
            // Size 9 matches the nine ContractData entries from SaleAgent through Used.
            block.put("name","ContractDataBitmap").put("size", 9).put("bitmap", true).put("format", "Hexadecimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name","ContractData_SaleAgent").put("size", 8).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name","ContractData_SaleSecureDevice").put("size", 32).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "ContractData_SaleDate").put("size", 14).put("bitmap", false).put("format", "Date");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "ContractData_SaleTime").put("size", 11).put("bitmap", false).put("format", "Hour");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "ContractData_ReloadDate").put("size", 14).put("bitmap", false).put("format", "Date");
            blocks.put(block);

            block = new JSONObject();
            block.put("name","ContractData_ValidityLimitDate").put("size", 14).put("bitmap", false).put("format", "Date");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "ContractData_EndInhibitionDate").put("size", 14).put("bitmap", false).put("format", "Date");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "ContractData_Inhibition").put("size", 1).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name",  "ContractData_Used").put("size", 1).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);


            block = new JSONObject();
            // Three entries named dummy, each with size 0 and Hexadecimal format, close the list.
            // Repeated names are possible because fields is an array, not a keyed object.
            block.put("name","dummy").put("size", 0).put("bitmap", false).put("format", "Hexadecimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name","dummy").put("size", 0).put("bitmap", false).put("format", "Hexadecimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "dummy").put("size", 0).put("bitmap", false).put("format", "Hexadecimal");
            blocks.put(block);


            // Attached only after every entry is built, so a failure anywhere above leaves the
            // returned object without fields.
            contractModel.put("fields", blocks);

        } catch (Exception e) {
            ErrorLog.logError("getContractModel", ContractFields.class, e, "");
        }

        return contractModel;
    }
}
