/*
 * Lays out the event log record as an ordered JSON fields array. It opens with a date and time
 * stamp that stand outside any bitmap. Next comes a general bitmap followed by the event's coded
 * fields, then a data bitmap whose seven entries include a second date and time pair and several
 * counters. The object is built from constants on each call; if a put fails, the error is logged
 * and fields is missing.
 */
package app.util3;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util4.ErrorLog;

public final class EventLogFields {

    public static JSONObject getEventLogModel() {

        JSONObject EventLogModel = new JSONObject();

        try {

            JSONArray blocks = new JSONArray();


            JSONObject block = new JSONObject();
            // Date entries use size 14 and time entries size 11, the same pairing used in the
            // contract model.
            block.put("name", "EventDateStamp").put("size", 14).put("bitmap", false).put("format", "Date");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "EventTimeStamp").put("size", 11).put("bitmap", false).put("format", "Hour");
            blocks.put(block);


            block = new JSONObject();
            // Followed by eight Decimal entries of sizes 8, 8, 8, 16, 16, 16, 16 and 5, then the
            // nested data bitmap.
            block.put("name", "EventGeneralBitmap").put("size", 28).put("bitmap", true).put("format", "Hexadecimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "EventCode").put("size", 8).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "EventResult").put("size", 8).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "EventServiceProvider").put("size", 8).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "EventLocationID").put("size", 16).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "EventRouteNumber").put("size", 16).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "EventJourneyRun").put("size", 16).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "EventVehicleId").put("size", 16).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "EventContractPointer").put("size", 5).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            // Size 7 equals the seven entries after it, from the first-stamp date through
            // InterchangesPassengerCounter.
            block.put("name", "EventDataBitmap").put("size", 7).put("bitmap", true).put("format", "Hexadecimal");
            blocks.put(block);

            //FIRST STAMP
            block = new JSONObject();
            // This pair holds a Date of size 14 followed by an Hour of size 11, in that order.
            block.put("name", "EventData_DateFirstStamp").put("size", 14).put("bitmap", false).put("format", "Date");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "EventData_DateFirstStamp").put("size", 11).put("bitmap", false).put("format", "Hour");
            blocks.put(block);
            //FIRST STAMP

            block = new JSONObject();
            block.put("name", "EventData_Simulation").put("size", 1).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "EventData_RouteDirection").put("size", 4).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "EventData_InterchangesCounter").put("size", 8).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "EventData_FirstStampPassengerCounter").put("size", 4).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "EventData_InterchangesPassengerCounter").put("size", 4).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);


            // Set after all entries are in place, so a failure leaves no fields key.
            EventLogModel.put("fields", blocks);

        } catch (Exception e) {
            ErrorLog.logError("getEventLogModel", EventLogFields.class, e, "");
        }

        return EventLogModel;
    }


}
