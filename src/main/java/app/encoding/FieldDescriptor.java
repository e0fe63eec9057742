/*
 * Names a field and carries a property map; equality and hashing use both, so descriptors with the
 * same name and equal maps match as keys.
 */
package app.encoding;

import app.card.ui.ErrorPair;

import java.util.Collections;
import java.util.Map;

/**
 * Descriptor for a field to be encoded in a {@link ObjectEncoderContext}.
 */
public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    /**
     * Name and map must be non-null, since equals, hashCode and toString dereference both.
     */
    public FieldDescriptor(String name, Map map) {
        this.name = name;
        this.properties = map;
    }

    public static FieldDescriptor of(String str) {
        return new FieldDescriptor(str, Collections.emptyMap());
    }

    public static ErrorPair builder(String str) {
        return new ErrorPair(str, 29);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor other = (FieldDescriptor) obj;
        if (!this.name.equals(other.name) || !this.properties.equals(other.properties)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Mixes name and properties so equal descriptors hash alike; for name "a" and an empty map
        // this gives 97 * 31 + 0 = 3007.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FieldDescriptor{name=");
        sb.append(this.name);
        sb.append(", properties=");
        // Only the property values are printed, not their keys.
        sb.append(this.properties.values());
        sb.append("}");
        return sb.toString();
    }
}
