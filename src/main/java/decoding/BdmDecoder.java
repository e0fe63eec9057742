/*
 * Stores bitmap decoding definitions (JSON objects with a 'fields' array), format decoders and
 * alias handlers in maps keyed by name, and decodes byte arrays against a stored definition.
 * addDecoder, registerAlias, both register methods and decodeData stop the lazily created
 * Lifecycle manager before doing their work. decodeData expands the input to bits and passes it to
 * a shared BitmapFieldReader, together with the definition's fields and a stack holding one
 * starting cursor. That reader's spec points back at this object. findFormat and findDecoder read
 * the formatTypes and fieldHandlers maps.
 */
package decoding;

import adapters.DecoderAdapter;

import app.decode.DecodeHandler;
import app.decode.Decoder;
import app.decode.DecoderManager;
import app.decode.DecoderSource;
import app.decode.Lifecycle;

import bitmap.decode.BitCodec;
import bitmap.decode.BitCursor;
import bitmap.decode.BitmapFieldReader;
import bitmap.decode.FieldSpec;

import com.spirtech.ybo.decodingmanager.exceptions.AddBDMException;

import java.util.HashMap;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BdmDecoder extends DecoderManager {

  /**
   * Built on the first decodeData call and reused by every later call.
   */
  public BitmapFieldReader decoder;

  /**
   * Validated definitions by name; each value is the whole JSON object passed to addDecoder.
   */
  public HashMap<String, JSONObject> bdmDefinitions;
  /**
   * Field decoders by alias, filled only when a registered source supplies one.
   */
  public HashMap<String, FieldSpec> fieldHandlers;
  /**
   * Format decoders by alias, read back by findFormat.
   */
  public HashMap<String, Decoder> formatTypes;
  /**
   * Stays null until getManager first creates it.
   */
  public Lifecycle manager;
  /**
   * Handlers stored by registerAlias; a repeated alias replaces the earlier handler.
   */
  public HashMap<String, DecodeHandler> ruleMappings;

  public BdmDecoder() {
    this.fieldHandlers = new HashMap();
    this.bdmDefinitions = new HashMap();
    this.formatTypes = new HashMap();
    this.ruleMappings = new HashMap();
    manager = null;
  }

  @Override
  public boolean addDecoder(final JSONObject bdm, final String name) throws AddBDMException {
    boolean returnValue = false;
    getManager().stop();
    // A missing, non-array or empty 'fields' falls through to the else branch and is rejected.
    if (bdm.has("fields") && bdm.optJSONArray("fields") != null && bdm.optJSONArray("fields").length() != 0) {
      JSONArray fields = bdm.optJSONArray("fields");
      for (int jj = 0; jj < fields.length(); jj++) {
        JSONObject obj = fields.optJSONObject(jj);
        if (obj == null) {
          throw new AddBDMException(" inside 'fields' array, " + (jj+1) + "th\tfield is null or not a JSONObject.");
        }
        if (!obj.has("name") || !obj.has("bitmap") || !obj.has("size") || !obj.has("format")) {
          throw new AddBDMException(" inside 'fields' array, " + (jj+1) + "th\tfield (" + obj +") is incorrectly formatted. It must have 'name', 'bitmap', 'size' and 'format'. ");
        }
        try {
          if (!(obj.get("name") instanceof String)) {
            throw new AddBDMException(" inside 'fields' array, " + (jj+1) + "th\tfield has a 'name' property which is not String. Well, it should be.\t(" + obj + ")");
          }
          if (!(obj.get("bitmap") instanceof Boolean)) {
            throw new AddBDMException(" inside 'fields' array, " + (jj+1) + "th\tfield has a 'bitmap' property which is not Boolean. Well, it should be. (" + obj +") ");
          }
          // size must be held as an Integer, so a value such as 3.5, read as a Double, fails here.
          if (!(obj.get("size") instanceof Integer)) {
            throw new AddBDMException(" inside 'fields' array, " + (jj+1) + "th\tfield has a 'size' property which is not Integer. Well, it should be. (" + obj +")");
          }
          if (!(obj.get("format") instanceof String)) {
            throw new AddBDMException(" inside 'fields' array, " + (jj+1) + "th\tfield has a 'format' property which is not String. Well, it should be.(" + obj +") ");
          }
          if (obj.has("interticBitmapTemplate")) {
            if (!(obj.get("interticBitmapTemplate") instanceof String)) {
              throw new AddBDMException(" inside 'fields' array, " + (jj+1) + "th\tfield has a 'interticBitmapTemplate' property which is not String. Well, it should be. (" + obj +") ");
            }
            // split with limit -1 keeps trailing empty parts, so the part count minus one is the
            // number of X characters: "XX.X" splits into four parts, giving 3, which must equal
            // size.
            if (obj.getString("interticBitmapTemplate").split("X",-1).length-1 != obj.getInt("size")) {
              throw new AddBDMException(" inside 'fields' array, " + (jj+1) + "th\tfield: The number of 'X' in 'interticBitmapTemplate' must be equal to the 'size' property of this field. (" + obj +") ");
            }
          }
        } catch (Exception e) {
          if (e instanceof AddBDMException) {
            throw (AddBDMException) e;
          } else {
            throw new AddBDMException("unusual problem: "+e.getMessage());
          }
        }
      }
      returnValue = bdmDefinitions.containsKey(name);
      bdmDefinitions.put(name, bdm);
    } else {
      throw new AddBDMException("BDM format is wrong. BDM must have a JSONArray field named \"fields\" which cannot be empty. ");
    }
    return returnValue;
  }

  @Override
  public boolean registerAlias(final String alias, final DecodeHandler handler) {
    getManager().stop();
    boolean contained = ruleMappings.containsKey(alias);
    ruleMappings.put(alias, handler);
    return contained;
  }

  @Override
  public boolean register(String format, Decoder decoder) {
    // Wraps the decoder in a DecoderAdapter bound to this manager and registers it through the
    // DecoderSource overload.
    return register(format, new DecoderAdapter(this, decoder));
  }

  /**
   * Returns true when the alias already had a format. A source without a decoder leaves any
   * earlier field handler for that alias in place.
   */
  public boolean register(String alias, DecoderSource decoderSource) {
    getManager().stop();
    boolean contained = formatTypes.containsKey(alias);
    formatTypes.put(alias, decoderSource.getFormat());
    if (decoderSource.getDecoder() != null) {
      fieldHandlers.put(alias, decoderSource.getDecoder());
    }
    return contained;
  }

  @Override
  public JSONObject decodeData(String bdmHash, byte[] input) throws Exception {
    // Both checks run before the manager is fetched or stopped.
    if (input == null) throw new Exception("trying to decode null data");
    if (!bdmDefinitions.containsKey(bdmHash)) throw new Exception("alias not found");

    Lifecycle mainThreadHandlers = getManager();
    BitCodec.bytesToHex(input);
    mainThreadHandlers.stop();
    // The reader gets spec = this, so generator.spec.config below is this manager's config.
    if (decoder == null) {
      BitmapFieldReader reader = new BitmapFieldReader();
      reader.logger = provider.getFactory().create();
      reader.spec = this;
      decoder = reader;
    }
    BitmapFieldReader generator = decoder;
    JSONArray fields = bdmDefinitions.get(bdmHash).getJSONArray("fields");
    // Decoding starts from a single cursor on the stack.
    boolean[] flags = {true};
    Stack stack = new Stack();
    // The single starting cursor is built from a one-element flags array holding true, position 0
    // and that config.
    stack.push(new BitCursor(flags, 0, generator.spec.config));
    // decodeFields receives the bit form of the input, the definition's fields, a new empty
    // JSONObject and the cursor stack; its result is returned as is.
    return generator.decodeFields(BitCodec.bytesToBits(input), fields, 0, 0, new JSONObject(), stack, 0);
  }

  @Override
  public Decoder findFormat(String key) {
    return formatTypes.get(key);
  }

  @Override
  public FieldSpec findDecoder(String key) {
    return fieldHandlers.get(key);
  }

  /**
   * The manager comes from the provider's factory on the first call; later calls return that same
   * instance.
   */
  public Lifecycle getManager() {
    if (manager == null) {
      manager = provider.getFactory().create();
    }
    return manager;
  }
}
