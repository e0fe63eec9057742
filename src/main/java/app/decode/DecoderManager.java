/*
 * Abstract base that holds a JSON configuration and a FactoryProvider. Its operations decode a
 * buffer, chosen by a type name, into JSON, look up field specs and Decoder formats by name, and
 * register formats, aliases and configuration-driven packages; adding a package can fail with
 * AddBDMException.
 */
package app.decode;

import bitmap.decode.FieldSpec;

import com.spirtech.ybo.decodingmanager.exceptions.AddBDMException;

import org.json.JSONObject;

public abstract class DecoderManager {

    public JSONObject config;
    public FactoryProvider provider;

    public abstract JSONObject decodeData(String decodeType, byte[] buffer) throws Exception;
    public abstract FieldSpec findDecoder(String decode);
    public abstract Decoder findFormat(String decode);
    public abstract boolean addDecoder(JSONObject configData, String decodePackageName) throws AddBDMException;
    public abstract boolean register(String decode, Decoder format);
    public abstract boolean registerAlias(String decode, DecodeHandler handler);
}
